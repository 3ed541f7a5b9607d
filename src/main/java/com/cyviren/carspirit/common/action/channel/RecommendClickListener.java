/*
 * Click on a recommended channel's slot opens the subscribe dialog for that channel instead of
 * switching to it, because getView puts this listener in place of the normal one.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;

class RecommendClickListener implements View.OnClickListener {

	final ChannelGridAdapter adapter;
	final OnlineChannel channel;
	
	RecommendClickListener(ChannelGridAdapter adapter, OnlineChannel channel) {
		this.adapter = adapter;
		this.channel = channel;
	}
	
	@Override
	public void onClick(View v) {
		adapter.showSubscribeDialog(channel);
	}

}
