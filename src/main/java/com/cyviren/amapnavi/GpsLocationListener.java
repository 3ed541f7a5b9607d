package com.cyviren.amapnavi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Receives fixes while GPS is enabled and hands them to the provider.
 */
class GpsLocationListener implements AMapLocationListener {
    final LocationProvider provider;

    GpsLocationListener(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        provider.handleLocation(location);
    }
}
