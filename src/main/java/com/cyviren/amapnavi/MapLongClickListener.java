/*
 * Forwards a long press on the map to selectLocation, which pins the point and starts reverse
 * geocoding for its address.
 */
package com.cyviren.amapnavi;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapLongClickListener implements AMap.OnMapLongClickListener {
    final QuickNavigationMapActivity activity;

    MapLongClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        activity.selectLocation(latLng);
    }
}
