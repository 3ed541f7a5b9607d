/*
 * Refresh button of the search screen: it swaps the list and error view for the loading bar, then
 * sets page to 0 and calls loadNextPage.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class SearchRefreshClickListener implements View.OnClickListener {

	final SearchChannelAlbumActivity activity;
	
	SearchRefreshClickListener(SearchChannelAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//refresh UI
		this.activity.listView.setVisibility(View.GONE);
		this.activity.loadingBar.setVisibility(View.VISIBLE);
		this.activity.errorView.setVisibility(View.GONE);
		
		//restart from the first page
		this.activity.page = 0;
		// The album list is left as it is here, unlike SearchTextWatcher, which clears it before
		// the same reset.
		this.activity.loadNextPage();
	}

}
