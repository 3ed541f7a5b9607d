/*
 * Maps the dial callback's show and hide events onto UI-thread runnables: onShow redraws the
 * activity's results and onHide scrolls to the selected entry.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.calllog.CallLogDialCallback;

class DialCallback implements CallLogDialCallback {
	final CallLogDialActionActivity activity;
	DialCallback( CallLogDialActionActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onShow() {
		activity.runOnUiThread( new DialSuccessRunnable( this ) );
	}

	@Override
	public void onHide() {
		activity.runOnUiThread( new DialFailRunnable( this ) );
	}
}
