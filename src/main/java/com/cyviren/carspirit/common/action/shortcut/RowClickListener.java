/*
 * Toggles the row's checkbox when the row is clicked, so a tap on the row and a tap on the box
 * both reach the checkbox's change listener.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;
import android.widget.CheckBox;

class RowClickListener implements View.OnClickListener {
	final AllShortcutListAdapter adapter;
	final CheckBox checkBox;

	RowClickListener( AllShortcutListAdapter adapter, CheckBox checkBox ) {
		this.adapter = adapter;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.toggle();
	}
}
