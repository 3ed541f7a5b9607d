/*
 * A long press switches the activity into edit mode, marks the pressed row as selected and redraws
 * the list.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.carspirit.common.ui.ItemLongClickCallback;

class ItemSelectListener implements ItemLongClickCallback {
    final QuickNavigationActionActivity activity;

    ItemSelectListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(int position) {
        activity.enterEditMode();
        activity.checkableItems.get(position).selected = true;
        // Without this notify, visible rows would keep their old layout until the next redraw.
        activity.adapter.notifyDataSetChanged();
    }

}
