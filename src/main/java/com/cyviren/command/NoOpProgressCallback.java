package com.cyviren.command;

/**
 * ProgressCallback that does nothing.
 */
public class NoOpProgressCallback implements ProgressCallback {

	/**
	 * Use where a progress callback is required but progress is not reported.
	 */
	@Override
	public void onStart() {
		// This space intentionally left blank
	}

	@Override
	public void onProgress(int progress) {
		// This space intentionally left blank
	}

}
