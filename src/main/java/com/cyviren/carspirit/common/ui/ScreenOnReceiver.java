package com.cyviren.carspirit.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ScreenOnReceiverManager for Intent.ACTION_SCREEN_ON: when the screen comes on,
 * the power-save screen closes.
 */
class ScreenOnReceiver extends BroadcastReceiver {

	final ScreenOnReceiverManager manager;

	ScreenOnReceiver(ScreenOnReceiverManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		manager.activity.finish();
	}

}
