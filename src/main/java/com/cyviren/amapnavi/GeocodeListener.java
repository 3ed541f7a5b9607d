/*
 * Receives reverse-geocode results and answers the provider through deliver in every case:
 * province, city and formatted address on success, or three nulls when the code is non-zero, the
 * result is null or it carries no address.
 */
package com.cyviren.amapnavi;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class GeocodeListener implements OnGeocodeSearchListener {
    final AmapSearchProvider provider;

    GeocodeListener(AmapSearchProvider sp) {
        this.provider = sp;
    }

    /**
     * Forward geocoding is never requested with this listener, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if ((rCode == 0) && (result != null)) {
            RegeocodeAddress ra = result.getRegeocodeAddress();

            if (ra != null) {
                this.provider.deliver(ra.getProvince(), ra.getCity(), ra.getFormatAddress());
            } else {
                this.provider.deliver(null, null, null);
            }
        } else {
            this.provider.deliver(null, null, null);
        }
    }
}
