/*
 * Records a row's checkbox change in two places: the action's enabled state for that action id,
 * and the row's ShortcutItem. getView reads the ShortcutItem's flag back when the row is redrawn.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.widget.CompoundButton;

import com.cyviren.vdrivo.action.AbstractAction;

class ShortcutCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AllShortcutListAdapter adapter;
	final AbstractAction item;
	final int position;

	ShortcutCheckedListener( AllShortcutListAdapter adapter, AbstractAction item, int position ) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
		adapter.activity.action.setActionEnabled( item.getId(), isChecked );
		((ShortcutItem)adapter.activity.results.get( position )).setChecked(isChecked);
	}
}
