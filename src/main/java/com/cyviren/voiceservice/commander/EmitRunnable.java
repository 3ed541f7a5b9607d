/*
 * Runs on the main thread through HybridCommander.postResult, stamping the result with the owner's
 * current mode code before handing it to the command listener.
 */
package com.cyviren.voiceservice.commander;

import com.cyviren.command.VoiceCommand;

class EmitRunnable implements Runnable {

    final VoiceCommand result;
    final HybridCommander owner;

    EmitRunnable(HybridCommander owner, VoiceCommand result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        result.setCode(owner.mode);
        owner.resultHandler.onCommand(result);
    }

}
