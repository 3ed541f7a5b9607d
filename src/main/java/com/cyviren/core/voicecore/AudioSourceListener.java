package com.cyviren.core.voicecore;

public interface AudioSourceListener {
	void onStartRecord();
	
	void onStopRecord();
	
	/**
	 * Put the audio data to the listener.
	 * @param data audio data
	 * @param size number of size
	 */
	public int PutAudio(byte[] data, int size);
}
