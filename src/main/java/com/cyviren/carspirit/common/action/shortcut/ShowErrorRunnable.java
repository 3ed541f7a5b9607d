/*
 * Scrolls AllShortcutActionActivity to the controller's selected entry on the UI thread.
 * AllShortcutCallback.scrollToSelected posts it with the controller it read at call time.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.datasearch.SearchController;

class ShowErrorRunnable implements Runnable {
	final AllShortcutCallback callback;
	final SearchController searchController;
	ShowErrorRunnable( AllShortcutCallback callback, SearchController searchController ) {
		this.callback = callback;
		this.searchController = searchController;
	}

	@Override
	public void run() {
		callback.activity.scrollToSelected( searchController );
	}
}
