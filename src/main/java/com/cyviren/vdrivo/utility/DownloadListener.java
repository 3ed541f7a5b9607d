/*
 * Callbacks an AppDownload reports to: percent progress, end of download and cancellation.
 */
package com.cyviren.vdrivo.utility;

public interface DownloadListener {
	
	void onProgress(int progress);
	void onDownloadEnded();
	void onCancelled();

}
