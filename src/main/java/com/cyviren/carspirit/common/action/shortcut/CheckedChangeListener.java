/*
 * Writes a checkbox's new state into the activity's checkableItems entry at the row position this
 * listener was built for, so the selection lives in the model rather than in the recycled view.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EditableLocationAdapter adapter;
    final int position;

    CheckedChangeListener(EditableLocationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.activity.checkableItems.get(position).selected = isChecked;
    }
}
