/*
 * Runs when a local media dialog is dismissed and resets the activity's requested orientation to
 * unspecified, so the system chooses the orientation again instead of keeping any fixed one.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

class LocalMediaDialogDismissListener implements DialogInterface.OnDismissListener {

	final LocalMediaPlaybackActivity activity;

	LocalMediaDialogDismissListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

}
