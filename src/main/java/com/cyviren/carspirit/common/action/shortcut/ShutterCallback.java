/*
 * Shutter callback passed to takePicture. onShutter does nothing, so the shutter moment triggers
 * no work.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.hardware.Camera;

class ShutterCallback implements Camera.ShutterCallback {
	final TakePictureShortcutAction action;

	ShutterCallback( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void onShutter() { }
}
