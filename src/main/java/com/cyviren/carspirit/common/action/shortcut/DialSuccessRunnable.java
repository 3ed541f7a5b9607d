/*
 * Runs on the UI thread after onShow and redraws the call log activity's results from the action's
 * searcher.
 */
package com.cyviren.carspirit.common.action.shortcut;

class DialSuccessRunnable implements Runnable {
	final DialCallback callback;
	DialSuccessRunnable( DialCallback callback ) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.showResults( callback.activity.action.getSearcher() );
	}
}
