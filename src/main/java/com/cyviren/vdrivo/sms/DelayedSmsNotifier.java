/*
 * Runnable that SMSReceiver posts with a delay to forward one sender's joined text to SmsService;
 * if the service still has no instance when it runs, the message is dropped.
 */
package com.cyviren.vdrivo.sms;

import android.content.Context;

class DelayedSmsNotifier implements Runnable {
	final SMSReceiver receiver;
	final Context context;
	final String phone;
	final String body;

	DelayedSmsNotifier(SMSReceiver r, Context c, String p, String b) {
		receiver = r;
		context = c;
		phone = p;
		body = b;
	}

	@Override
	public void run() {
		SmsService service = SmsService.startAndGetInstance(context);
		if (service != null) {
			service.onSmsReceived(phone, body);
		}
	}
}
