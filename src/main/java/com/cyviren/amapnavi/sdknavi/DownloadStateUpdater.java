/*
 * Applies one onDownload report on its own thread: it finds the queued city by name, makes it the
 * downloading city, turns some states into 7, sets the state, notifies observers and then moves
 * the queue on.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.cyviren.utils.VLog;

class DownloadStateUpdater implements Runnable {
	final OfflineMapDownloadManager manager;
	final String cityName;
	final int state;
	final int progress;

	DownloadStateUpdater(OfflineMapDownloadManager manager, String cityName, int state, int progress) {
		this.manager = manager;
		this.cityName = cityName;
		this.state = state;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		// Reports for cities no longer queued are dropped.
		OfflineMapCity city = manager.findQueuedCity(cityName);
		if (city == null)
			return;

		int dstState = this.state;
		synchronized (this) {
			manager.downloadingCity = city;
		}

		// E.g. state 0 with progress 30 becomes 7, and 1002 always shows as 7 but still starts the
		// background download below.
		if ((state == 0 && progress > 0)
			|| (progress == 0 && city.getState() == 2)
			|| state == 1002) {
			// Report these cases as downloading
			dstState = 7;
		}
		city.setState(dstState);
		manager.notifyObservers(city, progress);

		if (dstState == 4) {
			VLog.warn("DowloadManager", "download city:" + cityName + "complete");
			manager.onCityFinished(city);
			synchronized (manager.downloadedCities) {
				if (!manager.downloadedCities.contains(city))
					manager.downloadedCities.add(city);
			}
		} else if (state == -1) {
			manager.onDownloadError(city);
		} else if (state == 1002) {
			manager.downloadInBackground(city);
		}
	}
}
