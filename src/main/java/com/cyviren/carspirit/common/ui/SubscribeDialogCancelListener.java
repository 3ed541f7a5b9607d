/*
 * Cancel handler for the download-all dialog; a click makes no change to the channel or its
 * subscription.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class SubscribeDialogCancelListener implements DialogInterface.OnClickListener {

	final OnlineMediaPlaybackActivity activity;

	SubscribeDialogCancelListener(OnlineMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
