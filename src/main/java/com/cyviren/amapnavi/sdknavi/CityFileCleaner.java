/*
 * Runnable that deleteCity posts to the main looper 200 ms later to delete the city's zip, temp
 * zip and metadata files.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class CityFileCleaner implements Runnable {
	final OfflineMapDownloadManager manager;
	final OfflineMapCity city;

	CityFileCleaner(OfflineMapDownloadManager manager, OfflineMapCity city) {
	this.manager = manager;
	this.city = city;
	}

	@Override
	public void run() {
		manager.deleteCityFiles(city);
	}
}
