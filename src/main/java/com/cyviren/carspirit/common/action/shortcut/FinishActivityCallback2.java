package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.ActionExitListener;

/**
 * Closes the call log activity when its action exits.
 */
class FinishActivityCallback2 implements ActionExitListener {
	final CallLogDialActionActivity activity;
	FinishActivityCallback2( CallLogDialActionActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onExit() {
		activity.finish();
	}
}
