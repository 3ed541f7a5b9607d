/*
 * Forwards city state changes to the list fragment; only state 0 calls addCity with refresh
 * enabled.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class CityActionHandler implements DownloadObserver
{
    final CityListFragment fragment;

    CityActionHandler(CityListFragment actionActivity)
    {
        fragment = actionActivity;

    }

    @Override
    public void onCityStateChanged(OfflineMapCity city, int state) {
        // Any other state is ignored, so the list changes only when state 0 is reported.
        if (state == 0) {
            fragment.addCity(city, true);
        }
    }
    
}
