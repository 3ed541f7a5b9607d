/*
 * Confirm button of the redownload dialog; it repeats the direct-resume path of confirmRedownload:
 * show the downloading state, subscribe the adapter's shared callback, then start the download.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;
import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;

class RedownloadConfirmListener implements DialogInterface.OnClickListener {

	final ChannelGridAdapter adapter;
	/**
	 * The status area whose click opened the dialog; it is switched to the downloading state by
	 * hand before any provider callback arrives.
	 */
	final View view;
	final OnlineChannel channel;
	
	RedownloadConfirmListener(ChannelGridAdapter adapter, View view, OnlineChannel channel) {
		this.adapter = adapter;
		this.view = view;
		this.channel = channel;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//update the status
		adapter.updateDownloadStatus(2, view);
		//subscribe status and callback
		((OnlineSongProvider) channel.getSongProvider()).setOnlineSongProviderCallback(adapter.songProviderCallback);
		//start download
		channel.download();
	}

}
