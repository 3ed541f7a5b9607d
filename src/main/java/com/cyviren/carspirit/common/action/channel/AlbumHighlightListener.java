/*
 * Scrolls AddChannelAlbumActivity's list to a highlighted album and marks it as selected in the
 * adapter.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;

class AlbumHighlightListener implements PreviewOnlineChannel.ItemHighlightListener {

	@Override
	public void onHighlight(int pos) {
		// Positions outside the current list are ignored; for example, pos 5 with 5 albums does
		// nothing.
		if (pos >= 0 && pos < activity.albums.size()) {

			activity.listView.smoothScrollToPosition(pos);

			activity.adapter.setSelectedPosition(pos);

		}

	}

	AlbumHighlightListener(AddChannelAlbumActivity addchannelalbumactivity) {
		activity = addchannelalbumactivity;
	}

	final AddChannelAlbumActivity activity;
}
