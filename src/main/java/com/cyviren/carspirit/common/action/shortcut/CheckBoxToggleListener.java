/*
 * Click listener for a whole row that flips the row's checkbox; the toggle fires the checkbox's
 * checked-change listener, which records the new selection.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final EditableLocationAdapter adapter;
    final CheckBox checkBox;

    CheckBoxToggleListener(EditableLocationAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
    }
}
