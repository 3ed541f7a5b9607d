package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class LocalMediaDialogRescanListener implements DialogInterface.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalMediaDialogRescanListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This button only rebuilds the song list view; it starts no scan.
		activity.openFolderChooser();
	}

}
