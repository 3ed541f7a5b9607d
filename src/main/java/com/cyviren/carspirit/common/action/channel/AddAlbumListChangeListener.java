/*
 * Receives a new album list from PreviewOnlineChannel and stores it in AddChannelAlbumActivity,
 * whose albums field AlbumAdapter reads on every getCount and getView. A non-empty list ends the
 * load-more state and hides the error view, while a null or empty list shows it. In both cases the
 * loading bar is hidden and the list shown.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.LoadMoreListView;

import java.util.List;

class AddAlbumListChangeListener implements PreviewOnlineChannel.AlbumListChangeListener {

	AddAlbumListChangeListener(AddChannelAlbumActivity addchannelalbumactivity) {
		activity = addchannelalbumactivity;
	}

	@Override
	public void onAlbumListChanged(List<ChannelAlbumInfo> albums) {
		activity.albums = albums;
		if (activity.albums != null && activity.albums.size() > 0) {
			((LoadMoreListView)activity.listView).onLoadMoreComplete();
			activity.errorView.setVisibility(View.GONE);
		}
		else {
			activity.errorView.setVisibility(View.VISIBLE);
		}
		activity.loadingBar.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		// Runs last, after albums is replaced, so the adapter counts and binds the new list.
		activity.adapter.notifyDataSetChanged();
	}

	final AddChannelAlbumActivity activity;
}
