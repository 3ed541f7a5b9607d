/*
 * Reads only the newest inbox message from the SMS provider and hands it to
 * SmsService.onSmsReceived when it is unread and newer than both the service start and the SMS
 * handler's timestamp. It also needs VDrivoService to exist and the handler to be connected. Test
 * mode drops the unread and age conditions.
 */
package com.cyviren.vdrivo.sms;

import android.database.Cursor;
import android.net.Uri;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;

import java.util.Date;

class UnreadSmsChecker implements Runnable {
	final SmsService service;
	UnreadSmsChecker(SmsService s) {
		service = s;
	}
	@Override
	public void run() {
		Uri smsUri = Uri.parse("content://sms");
		String[] projection = {"type", "read", "address", "body", "date"};
		String whereClause = "type=1 AND read=0";
		if (service.testMode) {
			whereClause = "type=1";
		}
		Cursor smsCursor = service.getContentResolver().query(smsUri, projection,
				whereClause, null, "date DESC");
		if(smsCursor != null) {
			// The rows are sorted by date descending, so only the newest match is examined and
			// older unread messages are never reached.
			if (smsCursor.moveToNext()) {
				int smsType = smsCursor.getInt(smsCursor.getColumnIndex("type"));
				int readState = smsCursor.getInt(smsCursor.getColumnIndex("read"));
				Date smsDate = new Date(smsCursor.getLong(smsCursor.getColumnIndex("date")));
				VDrivoService vDrivoService = VDrivoService.getInstance();
				if(vDrivoService == null) {
					smsCursor.close();
					return;
				}
				if (!ServiceLocator.getSmsHandler().isConnected()) {
					smsCursor.close();
					return;
				}
				// For a service started at 1000 ms, a message dated 999 ms is skipped and one
				// dated 1000 ms passes this check; the handler's timestamp is applied the same
				// way.
				if (!service.testMode && (smsDate.getTime() < service.startTime.getTime() ||
					smsDate.getTime() < ServiceLocator.getSmsHandler().getTimestamp())) {
					smsCursor.close();
					return;
				}
				if(smsType == 1 &&
						(readState == 0 || service.testMode)) {
					VLog.debug("SmsService", "has unread message");
					String address = smsCursor.getString(smsCursor.getColumnIndex("address"));
					String messageBody = smsCursor.getString(smsCursor.getColumnIndex("body"));
					service.onSmsReceived(address, messageBody);
				}
			}
			smsCursor.close();
		}
	}
}
