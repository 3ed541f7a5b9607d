/*
 * Runs when the remove-channel dialog is confirmed: it looks up the channel id at the captured
 * position in the activity's actions, removes that channel, then reloads the activity's channels.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class ChannelDeleteConfirmListener implements View.OnClickListener {

	final ChannelGridAdapter adapter;
	final int position;
	
	ChannelDeleteConfirmListener(ChannelGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The id is read at click time, so the captured position must still match the current
		// list.
		adapter.channelActivity.channelAction.removeChannel(adapter.channelActivity.actions.get(position).getId());
		adapter.channelActivity.refreshChannels();
	}

}
