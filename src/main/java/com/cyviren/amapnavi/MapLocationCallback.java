/*
 * Handles a fix requested by startLocating. It records the position, moves the location marker and
 * the camera there, and shows the address with any leading province name removed.
 */
package com.cyviren.amapnavi;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.cyviren.core.location.LocationCallback;
import com.cyviren.core.location.LocationInfo;

class MapLocationCallback implements LocationCallback {
    final QuickNavigationMapActivity activity;

    MapLocationCallback(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(LocationInfo res) {
        // Only startLocating sets state 1, so a fix that arrives after a search or a map selection
        // has changed the state is ignored.
        if (activity.searchState == 1) {
            activity.setLocating(false);
            activity.currentLocation = res.location;
            activity.updateLocationMarker();
            activity.aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                    activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude())));

            String addr = activity.stripProvinceName(res.address);
            activity.setDestinationButton.setEnabled(activity.selectedPoi != null);
            activity.locationTitle.setText(addr);
            activity.locationDetail.setText("");
        }
    }
}
