/*
 * Runs on the UI thread and tells the grid adapter, reached through the callback, that its data
 * changed.
 */
package com.cyviren.carspirit.common.action.channel;

class NotifyDataSetChangedTask implements Runnable {

	final DownloadStatusCallback callback;
	
	NotifyDataSetChangedTask(DownloadStatusCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.adapter.notifyDataSetChanged();
	}

}
