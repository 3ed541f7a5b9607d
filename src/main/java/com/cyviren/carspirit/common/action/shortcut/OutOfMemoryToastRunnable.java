/*
 * Shows the out-of-memory toast. saveBitmap posts it to the main looper because saving runs on a
 * worker thread, and this keeps the toast on the main thread.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;

class OutOfMemoryToastRunnable implements Runnable {
	final TakePictureShortcutAction action;

	OutOfMemoryToastRunnable( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void run() {
		Toast.makeText( action.mContext, action.mContext.getString( StringResourceIds.toast_out_of_memory ), Toast.LENGTH_SHORT ).show();
	}
}
