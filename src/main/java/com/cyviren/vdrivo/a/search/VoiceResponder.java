/*
 * Shows and speaks the responses of result sources, but only while the voice commander action is
 * running and the token matches the current session.
 */
package com.cyviren.vdrivo.a.search;

import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.callback.ValueListener;

class VoiceResponder implements ValueListener {

	final VoiceCommanderAction action;
	
	VoiceResponder(VoiceCommanderAction action) {
		this.action = action;
	}
	
    @Override
    public void update(String text, int token) {
    	synchronized (action) {			
			// Checks the token and then delegates with the same text for display and speech; the
			// delegate repeats the check under the same reentrant lock.
			if (action.isCurrentToken(token)) { 
				update(text, text, token);
			} 
		}
    }

    @Override
    public void update(String displayText, String ttsText, int token) {
    	synchronized (action) {			
			if (action.running) {
				if (action.isCurrentToken(token)) {
					action.voiceListener.showTranscript(displayText);
					// A null ttsText shows the display text without speaking anything.
					if (ttsText != null) {
                        ServiceLocator.getContactsProvider().startTTS(ttsText, null);
                    }
				}
			} 
		}
    }
}
