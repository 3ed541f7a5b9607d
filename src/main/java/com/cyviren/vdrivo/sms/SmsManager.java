/*
 * Links SmsService to the voice side. start makes sure the service runs and listens for three
 * broadcast actions through a NotificationReceiver, and stop empties the stored messages and
 * removes that receiver. speakPendingSms reads the unread records and, for plain text messages
 * only, speakSms marks each one read in both the phone's inbox and the local table, then sends an
 * ordered broadcast carrying a JSON title and text. Nothing is spoken or marked unless
 * speakEnabled was set.
 */
package com.cyviren.vdrivo.sms;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.cyviren.utils.PhoneContact;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.core.AudioFocusController;
import com.cyviren.core.voicecore.ContactsProvider;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsManager {
	protected Context context = null;

	/**
	 * Supplies the localized message-alert text through its TTS resource.
	 */
	protected ContactsProvider ttsSession = null;

	protected NotificationReceiver notificationReceiver = null;

	protected boolean speakEnabled = false;

	protected AudioFocusController helper = null;

	public SmsManager(Context context, ContactsProvider ttsSession) {
		super();
		this.context = context;
		this.ttsSession = ttsSession;
	}

	public void start() {
		// The service is started only when no instance exists, but the receiver is registered on
		// every call.
		if(SmsService.getInstance() == null) {
			Intent smsServiceIntent = new Intent(context, SmsService.class);
			context.startService(smsServiceIntent);
		}
		notificationReceiver = new NotificationReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cyviren.sms.action_sms_received");
		intentFilter.addAction("com.cyviren.sms.action_ims_received");
		intentFilter.addAction("com.cyviren.sms.action_notification_received");
		context.registerReceiver(notificationReceiver, intentFilter);
	}

	/**
	 * Calling stop without start skips the unregister because the receiver is null.
	 */
	public void stop() {
		SmsService service = SmsService.getInstance();
		if (service != null) {
			service.clearSms();
		}
		if(notificationReceiver != null) {
			context.unregisterReceiver(notificationReceiver);
			notificationReceiver = null;
		}
	}

	public void setSpeakEnabled(boolean enabled) {
		speakEnabled = enabled;
	}

	protected void speakPendingSms() {
		VLog.debug("SmsManager", "speakSms");
		SmsService service = SmsService.getInstance();
		if (service != null) {
			ArrayList<SmsRecord> messages = service.getDatabase().getUnreadSms();
			if (messages == null || messages.isEmpty()) {
				return;
			}
			for (SmsRecord sms : messages) {
				int type = sms.getType();
				String sender = sms.getSender();
				String text = sms.getText();
				String locationTitle = sms.getLocationTitle();
				switch (type) {
					// Type 3 is what SmsService stores for plain text; location shares, stored as
					// type 1, are not spoken here.
					case 3:
						speakSms(service, sender, text);
						break;
					default:
						break;
				}
			}
		}
	}

	protected boolean isSpeakEnabled() {
		return speakEnabled;
	}

	protected void speakSms(SmsService service, String sender, String text) {
		VLog.debug("SmsManager", "is text message, speak it");
		// With speaking off, the message stays unread in both stores and is offered again on the
		// next call.
		if (isSpeakEnabled()) {
			markSmsRead(sender, text);
			service.markSmsRead(3, sender, text);
			// The record keeps the number, which finds the phone's row; the title names the contact,
			// falling back to the raw number when the lookup gives null or empty.
			String name = PhoneContact.GetNameByNumber(context, sender);
			String title = ttsSession.getTtsResource().getTtsText(ResourceIds.tts_sms_message_alert,
					(name == null || name.isEmpty()) ? sender : name);
			Intent intent = new Intent();
			intent.setPackage(context.getPackageName());
			intent.setAction("com.cyviren.vdrivo.notification_action");
			// The type and data extras form the contract with the handler of this action; data is
			// a JSON object holding title and text.
			intent.putExtra("type", 101);
			JSONObject notification = new JSONObject();
			try {
				notification.put("title", title);
				notification.put("text", text);
				intent.putExtra("data", notification.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Ordered broadcast, limited to this app's package by setPackage.
			context.sendOrderedBroadcast(intent, null);
		}
	}
	
	protected void markSmsRead(String address, String smsBody) {
		String[] projection = {"_id", "type", "read", "address", "body"};
		Uri uri = Uri.parse("content://sms");
		// Selects only inbox rows (type 1) that are unread and whose address and body match
		// exactly.
		Cursor smsCursor = context.getContentResolver().query(uri, projection, 
				"type=? AND read=? AND address=? AND body=?", 
				new String[] {"1", "0", address, smsBody}, null);
		if(smsCursor != null) {
			while(smsCursor.moveToNext()) {
				int readState = smsCursor.getInt(smsCursor.getColumnIndex("read"));
				String smsIndex = smsCursor.getString(smsCursor.getColumnIndex("_id"));
				if(readState == 0) {
					ContentValues values = new ContentValues();
					values.put("read", "1");
					// Each matching row is updated by its _id, so identical unread copies are all
					// marked.
					context.getContentResolver().update(uri, values, "_id='" + smsIndex + "'", null);
					values.clear();
				}
			}
			smsCursor.close();
		}
	}
}
