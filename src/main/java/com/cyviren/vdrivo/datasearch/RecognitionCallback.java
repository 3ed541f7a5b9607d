/*
 * Bridges recognizer events to the owning SpeechSearch: each event plays a numbered state sound
 * through owner.settings (1 begin, 2 end, 3 results, 4 no results), and results or errors are
 * posted as tasks to owner.handler instead of running the owner's handlers inside the callback.
 */
package com.cyviren.vdrivo.datasearch;

import java.util.ArrayList;

class RecognitionCallback implements com.cyviren.core.voicecore.ResultCallback {

    final SpeechSearch owner;

    RecognitionCallback(SpeechSearch s) {
        owner = s;
    }

    @Override
    public void onResults() {
        // The sound plays at once, while the result lookup waits for the posted ReadyTask to run.
        owner.settings.play(3);
        owner.handler.post(new ReadyTask(this));
    }

    @Override
    public void onBegin() {
        owner.settings.play(1);
    }

    @Override
    public void onEnd() {
        owner.settings.play(2);
    }

    @Override
    public void onError(int error) {
        ArrayList<com.cyviren.core.voicecore.RecognitionItem> results = owner.recognizer.GetResults();
        // An error that still has results is ignored here, so onError runs only when nothing was
        // recognized.
        if ((results == null || results.isEmpty())) {
            owner.settings.play(4);
            owner.handler.post(new NoResultsTask(this, error));
        }
    }
}
