/*
 * Runnable that writes the current time as kk:mm (hours 01 to 24) and the date as yyyy-MM-dd into
 * the activity's clock and date views, both from one timestamp so they agree.
 */
package com.cyviren.carspirit.common.action.channel;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.cyviren.carspirit.common.ViewIds;

class ClockUpdater implements Runnable {

	final ChannelMainActivity channelActivity;
	
	ClockUpdater(ChannelMainActivity channelActivity) {
		this.channelActivity = channelActivity;
	}
	
	@Override
	public void run() {
		// Any failure in the update, such as a missing view, is caught and ignored, so that run
		// just leaves the old text.
		try {
			long now = System.currentTimeMillis();
			((TextView) channelActivity.findViewById(ViewIds.clock_display)).setText(DateFormat.format("kk:mm", now));
			((TextView) channelActivity.findViewById(ViewIds.date_display)).setText(DateFormat.format("yyyy-MM-dd", now));
		} catch (Exception e) {

		}
	}

}
