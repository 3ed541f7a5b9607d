/*
 * Starts a new listening session on the voice commander action once a spoken prompt ends, which
 * also advances the session token.
 */
package com.cyviren.vdrivo.a.search;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class TtsCompletionListener implements TtsSpeakOverListener {

	final VoiceCommanderAction action;
	
	TtsCompletionListener(VoiceCommanderAction action) {
		this.action = action;
	}
	
    @Override
    public void onSpeakOver() {
        action.startListening();
    }
}
