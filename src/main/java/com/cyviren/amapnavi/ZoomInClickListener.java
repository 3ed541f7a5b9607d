/*
 * Raises the stored zoom by one and animates the map to it. It re-enables zoom-out and disables
 * this button once the zoom is within one level of the map's maximum; for example, with a maximum
 * of 20, reaching 19 disables it.
 */
package com.cyviren.amapnavi;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

class ZoomInClickListener implements View.OnClickListener {
    final QuickNavigationMapActivity activity;

    ZoomInClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(IdResources.imagebutton_zoom_out).setEnabled(true);
        activity.zoomLevel++;
        activity.aMap.animateCamera(CameraUpdateFactory.zoomTo(activity.zoomLevel));
        if (activity.zoomLevel >= (activity.aMap.getMaxZoomLevel() - 1.0)) {
            v.setEnabled(false);
        }
    }
}
