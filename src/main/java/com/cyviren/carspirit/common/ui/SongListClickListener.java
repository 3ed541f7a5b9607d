/*
 * Opens a song list dialog over the activity's song provider.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class SongListClickListener implements View.OnClickListener {

	final MediaPlaybackActivity activity;

	SongListClickListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SongListDialog dialog = new SongListDialog(activity);
		dialog.setPlayer(activity.songProvider);
		dialog.setSongSelectedListener(new SongSelectListener(this));
		dialog.setOnDismissListener(new SongListDismissListener(this));
		// While the dialog is open it receives the progress refreshes, and SongListDismissListener
		// clears this field when it closes.
		activity.progressListener = dialog;
		dialog.show();
	}

}
