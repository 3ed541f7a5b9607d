/*
 * Shows the reverse-geocoded address of a long-pressed map point. It stops the locating spinner,
 * puts the address in the title and clears the detail line; the province and city arguments are
 * ignored.
 */
package com.cyviren.amapnavi;

import com.cyviren.core.location.AddressCallback;
import com.cyviren.utils.VLog;

class MapClickCallback implements AddressCallback {
    final QuickNavigationMapActivity activity;

    MapClickCallback(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressResolved(String province, String city, String address) {
        VLog.warn("QuickNavigation", "MapClicked on:" + address);
        activity.setLocating(false);
        activity.locationTitle.setText(address);
        activity.locationDetail.setText("");
    }
}
