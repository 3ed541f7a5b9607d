/*
 * Handles the album screen's refresh button: it hides the list and the error panel, shows the
 * spinner and asks the PreviewOnlineChannel to reload the albums.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;

class RefreshClickListener implements View.OnClickListener {
	final AddChannelAlbumActivity activity;
	RefreshClickListener(AddChannelAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// When no channel is attached the click does nothing, and the views keep their current
		// state.
		if (activity.mAction == null) return;
		activity.listView.setVisibility(View.GONE);
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.errorView.setVisibility(View.GONE);
		((PreviewOnlineChannel)activity.mAction).refresAlbum();
	}
}
