/*
 * Stop button handler for the scan progress dialog.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class LocalMediaDialogStopListener implements DialogInterface.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalMediaDialogStopListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The flag makes LocalMediaScanTask return at its next check, and clearing progressDialog
		// keeps ScanResultCallback from dismissing it again.
		activity.scanCancelled = true;
		activity.progressDialog = null;
		dialog.dismiss();
	}

}
