/*
 * When signalled ready, asks the activity's PreviewOnlineChannel to fetch albums again, passing
 * true to getAlbum. Nothing is reloaded while the current category is private.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.ReadyCallback;

class AlbumRefreshListener implements ReadyCallback {

	@Override
	public void onReady() {
		if (!((PreviewOnlineChannel) activity.mAction).isPrivateCategory()) {
			((PreviewOnlineChannel) activity.mAction).getAlbum(true);
		}
	}

	AlbumRefreshListener(AddChannelAlbumActivity addchannelalbumactivity) {
		activity = addchannelalbumactivity;
	}

	final AddChannelAlbumActivity activity;
}
