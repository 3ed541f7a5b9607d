/*
 * Receives text understander answers while the owner is awaiting one. It posts either the answer
 * or, for DUMMY and ERROR answers, the stored recognized command, and then resets the owner.
 * Answers arriving after the timer fired or after a reset are dropped.
 */
package com.cyviren.voiceservice.commander;

import com.cyviren.command.VoiceCommand;
import com.cyviren.voiceservice.base.ResultListener;

class UnderstandResultListener implements ResultListener {

    final HybridCommander owner;

    UnderstandResultListener(HybridCommander owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(VoiceCommand result) {
        synchronized (owner) {
            if (owner.speaking) {
                if (owner.isSpeakableResult(result)) {
                    owner.postResult(result);
                } else {
                    owner.postResult(owner.lastResult);
                }
                owner.reset();
            }
        }
    }

}
