/*
 * Runs the search item at a clicked list index, taken from the SearchController given at
 * construction.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.carspirit.common.ui.ItemClickCallback;
import com.cyviren.vdrivo.datasearch.SearchController;

class NavigationItemClickListener implements ItemClickCallback {
    final InstanceVoiceNavigationActionActivity activity;

    final SearchController searchResult;

    NavigationItemClickListener(InstanceVoiceNavigationActionActivity activity,
            SearchController searchResult) {
        this.activity = activity;
        this.searchResult = searchResult;
    }

    @Override
    public void onItemClick(int index) {
        // A null controller or an index outside 0..size-1, such as -1 or size, is ignored instead
        // of throwing. With 3 items, only indexes 0, 1 and 2 run anything.
        if (searchResult != null && index >= 0
                && index < searchResult.getItems().size()) {
            searchResult.getItems().get(index).execute();
        }
    }

}
