/*
 * Click handler for a shortcut slot of ChannelMainActivity; it asks the activity's channelAction
 * to switch to the shortcut at the captured position, passing false.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {

	final ChannelMainActivity adapter;
	final int position;
	
	ChannelClickListener(ChannelMainActivity adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
        adapter.channelAction.switchToShortcut(position, false);
	}

}
