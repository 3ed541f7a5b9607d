/*
 * Receives recognizer results for a HybridCommander, fills in call numbers from the owner's
 * contact matcher, and then either posts the result at once or sends it through the owner's
 * understand step, all while holding the owner's lock.
 */
package com.cyviren.voiceservice.commander;

import com.cyviren.command.CallCommand;
import com.cyviren.command.VoiceCommand;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.voiceservice.base.ResultListener;

import java.util.ArrayList;

class CallListener implements ResultListener {

    final HybridCommander owner;

    CallListener(HybridCommander owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(VoiceCommand result) {
        synchronized (owner) {
            if (result.getType().equals("CALL")) {
                // The cast relies on every result of type CALL being a CallCommand.
                populateCallArgs((CallCommand) result);
            }

            if (owner.shouldDeliverNow(result)) {
                owner.handleResult(result);
            } else {
                owner.postResult(result);
            }
        }

    }

    private void populateCallArgs(CallCommand result) {
        if (!result.hasName() && result.hasNumbers()) {
            // Only the first number is looked up. Any matches replace the whole number list in
            // match order, and an empty match list leaves the recognized numbers as they were.
            ArrayList<RecognitionItem> replacements = owner.commandExecutor.findSimilar(result.getFirstNumber());
            if (!replacements.isEmpty()) {
                ArrayList<String> numbers = new ArrayList<String>();
                for (RecognitionItem rep : replacements) {
                    numbers.add(rep.getText());
                }
                result.setNumbers(numbers);
            }
        }
    }
}
