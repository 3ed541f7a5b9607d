/*
 * Executes the SearchController item at the clicked list position.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.vdrivo.datasearch.SearchController;

class ActionItemClickListener implements ItemClickCallback {
    final SearchResultActivity listener;
    final SearchController actionSource;

    ActionItemClickListener(SearchResultActivity activity, SearchController controller) {
        listener = activity;
        actionSource = controller;
    }

    @Override
    public void onItemClick(int position) {
        // A null controller and out-of-range positions are ignored; for example, position 5 is
        // skipped when the list holds 5 items.
        if (actionSource != null && position >= 0 && position < actionSource.getItems().size()) {
            actionSource.getItems().get(position).execute();
        }
    }
}
