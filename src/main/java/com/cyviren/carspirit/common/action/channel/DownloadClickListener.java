/*
 * Click on a channel's status area; only status 3, the state shown with the failed text, leads to
 * confirmRedownload, and any other status ignores the click.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;

class DownloadClickListener implements View.OnClickListener {

	final ChannelGridAdapter adapter;
	final OnlineChannel channel;
	
	DownloadClickListener(ChannelGridAdapter adapter, OnlineChannel channel) {
		this.adapter = adapter;
		this.channel = channel;
	}
	
	@Override
	public void onClick(View v) {
		//redownload
		int status = channel.getSongProviderStatus();
		if (status == 3) {
			adapter.confirmRedownload(channel, v);
		}
	}

}
