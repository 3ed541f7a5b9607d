/*
 * Forwards recognizer control events to the owner's progress callback: volume levels go to
 * onProgress, and end of speech triggers onStart.
 */
package com.cyviren.voiceservice.commander;

import com.cyviren.voiceservice.base.RecognitionListener;

class ControlListener implements RecognitionListener {

    final HybridCommander owner;

    ControlListener(HybridCommander owner) {
        this.owner = owner;
    }

    @Override
    public void onVolumeChanged(int v) {
        owner.stateHandler.onProgress(v);
    }

    @Override
    public void onEndOfSpeech() {
        owner.stateHandler.onStart();
    }

}
