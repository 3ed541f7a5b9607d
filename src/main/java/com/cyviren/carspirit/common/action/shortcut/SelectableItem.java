/*
 * Pairs a place with a selected flag that edit-mode checkboxes read and write by list position;
 * the flag is public and is changed in place.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.datasearch.result.PlaceItem;

class SelectableItem {
    final QuickNavigationActionActivity activity;
    public PlaceItem action = null;
    public boolean selected = false;

    public SelectableItem(QuickNavigationActionActivity activity, PlaceItem action, boolean selected) {
        this.activity = activity;
        this.action = action;
        this.selected = selected;
    }
}
