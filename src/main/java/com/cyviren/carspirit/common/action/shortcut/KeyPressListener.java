/*
 * Decides which hardware keys the picture action consumes.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.core.device.KeyListener;

class KeyPressListener implements KeyListener {
	final TakePictureShortcutAction action;

	KeyPressListener( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public boolean onKeyPressed( int key ) {
		boolean accepted = false;
		// Only key 1005 is reported as handled; every other key returns false, so it is not
		// consumed here.
		switch ( key ) {
			case 1005:
				accepted = true;
				break;
			default:
				break;
		}
		return accepted;
	}
}
