/*
 * Shows POI search results on the map, but only while the activity is still in search state 3 and
 * its map view exists. It stores the list, swaps the progress bar for the map and reveals the
 * bottom bar. It then builds one numbered marker per result and selects the first one, which draws
 * them all.
 */
package com.cyviren.amapnavi;

import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cyviren.core.PoiList;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

class PoiResultCallback implements PoiCallback {
    final QuickNavigationMapActivity activity;

    PoiResultCallback(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiResults(PoiList res) {
        if ((res != null) && (res.size() != 0) && (activity.searchState == 3)
                && (activity.mapView != null)) {
            activity.poiResults = res;

            activity.searchProgress.setVisibility(View.GONE);
            activity.mapView.setVisibility(View.VISIBLE);

            activity.setLocating(false);
            activity.findViewById(IdResources.linearlayout_bottom_bar).setVisibility(View.VISIBLE);

            // The icon table caps the marker count: with 15 results and 10 icons, only the first
            // 10 get markers. selectPoi and showNextPoi apply the same limit.
            int size = Math.min(QuickNavigationMapActivity.poiIcons.length,
                    activity.poiResults.size());
            for (int i = 0; i < size; i++) {
                PlaceItem poi = (PlaceItem) activity.poiResults.get(i);

                LatLng latLng = new LatLng(poi.getLocation().getLatitude(), poi.getLocation().getLongitude());

                MarkerOptions poiMarker = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(QuickNavigationMapActivity.poiIcons[i]))
                        .zIndex(i);
                // Markers are only collected here; selectPoi clears the map and adds them.
                activity.poiMarkers.add(poiMarker);
            }

            activity.selectPoi(0);
        }
    }
}
