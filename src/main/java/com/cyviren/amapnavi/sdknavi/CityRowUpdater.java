/*
 * Redraws one city row from the holder's current city: its name, its formatted size with an
 * optional percentage, and a state icon chosen by the city's state number.
 */
package com.cyviren.amapnavi.sdknavi;

import android.text.format.Formatter;

class CityRowUpdater implements Runnable {

	final CityViewHolder holder;
	/**
	 * Value handed to CityViewHolder.updateProgress; CityListAdapter passes 0 for a fresh bind and
	 * the reported state on download events.
	 */
	final int progress;
	
	CityRowUpdater(CityViewHolder holder, int progress) {
		this.holder = holder;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		// The city is read from the holder at run time, so if the row was rebound after posting,
		// the new city is drawn.
		holder.nameView.setText(holder.city.getCity());
		// show the percentage unless nothing is reported or the city is fully downloaded (state 4)
		if (progress != 0 && holder.city.getState() != 4) {
			holder.sizeView.setText(Formatter.formatFileSize(holder.controller.context, holder.city.getSize()) + "(" + progress
					+ "%)");
		} else {
			holder.sizeView.setText(Formatter.formatFileSize(holder.controller.context, holder.city.getSize()));
		}
		// States outside the cases below keep this download icon.
		int resId = com.cyviren.amapnavi.DrawableResources.offline_download;
		switch (holder.city.getState()) {
		case -1:
			resId = com.cyviren.amapnavi.DrawableResources.offline_error;
			break;
		case 0:
			resId = com.cyviren.amapnavi.DrawableResources.offline_download;
			break;
		case 1:
			resId = com.cyviren.amapnavi.DrawableResources.offline_unzip;
			break;
		case 2:
			resId = com.cyviren.amapnavi.DrawableResources.offline_waiting;
			break;
		case 3:
		case 5:
			resId = com.cyviren.amapnavi.DrawableResources.offline_start;
			break;
		case 4:
			// For state 4 the managing list shows reserve for the download manager's current city
			// and delete for the others; the plain list shows downloaded.
			if (holder.controller.isManaging) {
				if (holder.city == holder.controller.downloadManager.getCurrentCity()) {
					resId = com.cyviren.amapnavi.DrawableResources.offline_reserve;
				} else {
					resId = com.cyviren.amapnavi.DrawableResources.offline_delete;
				}
			} else {
				resId = com.cyviren.amapnavi.DrawableResources.offline_downloaded;
			}
			break;
		case 6:
			resId = com.cyviren.amapnavi.DrawableResources.offline_new;
			break;
		case 7:
			resId = com.cyviren.amapnavi.DrawableResources.offline_pause;
			break;
		}
		holder.stateIcon.setImageDrawable(holder.controller.context.getResources().getDrawable(resId));
	}
	
}
