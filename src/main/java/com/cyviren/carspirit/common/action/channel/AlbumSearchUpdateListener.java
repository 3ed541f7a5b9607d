/*
 * Receives one page of album search results for SearchChannelAlbumActivity and updates the
 * activity's shared album list, page counter and the visibility of its list, loading bar and error
 * view.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClient.AlbumUpdateListener;
import com.cyviren.carspirit.common.ui.LoadMoreListView;

import java.util.List;

class AlbumSearchUpdateListener implements AlbumUpdateListener {

	final SearchChannelAlbumActivity activity;
	
	AlbumSearchUpdateListener(SearchChannelAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChannelAlbumInfoUpdated(List result) {
		// success
		if(result != null) {
			// Results are appended, not replaced, and page goes up by one only here, so a failed
			// load leaves page unchanged and a later loadNextPage asks for the same page again.
			this.activity.albums.addAll(result);
			this.activity.page += 1;
			this.activity.adapter.notifyDataSetChanged();
			
			((LoadMoreListView) this.activity.listView).onLoadMoreComplete();
			//show result
			this.activity.errorView.setVisibility(View.GONE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
		} else {
			// A null result counts as failure: the error view replaces the list even when earlier
			// pages had loaded.
			this.activity.listView.setVisibility(View.GONE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.errorView.setVisibility(View.VISIBLE);
		}		
	}

}
