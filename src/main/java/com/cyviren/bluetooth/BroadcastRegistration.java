/*
 * Holds a context and a receiver and unregisters that receiver from that context.
 */
package com.cyviren.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;

public class BroadcastRegistration {

	private Context context;
	private BroadcastReceiver receiver;
	public void unregister() {
		context.unregisterReceiver(receiver);
		
	}

}
