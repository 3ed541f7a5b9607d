/*
 * Restarts the album search on each text change: non-empty text becomes the new keyword, page and
 * the album list are reset and the first page is loaded, while null or empty text only clears the
 * results and shows the empty list.
 */
package com.cyviren.carspirit.common.action.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	final SearchChannelAlbumActivity activity;
	
	SearchTextWatcher(SearchChannelAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// start a new search
		if (s != null && !s.toString().isEmpty()) {
			//refresh UI
			this.activity.listView.setVisibility(View.GONE);
			this.activity.loadingBar.setVisibility(View.VISIBLE);
			this.activity.errorView.setVisibility(View.GONE);
			
			this.activity.page = 0;
			this.activity.keyword = s.toString();
			// Clearing before the load keeps the previous keyword's results from mixing with the
			// new ones, since AlbumSearchUpdateListener appends to this list.
			this.activity.albums.clear();
			this.activity.adapter.notifyDataSetChanged();
			
			this.activity.loadNextPage();
		} else {
			// Null or empty text sends no request at all.
			this.activity.albums.clear();
			this.activity.adapter.notifyDataSetChanged();

			//display empty
			this.activity.errorView.setVisibility(View.GONE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Only onTextChanged reacts; these two callbacks are required by TextWatcher and left empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

}
