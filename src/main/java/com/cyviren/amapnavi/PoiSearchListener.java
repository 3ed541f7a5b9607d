/*
 * Converts AMap POI search results into a PoiList of PlaceItem entries and passes it to the
 * callback. Each entry gets the hit's title as its name, a location text built from the snippet,
 * and the hit's coordinates.
 */
package com.cyviren.amapnavi;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.cyviren.core.PoiList;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import java.util.List;

class PoiSearchListener implements OnPoiSearchListener {
    final PoiCallback cb;
    final AmapSearchProvider provider;

    PoiSearchListener(AmapSearchProvider sp, PoiCallback cb) {
        this.provider = sp;
        this.cb = cb;
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A null result or a null POI list produces a null callback argument. An empty list
        // produces an empty PoiList, which PoiResultCallback ignores.
        if ((result != null) && (result.getPois() != null)) {
            List<PoiItem> pois = result.getPois();
            PoiList poiList = new PoiList();
            if ((pois != null) && (pois.size() > 0)) {
                int i = 0;
                for (PoiItem it : pois) {
                    String location = "";
                    // An empty snippet leaves the location text empty; otherwise the localized
                    // "at" string is put in front of it.
                    if (!it.getSnippet().isEmpty()) {
                        location = this.provider.context.getString(StringResourceIds.at) + it.getSnippet();
                    }
                    poiList.add(new PlaceItem(this.provider.context, it.getTitle(),
                            location,
                            new GeoPoint(it.getLatLonPoint().getLatitude(), it.getLatLonPoint().getLongitude())));
                    i++;
                    if (i >= 15) break;// keep at most 15 results
                }
            }
            // With a null cb the converted list is simply dropped.
            if (cb != null) cb.onPoiResults(poiList);
        } else {
            if (cb != null) cb.onPoiResults(null);
        }
    }
}
