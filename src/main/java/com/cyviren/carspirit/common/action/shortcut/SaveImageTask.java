/*
 * Carries one capture's bytes onto a new thread and saves them there through the action's
 * synchronized saveBitmap.
 */
package com.cyviren.carspirit.common.action.shortcut;

class SaveImageTask implements Runnable {
	final TakePictureShortcutAction action;

	final byte[] bytes;

	SaveImageTask( TakePictureShortcutAction action, byte[] bytes ) {
		this.action = action;
		this.bytes = bytes;
	}

	@Override
	public void run() {
		action.saveBitmap( bytes );
	}
}
