/*
 * Opens the map screen for picking a new place with startActivityForResult. It uses the activity's
 * request code, so the picked address, detail and coordinates return to its onActivityResult.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Intent;
import android.view.View;

import com.cyviren.amapnavi.QuickNavigationMapActivity;

class QuickNavigationAddClickListener implements View.OnClickListener {
    final QuickNavigationActionActivity activity;

    QuickNavigationAddClickListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuickNavigationMapActivity.class);
        activity.startActivityForResult(intent, QuickNavigationActionActivity.addLocationRequestCode);
    }
}
