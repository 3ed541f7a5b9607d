package com.cyviren.command;

/**
 * Callback interface used to receive notification of progress.
 */
public interface ProgressCallback {

	/**
	 * Called when execution starts.
	 */
	public void onStart();

	/**
	 * Invoked to indicate execution progress.
	 * 
	 * @param progress
	 *            current progress
	 */
	public void onProgress(int progress);

}
