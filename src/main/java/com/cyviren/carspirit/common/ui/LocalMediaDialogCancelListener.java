/*
 * Click handler for the cancel choice of a local media dialog; a click changes no state in the
 * activity.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class LocalMediaDialogCancelListener implements DialogInterface.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalMediaDialogCancelListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
