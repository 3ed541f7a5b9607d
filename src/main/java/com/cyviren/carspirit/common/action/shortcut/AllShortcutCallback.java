/*
 * Bridges search events to AllShortcutActionActivity. Each event reads the action's current
 * SearchController and posts a runnable to the UI thread that either redraws the list or scrolls
 * it to the selection.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.datasearch.SearchController;

class AllShortcutCallback implements ShortcutListener {
	final AllShortcutActionActivity activity;
	AllShortcutCallback( AllShortcutActionActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void showResults() {
		SearchController searchController = activity.action.getSearchController();
		activity.runOnUiThread( new ShowResultRunnable( this, searchController ) );
	}

	@Override
	public void scrollToSelected() {
		SearchController searchController = activity.action.getSearchController();
		activity.runOnUiThread( new ShowErrorRunnable( this, searchController ) );	
	}
}
