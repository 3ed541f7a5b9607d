/*
 * Click handler for the next-address arrow; it advances to the next POI result, wrapping back to
 * the first.
 */
package com.cyviren.amapnavi;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final QuickNavigationMapActivity activity;

    NextClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNextPoi();
    }
}
