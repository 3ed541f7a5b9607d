/*
 * Click handler for the location button; it restarts locating, which clears the map and asks for a
 * fresh fix.
 */
package com.cyviren.amapnavi;

import android.view.View;

class LocateClickListener implements View.OnClickListener {
    final QuickNavigationMapActivity activity;

    LocateClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLocating();
    }
}
