/*
 * Receives the song count from the local song provider after a scan. It closes the progress dialog
 * if it is still showing, clears it and posts a result toast on the UI thread.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.action.channel.localmusic.SongCountListener;

class ScanResultCallback implements SongCountListener {

	final LocalMediaScanTask task;

	ScanResultCallback(LocalMediaScanTask task) {
		this.task = task;
	}

	@Override
	public void onSongCountLoaded(int songCount) {
		if (task.activity.progressDialog != null && task.activity.progressDialog.isShowing()) {
			task.activity.progressDialog.dismiss();
		}

		task.activity.progressDialog = null;
		task.activity.runOnUiThread(new ScanResultToast(this, songCount));
	}

}
