/*
 * Callback that notifyObservers calls with each changed city and its percent.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.maps.offlinemap.OfflineMapCity;

public interface DownloadObserver {
	void onCityStateChanged(OfflineMapCity city, int percent);
}
