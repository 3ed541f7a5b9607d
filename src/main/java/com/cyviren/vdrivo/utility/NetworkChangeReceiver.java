/*
 * Relays system connectivity-change broadcasts to NetworkMonitor.broadcastState, reading the
 * current active network through the monitor's context.
 */
package com.cyviren.vdrivo.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*package*/ class NetworkChangeReceiver extends BroadcastReceiver
{
    final NetworkMonitor monitor; 
	
	/*package*/ NetworkChangeReceiver(NetworkMonitor monitor)
	{
		this.monitor = monitor; 
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager cm = (ConnectivityManager) monitor.context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNet = cm.getActiveNetworkInfo();

			// With no active network, both the Wi-Fi and the general state are reported as
			// disconnected, so receivers of either action hear about it.
			if (null == activeNet) {
				// Network disconnected state
				monitor.broadcastState(/*isWiFi*/true,/*connected*/ false);
				monitor.broadcastState(/*isWiFi*/false,/*connected*/ false);
			} else {
				// Otherwise only one broadcast goes out: on the Wi-Fi action if the active network
				// is Wi-Fi, and on the general action for any other type.
				monitor.broadcastState(
						activeNet.getType() == ConnectivityManager.TYPE_WIFI,
						activeNet.getState() == NetworkInfo.State.CONNECTED);
			}
		}
	}
}
