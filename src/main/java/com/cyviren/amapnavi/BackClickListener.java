/*
 * Click handler that closes the map activity by finishing it; it sets no result itself.
 */
package com.cyviren.amapnavi;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final QuickNavigationMapActivity activity;

    BackClickListener(QuickNavigationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
