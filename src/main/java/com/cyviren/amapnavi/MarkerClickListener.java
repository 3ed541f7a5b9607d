/*
 * Finds the POI behind a tapped marker by comparing coordinates exactly and selects it. It returns
 * true in every case, so the map's default marker handling never runs.
 */
package com.cyviren.amapnavi;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

class MarkerClickListener implements AMap.OnMarkerClickListener {
    final QuickNavigationMapActivity activity;

    MarkerClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (activity.poiResults == null) {
            return true;
        }
        // The first POI whose latitude and longitude both equal the marker position is selected;
        // if none match, the selection stays as it was.
        for (int pi = 0; pi < activity.poiResults.size(); pi++) {
            PlaceItem poi = (PlaceItem) activity.poiResults.get(pi);
            if ((poi.getLocation().getLatitude() == marker.getPosition().latitude)
                    && (poi.getLocation().getLongitude() == marker.getPosition().longitude)) {
                activity.selectPoi(pi);
                break;
            }
        }
        return true;
    }
}
