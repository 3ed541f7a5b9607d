/*
 * Cancel button handler that leaves edit mode on the quick navigation screen without removing any
 * place.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class QuickNavigationCancelClickListener implements View.OnClickListener {
    final QuickNavigationActionActivity activity;

    QuickNavigationCancelClickListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitEditMode();
    }
}
