/*
 * Receives the captured image bytes from the camera and hands them to the action. The action saves
 * them on a new thread and clears its taking-picture flag.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.hardware.Camera;

import com.cyviren.utils.VLog;

class PictureTakenCallback implements Camera.PictureCallback {
	final TakePictureShortcutAction action;

	PictureTakenCallback( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void onPictureTaken( byte[] bytes, Camera camera ) {
		action.onPictureData( bytes );
		VLog.debug( TakePictureShortcutAction.TAG, "take picture" );
	}
}
