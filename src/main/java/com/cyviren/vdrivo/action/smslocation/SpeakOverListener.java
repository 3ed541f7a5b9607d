/*
 * Marks the wait prompt finished and announces at once if the search is already idle; otherwise
 * useResult announces when results arrive.
 */
package com.cyviren.vdrivo.action.smslocation;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class SpeakOverListener implements TtsSpeakOverListener {

    final SmsLocationFinder owner;

    SpeakOverListener(SmsLocationFinder smsLocationFinder) {
        owner = smsLocationFinder;
    }

    @Override
    public void onSpeakOver() {
        owner.speechDone = true;
        if (!owner.searching) {
            owner.announceResults();
        }
    }

}
