/*
 * Runnable that onDownloadError posts one second after a failure; retryDownload deletes the city's
 * .zip and starts the download again.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class RetryDownloadTask implements Runnable {
	final OfflineMapDownloadManager manager;
	final OfflineMapCity city;

	RetryDownloadTask(OfflineMapDownloadManager manager, OfflineMapCity city) {
	this.manager = manager;
	this.city = city;
	}

	@Override
	public void run() {
		manager.retryDownload(city);
	}
}
