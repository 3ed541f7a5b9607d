/*
 * Media scanner callback that saveBitmap passes to scanFile. onScanCompleted does nothing, so the
 * end of a scan triggers no further work.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final TakePictureShortcutAction action;

	ScanCompletedListener( TakePictureShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void onScanCompleted( String path, Uri uri ) { }
}
