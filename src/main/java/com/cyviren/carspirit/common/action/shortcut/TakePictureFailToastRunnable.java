/*
 * Shows the picture-failed toast on the main thread. saveBitmap posts it for any exception other
 * than an out-of-memory error, a failed file write included.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;

class TakePictureFailToastRunnable implements Runnable {
	final TakePictureShortcutAction action;

	TakePictureFailToastRunnable( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void run() {
		Toast.makeText( action.mContext, action.mContext.getString( StringResourceIds.toast_take_picture_fail ), Toast.LENGTH_SHORT ).show();
	}
}
