/*
 * Forwards screen on and screen off broadcasts to its monitor and ignores every other action.
 */
package com.cyviren.vdrivo.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {

	final ScreenStateMonitor monitor;

	ScreenStateReceiver(ScreenStateMonitor monitor) {
		super();

		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Checked by equality against the two screen actions; any other action falls through with
		// no call.
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_SCREEN_ON)) {
			monitor.acquireIfKeepScreenOn();
		} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
			monitor.releaseIfInCall();
		}
	}

}
