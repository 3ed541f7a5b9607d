/*
 * Lowers the stored zoom by one and animates the map to it. It re-enables zoom-in and disables
 * this button once the zoom is within one level of the map's minimum; for example, with a minimum
 * of 3, reaching 4 disables it.
 */
package com.cyviren.amapnavi;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;

class ZoomOutClickListener implements View.OnClickListener {
    final QuickNavigationMapActivity activity;

    ZoomOutClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(IdResources.imagebutton_zoom_in).setEnabled(true);
        activity.zoomLevel--;
        activity.aMap.animateCamera(CameraUpdateFactory.zoomTo(activity.zoomLevel));
        if (activity.zoomLevel <= (activity.aMap.getMinZoomLevel() + 1.0)) {
            v.setEnabled(false);
        }
    }
}
