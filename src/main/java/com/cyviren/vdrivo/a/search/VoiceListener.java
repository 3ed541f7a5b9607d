/*
 * Receives the transcript and the recognized command text to show during a voice session;
 * startListening clears both by passing empty text.
 */
package com.cyviren.vdrivo.a.search;

public interface VoiceListener {
	void showTranscript(String text);
	void showCommand(String text);	
}
