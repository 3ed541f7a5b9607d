/*
 * Handles the add button of the recommended-channel dialog: it turns the channel into a regular
 * one, rebuilds it by destroying and re-initializing it, then refreshes the grid so the row is
 * drawn without the recommend badge.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;

class AddChannelConfirmListener implements DialogInterface.OnClickListener {

	final ChannelGridAdapter adapter;
	final OnlineChannel channel;
	
	AddChannelConfirmListener(ChannelGridAdapter adapter, OnlineChannel channel) {
		this.adapter = adapter;
		this.channel = channel;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//no longer a recommendation
		channel.setRecommend(false);
		//re-initialize the channel
		channel.destroy();
		// init receives no completion listener, so nothing is told when it finishes and the grid
		// refresh below runs at once.
		channel.init(null);
		adapter.notifyDataSetChanged();

	}

}
