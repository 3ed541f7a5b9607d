/*
 * Returns the selected POI to the calling activity as a RESULT_OK intent carrying its name, detail
 * text and coordinates, then finishes. With nothing selected, the click does nothing.
 */
package com.cyviren.amapnavi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyviren.core.location.GeoPoint;

class SetDestinationClickListener implements View.OnClickListener {
    final QuickNavigationMapActivity activity;

    SetDestinationClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPoi != null) {
            GeoPoint pt = activity.selectedPoi.getLocation();
            Intent intent = new Intent();
            intent.putExtra("address", activity.selectedPoi.getName());
            intent.putExtra("detail", activity.selectedPoi.getText());
            // Degrees are rebuilt from the E6 form and sent as doubles, for example 39915000 / 1e6
            // gives 39.915.
            intent.putExtra("latitude", pt.getLatitudeE6() / 1e6);
            intent.putExtra("longitude", pt.getLongitudeE6() / 1e6);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
