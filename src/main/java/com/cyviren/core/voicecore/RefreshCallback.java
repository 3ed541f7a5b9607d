package com.cyviren.core.voicecore;

/**
 * Callback invoked on refresh.
 * 
 */
public interface RefreshCallback {
	void onRefreshFinished();
}
