/*
 * Runs on the UI thread after onHide and scrolls the call log activity to the searcher's selected
 * entry.
 */
package com.cyviren.carspirit.common.action.shortcut;

class DialFailRunnable implements Runnable {
	final DialCallback callback;
	DialFailRunnable( DialCallback callback ) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.scrollToSelected( callback.activity.action.getSearcher() );
	}
}
