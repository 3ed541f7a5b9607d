/*
 * Flips the activity's select-all flag, passes the new value to updateCheckedItems, then refreshes
 * the list so the checkboxes redraw.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final QuickNavigationActionActivity activity;

    ToggleClickListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allSelected = !activity.allSelected;
        activity.updateCheckedItems(activity.allSelected);
        activity.adapter.notifyDataSetChanged();
    }

}
