/*
 * Receives volume levels and the end-of-speech signal during recognition.
 */
package com.cyviren.voiceservice.base;

public interface RecognitionListener {

	public void onVolumeChanged(int volume);
	public void onEndOfSpeech();
}
