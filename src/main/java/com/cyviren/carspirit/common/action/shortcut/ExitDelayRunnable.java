/*
 * Exits the picture action, which closes its camera, when the delayed timeout posted by run fires.
 */
package com.cyviren.carspirit.common.action.shortcut;

class ExitDelayRunnable implements Runnable {
	final TakePictureShortcutAction action;

	ExitDelayRunnable( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void run() {
		action.exit();
	}
}
