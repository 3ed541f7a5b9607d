/*
 * Keeps a context and location configuration and stores the caller's callback when reverse
 * geocoding starts. deliver later reports a province, a city and a street to that callback once,
 * after cutting the province and city text out of the street. splitProvinceCity cuts a raw address
 * string at localized province and city markers read from string resources. When neither marker
 * splits the address, it falls back to the configured current province.
 */
package com.cyviren.vdrivo.address;

import android.content.Context;

import com.cyviren.core.location.AddressCallback;
import com.cyviren.core.location.LocationHandler;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.vdrivo.ResourceIds;

public abstract class AddressParser implements LocationRequester {

    protected LocationHandler config = null;
    public Context context = null;
    protected AddressCallback callback = null;

    public AddressParser(Context context, LocationHandler config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void reverseGeocode(GeoPoint location, AddressCallback callback) {
        // reverseGeocode only stores the callback here, so deliver has to run afterwards for it to
        // be used; a second request before delivery replaces the first callback.
        this.callback = callback;
    }

    @Override
    public void cancel() {

    }

    /**
     * Every occurrence of the province, and then of the city, is removed from the street, so
     * province "P", city "C" and addr "PCMain" give "Main"; null parts are skipped and a null addr
     * stays null.
     */
    private String removeParts(String province, String city, String addr){
        if (addr == null)
            return null;

        String result = addr;
        if (province != null)
            result = result.replace(province, "");

        if (city != null)
            result = result.replace(city, "");

        return result;
    }

    public void deliver(String province, String city, String street) {

        if (callback != null) {
            callback.onAddressResolved(province, city, removeParts(province, city, street));
            // Cleared after one use, so repeated deliver calls report only once per
            // reverseGeocode.
            callback = null;
        }
    }

    public String[] splitProvinceCity(final String addrx) {
        String province = null;
        String city = null;
        String addr = null;
        // The limit of 2 keeps everything after the first province marker in one piece, even if
        // the marker appears again.
        String[] parts = addrx.split(context.getString(ResourceIds.province), 2);
        if (parts.length > 1) {
            addr = parts[1];
            String[] subParts = addr.split(context.getString(ResourceIds.city), 2);
            if (subParts.length > 1) {
                province = subParts[0];
                city = subParts[1];
            }
        } else {
            // With no province marker, the text before the city marker becomes the province and
            // the rest the city: with marker "X", "AXB" gives {"A", "B"}.
            parts = addrx.split(context.getString(ResourceIds.city), 2);
            if (parts.length > 1) {
                province = parts[0];
                city = parts[1];
            }
        }

        // Nothing matched: fall back to the configured location and keep the whole address
        if (province == null)
            return new String[]{config.getCurrentLocation().province, addrx};

        return new String[]{province, city};
    }
}
