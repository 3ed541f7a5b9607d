/*
 * Editor action listener for the search field: it returns true only for the search key, consuming
 * that action without starting a search here; other actions return false and get the default
 * handling.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener  {

	final SearchChannelAlbumActivity activity;
	
	SearchEditorActionListener(SearchChannelAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // consume the search action
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return true;
        }
        
        return false;
    }
	
}
