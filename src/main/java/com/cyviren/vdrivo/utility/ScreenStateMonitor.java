/*
 * Listens for screen-on and screen-off broadcasts through a ScreenStateReceiver registered with
 * the context. Two helpers drive the VoiceEngine from ServiceLocator: one releases it while a
 * phone call is active, and the other acquires it when the keep_screen_on preference is true,
 * which defaults to false.
 */
package com.cyviren.vdrivo.utility;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.cyviren.vdrivo.ServiceLocator;

public class ScreenStateMonitor {

	private Context context = null;
	private ScreenStateReceiver receiver = null;

	public ScreenStateMonitor(Context context) {
		this.context = context;
	}

	public void register() {
		receiver = new ScreenStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		this.context.registerReceiver(receiver, filter);
	}

	public void unregister() {
		// The null check lets unregister run without a prior register, and resetting receiver
		// turns a second call into a no-op.
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	final void releaseIfInCall() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Both ringing and off-hook count as being in a call here.
		if (tm.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
			ServiceLocator.getVoiceEngine().release();
		}
	}

	final void acquireIfKeepScreenOn() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean keepScreenOn = Boolean.valueOf(prefs.getBoolean(
				"keep_screen_on", false));
		if (keepScreenOn) {
			ServiceLocator.getVoiceEngine().acquire();
		}
	}
}
