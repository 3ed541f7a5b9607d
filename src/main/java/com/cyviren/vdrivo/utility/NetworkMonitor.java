/*
 * Watches connectivity for the app. register attaches a NetworkChangeReceiver for
 * CONNECTIVITY_ACTION, which calls back into broadcastState to re-send each change as an
 * app-internal broadcast, and unregister detaches that same receiver. isWifiConnected and
 * isNetworkConnected instead query the current state directly and work without registration.
 */
package com.cyviren.vdrivo.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyviren.core.SettingsStore;

public class NetworkMonitor implements SettingsStore {
	Context context = null;
	private BroadcastReceiver receiver =
			new NetworkChangeReceiver(this);

	public NetworkMonitor(Context context) {
		this.context = context;
	}

	public void register() {
		context.registerReceiver(receiver,
				new IntentFilter(
						ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void unregister() {
		context.unregisterReceiver(receiver);
	}

	@Override
	public boolean isWifiConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo can return null, for example on a device without Wi-Fi, and null is
		// treated as not connected.
		NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetworkInfo != null && wifiNetworkInfo.isConnected();

	}

	/**
	 * Unlike isWifiConnected, this accepts any active network type; no active network gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends one of two actions so receivers can tell Wi-Fi from other networks. setPackage limits
	 * delivery to this app, and the ConnectionState extra carries the connected flag.
	 */
	final void broadcastState(boolean isWiFi, boolean connected) {
		Intent i = new Intent();
		if (isWiFi) {
			i.setAction("com.cyviren.wifi.state_change");
		} else {
			i.setAction("com.cyviren.network.state_change");
		}
		i.setPackage(context.getPackageName());
		i.putExtra("ConnectionState", connected);
		context.sendBroadcast(i);

	}
}
