package com.cyviren.core.voicecore;

/**
 * TTS speak over listener interface 
 *
 */
public interface TtsSpeakOverListener {
	void onSpeakOver();
}
