/*
 * Finishes CallLogDialActionActivity when the action reports that it has exited, so the screen
 * closes together with the action.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.ActionExitListener;

class FinishCallLogActivityCallback implements ActionExitListener {
	final CallLogDialActionActivity activity;
	FinishCallLogActivityCallback( CallLogDialActionActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onExit() {
		activity.finish();
	}
}
