/*
 * Location callback that does not touch views itself: it creates a Handler on the activity's main
 * looper and posts a CityTextUpdater, so the city text changes on the UI thread.
 */
package com.cyviren.carspirit.common.action.channel;

import android.os.Handler;

import com.cyviren.core.location.LocationCallback;
import com.cyviren.core.location.LocationInfo;

class CityUpdateListener implements LocationCallback {

	final ChannelMainActivity channelActivity;
	
	CityUpdateListener(ChannelMainActivity channelActivity) {
		this.channelActivity = channelActivity;
	}
	
	@Override
	public void onLocationReceived(LocationInfo l) {
		Handler mainLooper = new Handler(this.channelActivity.getMainLooper());
		mainLooper.post(new CityTextUpdater(this, l));
	}

}
