package com.cyviren.core.voicecore;

/**
 * A callback interface for any component uses the Speech recognition engine.
 * 
 */
public interface ResultCallback {
	/**
	 * This method is called when recording is started by engine.
	 */
	void onBegin();
	
	/**
	 * Called when recognition ended with an error.
	 * @param errorCode the error code.
	 */
	void onError(int errorCode);
	
	/**
	 * Called when engine has stopped recording.
	 */
	void onEnd();
	
	/**
	 * Called when the recognition results are ready.
	 */
	void onResults();
}
