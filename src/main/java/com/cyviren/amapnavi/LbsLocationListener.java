package com.cyviren.amapnavi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Receives fixes of the network (lbs) mode and hands them to the provider.
 */
class LbsLocationListener implements AMapLocationListener {
    final LocationProvider provider;

    LbsLocationListener(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        provider.handleLocation(location);
    }
}
