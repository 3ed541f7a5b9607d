/*
 * Runnable that releases the recognizer's audio focus on the channel reached through
 * SpeakOverListener. It then broadcasts the recognizer focus change and clears the channel's
 * pending action.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.vdrivo.audio.AudioFocusManager;

class ReleaseRecognizerTask implements Runnable {
    final SpeakOverListener owner;

    ReleaseRecognizerTask(SpeakOverListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.channel.recognizer.abandonFocus();
        AudioFocusManager.sendFocusBroadcast(
                this.owner.channel.mContext,
                "com.cyviren.vdrivo.OccupiedByRecognizer", false);
        this.owner.channel.pendingAction = null;
    }
}
