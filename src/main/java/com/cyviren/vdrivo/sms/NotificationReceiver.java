package com.cyviren.vdrivo.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the app's message broadcasts registered by SmsManager.start. A stored SMS makes the
 * unread messages spoken; a notification from the reader carries its sender and message and is
 * spoken as it comes.
 */
class NotificationReceiver extends BroadcastReceiver {

	final SmsManager manager;

	NotificationReceiver(SmsManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.cyviren.sms.action_notification_received".equals(intent.getAction())) {
			SmsService service = SmsService.getInstance();
			if (service != null) {
				manager.speakSms(service, intent.getStringExtra("sender"), intent.getStringExtra("message"));
			}
		} else {
			manager.speakPendingSms();
		}
	}
}
