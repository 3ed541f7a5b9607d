package com.cyviren.core.voicecore;

/**
 * A TTS interface to make system speaker speak text.
 * 
 */
public interface ContactsProvider {
	void startTTS(int stringId, TtsSpeakOverListener speakCallback);
	void startTTS(String text, int flag, TtsSpeakOverListener speakCallback);
	void startTTS(String text, TtsSpeakOverListener speakCallback);
	void stopTTS();
	TtsResourceSpec getTtsResource();
	void init();
	void stop();
	void release();
}
