package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class LocalMediaDialogRescanListener implements DialogInterface.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalMediaDialogRescanListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Lets the user choose the folders; the scan starts when the chooser returns them.
		activity.openFolderChooser();
	}

}
