/*
 * Runnable posted to the main thread that writes the received location's city into the activity's
 * city text view; it must run there because it changes a view.
 */
package com.cyviren.carspirit.common.action.channel;

import android.widget.TextView;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.core.location.LocationInfo;

class CityTextUpdater implements Runnable {

	final CityUpdateListener cityUpdateListener;
	final LocationInfo cityInfo;
	
	CityTextUpdater(CityUpdateListener cityUpdateListener, LocationInfo cityInfo) {
		this.cityUpdateListener = cityUpdateListener;
		this.cityInfo = cityInfo;
	}
	
	@Override
	public void run() {
		((TextView) cityUpdateListener.channelActivity.findViewById(ViewIds.textview_city)).setText(this.cityInfo.city);
	}

}
