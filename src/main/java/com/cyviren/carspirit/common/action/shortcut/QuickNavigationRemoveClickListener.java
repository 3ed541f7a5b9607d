/*
 * Removes each place selected in edit mode from the action's store, matched by its location. It
 * then leaves edit mode, refreshes the action's SearchController and shows a success toast.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.datasearch.SearchController;

class QuickNavigationRemoveClickListener implements View.OnClickListener {
    final QuickNavigationActionActivity activity;

    QuickNavigationRemoveClickListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (SelectableItem element : activity.checkableItems) {
            // Unselected entries are skipped: with three rows and only the second one selected,
            // removeByLocation is called once, for the second place.
            if (element.selected && activity.action != null
                    && activity.action.getJsonFileName() != null) {
                activity.action.getJsonFileName().removeByLocation(element.action.getLocation());
            }
        }
        activity.exitEditMode();
        SearchController searchManager = activity.action.getTempFileName();
        if (searchManager != null) {
            searchManager.refresh();
        }
        Toast.makeText(activity, StringResourceIds.delete_success, Toast.LENGTH_SHORT).show();
    }
}
