/*
 * Runs when a shortcut is chosen in the selection dialog and rebuilds the activity's shortcut
 * slots through setupShortcuts, reaching the activity via the long-click listener that opened the
 * dialog.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.action.shortcut.OnShortcutSelectedListener;

class ShortcutDismissCallback implements OnShortcutSelectedListener {

	final ChannelLongClickListener parentListener;
	
	ShortcutDismissCallback(ChannelLongClickListener parentListener) {
		this.parentListener = parentListener;
	}
	
	@Override
	public void onShortcutSelected() {
        parentListener.adapter.setupShortcuts();
	}

}
