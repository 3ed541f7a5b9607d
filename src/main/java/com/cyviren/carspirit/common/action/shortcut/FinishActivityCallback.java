/*
 * Finishes AllShortcutActionActivity when the action reports that it has exited, so the screen
 * closes together with the action.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.ActionExitListener;

class FinishActivityCallback implements ActionExitListener {
	final AllShortcutActionActivity activity;
	FinishActivityCallback( AllShortcutActionActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onExit() {
		activity.finish();
	}
}
