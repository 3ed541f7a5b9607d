/*
 * Voice listener that ignores transcript and command text; VoiceCommanderAction uses it until a
 * real listener is set.
 */
package com.cyviren.vdrivo.a.search;

public class NoOpVoiceListener implements VoiceListener {

	@Override
	public void showTranscript(String text) {
		// No Op	
		
	}

	@Override
	public void showCommand(String text) {
		//No Op	
	}

	
	
}
