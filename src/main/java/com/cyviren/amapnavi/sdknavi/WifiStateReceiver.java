/*
 * Handles the app's Wi-Fi state broadcast, which the manager registers in init. On connect it
 * starts the next queued download; on disconnect it stops the SDK download and marks the queued
 * cities waiting.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

class WifiStateReceiver extends BroadcastReceiver {
	final OfflineMapDownloadManager manager;

	WifiStateReceiver(OfflineMapDownloadManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.cyviren.wifi.state_change")) {
			// A missing extra counts as disconnected.
			boolean connected = intent.getBooleanExtra("ConnectionState", false);
			if (connected) {
				VLog.warn("DownloadManager", "WIFI is connected");
				manager.startNextDownload();
			} else {
				VLog.warn("DownloadManager", "WIFI is disconnected, stop downloading");
				manager.onWifiDisconnected();
			}
		}
	}
}
