/*
 * Adapts the AMap search services to AddressParser for keyword POI search and reverse geocoding.
 * Both kinds of query start asynchronously and return through listener objects. PoiSearchListener
 * turns the hits into a PoiList for the caller's callback, and GeocodeListener hands province,
 * city and address back to this provider's deliver method.
 */
package com.cyviren.amapnavi;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyviren.core.location.AddressCallback;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.vdrivo.address.AddressParser;
import com.cyviren.vdrivo.location.LocationTracker;

public class AmapSearchProvider extends AddressParser {

    public AmapSearchProvider(Context app, LocationTracker lp) {
        super(app, lp);
    }

    @Override
    public void searchPoi(String keyword, PoiCallback cb) {
        // Only the first element of the split is used, as the search city; the keyword itself is
        // passed on unchanged.
        String[] provinceCity = this.splitProvinceCity(keyword);
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", provinceCity[0]);
        PoiSearch poiSearch = new PoiSearch(context, query);

        // One page of 15 is requested, which matches the cap PoiSearchListener applies while
        // converting.
        query.setPageSize(15);// set max entries to 15
        query.setPageNum(0);
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(this, cb));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public synchronized void reverseGeocode(GeoPoint pos, AddressCallback cb) {
        // The superclass call runs before the asynchronous query starts, and GeocodeListener later
        // answers through deliver on this same provider.
        super.reverseGeocode(pos, cb);
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(pos.getLatitude(), pos.getLongitude()), 200, "autonavi");
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeListener(this));
        geocodeSearch.getFromLocationAsyn(query);
    }
}
