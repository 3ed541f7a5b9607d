/*
 * Timer task that posts the stored recognized command when the text understander has not answered
 * within the owner's delay.
 */
package com.cyviren.voiceservice.commander;

import com.cyviren.utils.VLog;
import com.cyviren.command.VoiceCommand;

import java.util.TimerTask;

class DelayedEmitTask extends TimerTask {

    final VoiceCommand result;
    final HybridCommander owner;

    DelayedEmitTask(HybridCommander owner, VoiceCommand result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (owner) {
            VLog.debug("VoiceCommanderHybrid", "Msc command is emitted after a delay.");
            // Clearing speaking under the owner's lock makes UnderstandResultListener ignore a
            // later answer, so only one result is emitted.
            owner.speaking = false;
            owner.postResult(result);
            owner.cancelTimer();
        }
    }

}
