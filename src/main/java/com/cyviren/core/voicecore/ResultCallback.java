package com.cyviren.core.voicecore;

/**
 * A callback interface for any component uses the Speech recognition engine.
 * 
 */
public interface ResultCallback {
	/**
	 * This method is called when recording is started by engine.
	 */
	void start();
	
	/**
	 * A volume value is passed out when it is estimated.
	 * @param volume the estimated volume.
	 */
	void setVolume(int volume);
	
	/**
	 * Called when engine has stopped recording.
	 */
	void stop();
	
	/**
	 * Called when engine has stopped recording, because cancellation was requested.
	 */
	void cancel();
}
