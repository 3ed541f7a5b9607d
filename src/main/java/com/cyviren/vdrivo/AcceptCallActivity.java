/*
 * Answers an incoming call by sending a simulated headset hook press each time the page resumes.
 * It listens for phone state broadcasts only while it is in the foreground.
 */
package com.cyviren.vdrivo;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * Answers the ringing call with a headset button press, shown over the lock screen, and closes
 * itself through CallScreenFinisher when the phone state changes.
 */
public class AcceptCallActivity extends Activity
{
	private CallScreenFinisher finisher = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// A new receiver is made on each resume and unregistered on pause, so registrations never
		// pile up across resumes.
		finisher = new CallScreenFinisher(this);
		registerReceiver(finisher, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));

		// Down then up make one complete press. The ordered broadcast reaches only receivers that
		// hold the call-privileged permission.
		pressHeadsetButton(KeyEvent.ACTION_DOWN);
		pressHeadsetButton(KeyEvent.ACTION_UP);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (finisher != null)
		{
			unregisterReceiver(finisher);
			finisher = null;
		}
	}

	private void pressHeadsetButton(int action)
	{
		Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
		intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
		sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");
	}
}
