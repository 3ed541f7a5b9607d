/*
 * Shows a scan's result as a short toast on the UI thread.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;

class ScanResultToast implements Runnable {

	final ScanResultCallback callback;

	final int count;

	ScanResultToast(ScanResultCallback callback, int songCount) {
		this.callback = callback;
		this.count = songCount;
	}

	@Override
	public void run() {
		// Zero songs gets its own message. Otherwise getString(id, count) puts the count into the
		// result text, for example 12 for twelve songs.
		if (count == 0) {
			Toast.makeText(callback.task.activity, callback.task.activity.getString(StringResourceIds.toast_no_music_scanned), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(callback.task.activity, String.format(callback.task.activity.getString(StringResourceIds.toast_scan_music_result, count)),
					Toast.LENGTH_SHORT).show();
		}
	}

}
