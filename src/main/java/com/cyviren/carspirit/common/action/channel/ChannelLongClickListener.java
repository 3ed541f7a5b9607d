/*
 * Long click on a shortcut slot of ChannelMainActivity opens the shortcut selection dialog
 * preselected at that slot; choosing a shortcut rebuilds the activity's shortcuts through
 * ShortcutDismissCallback, while cancelling changes nothing.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.shortcut.ShortcutSelectDialog;

class ChannelLongClickListener implements View.OnLongClickListener {

	final ChannelMainActivity adapter;
	final int position;
	
	ChannelLongClickListener(ChannelMainActivity adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View view) {
        ShortcutSelectDialog dialog = adapter.createShortcutController();
        dialog.setSelectedIndex(position);
        dialog.setListener(new ShortcutDismissCallback(this));
        dialog.setOnCancelListener(new NoOpCancelListener(this));
        dialog.show();
        
        // Returning true consumes the long press, so the slot's click handler does not also run.
        return true;
	}

}
