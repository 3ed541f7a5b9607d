package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.ui.ReadyCallback;

/**
 * A retry loads the page after the last successful one, which is the page that failed.
 */
class SearchRetryListener implements ReadyCallback {

	final SearchChannelAlbumActivity activity;
	
	SearchRetryListener(SearchChannelAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReady() {
		this.activity.loadNextPage();
	}

}
