/*
 * Provider status callback that does not redraw directly; it moves to the UI thread through
 * runOnUiThread with a NotifyDataSetChangedTask, so the adapter redraws every row there.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider.OnlineSongProviderCallback;

class DownloadStatusCallback implements OnlineSongProviderCallback {

	final ChannelGridAdapter adapter;
	
	DownloadStatusCallback(ChannelGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onStatusChanged() {
		//invalidate the screen
		adapter.channelActivity.runOnUiThread(new NotifyDataSetChangedTask(this));
	}

}
