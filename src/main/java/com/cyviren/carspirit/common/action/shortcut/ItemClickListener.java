/*
 * Runs the search result at a clicked position by calling execute on it.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.carspirit.common.ui.ItemClickCallback;
import com.cyviren.vdrivo.datasearch.SearchController;

class ItemClickListener implements ItemClickCallback {
    final QuickNavigationActionActivity activity;
    final SearchController dataSource;

    ItemClickListener(QuickNavigationActionActivity activity, SearchController dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void onItemClick(int position) {
        // A null data source and out-of-range positions are ignored; for example, position 3 with
        // three items does nothing, because the valid indexes are 0 to 2.
        if (dataSource != null && position >= 0 && position < dataSource.getItems().size()) {
            dataSource.getItems().get(position).execute();
        }
    }

}
