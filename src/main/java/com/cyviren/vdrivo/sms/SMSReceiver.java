/*
 * Receives incoming-SMS broadcasts, joins the parts of each message by sender, and schedules each
 * joined text for SmsService three seconds later; boot broadcasts are only logged. The delay gives
 * a service started here time to be created, since startAndGetInstance returns null until onCreate
 * has run.
 */
package com.cyviren.vdrivo.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;

import com.cyviren.utils.VLog;

import java.util.HashMap;
import java.util.Map;

public class SMSReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String intentAction = intent.getAction();
		if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			VLog.debug("SMSReceiver", "ACTION_BOOT_COMPLETED start SMS service");
		} else if(intentAction.equals(
				"android.provider.Telephony.SMS_RECEIVED")) {
			VLog.debug("SMSReceiver", "ACTION_SMS_RECEIVED");
			// Starts the service if needed and, when an instance already exists, removes its
			// content observer.
			SmsService service = SmsService.startAndGetInstance(context);
			if(service != null) {
				service.unregisterObserver();
			}
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				Object messages[] = (Object[]) bundle.get("pdus");
				SmsMessage smsMessage[] = new SmsMessage[messages.length];
				// multi-part messages from the same sender are joined
				Map<String, String> aggregatedSms = new HashMap<String, String>();
				for (int n = 0; n < messages.length; n++) {
					smsMessage[n] = SmsMessage.createFromPdu((byte[]) messages[n]);
					String phoneNumber = smsMessage[n].getOriginatingAddress();
					String text = smsMessage[n].getDisplayMessageBody();
					// Parts are appended in array order, so parts "A" then "B" from one number
					// become "AB"; parts from different numbers stay in separate entries.
					if (aggregatedSms.containsKey(phoneNumber)) {
						aggregatedSms.put(phoneNumber, aggregatedSms.get(phoneNumber) + text);
					} else {
						aggregatedSms.put(phoneNumber, text);
					}
				}
				for (Map.Entry<String, String> entry : aggregatedSms.entrySet()) {
					scheduleSmsNotify(context, entry.getKey(), entry.getValue());
				}
			}
		}
	}

	public void scheduleSmsNotify(Context context, String sender, String text) {
		Handler handler = new Handler(context.getMainLooper());
		Runnable r = new DelayedSmsNotifier(this, context, sender, text);
		// Delay of 3000 ms; the notifier then runs on the main looper.
		handler.postDelayed(r, 3000);
	}
}
