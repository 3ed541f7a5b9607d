/*
 * Redraws AllShortcutActionActivity from the given controller on the UI thread.
 * AllShortcutCallback.showResults posts it with the controller that was current when the event
 * arrived.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.datasearch.SearchController;

class ShowResultRunnable implements Runnable {
	final AllShortcutCallback callback;
	final SearchController searchController;
	ShowResultRunnable( AllShortcutCallback callback, SearchController searchController ) {
		this.callback = callback;
		this.searchController = searchController;
	}

	@Override
	public void run() {
		callback.activity.showResults( searchController );
	}
}
