/*
 * Holds the broadcast receiver for screen-on events tied to a PowerSaveActivity and registers it
 * on the given context.
 */
package com.cyviren.carspirit.common.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenOnReceiverManager {

	private Context context = null;

	private ScreenOnReceiver receiver = null;

	final PowerSaveActivity activity;
	
	public ScreenOnReceiverManager(PowerSaveActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void register() {
		// Any earlier receiver is removed first, so repeated register calls leave only one
		// registered.
		unregister();
		
		receiver = new ScreenOnReceiver(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);

		context.registerReceiver(receiver, filter);
	}

	public void unregister() {
		if (receiver != null) {
			// Nulling the field makes a second unregister do nothing.
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

}
