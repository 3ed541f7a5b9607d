/*
 * Confirm button handler for a local media dialog: a click starts a scan through
 * LocalMediaPlaybackActivity.launchScan with its flag set to true.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class LocalMediaDialogConfirmListener implements DialogInterface.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalMediaDialogConfirmListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LocalMediaPlaybackActivity.launchScan(activity, true);
	}

}
