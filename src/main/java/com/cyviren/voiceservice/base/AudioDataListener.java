/*
 * Adapts the audio source callback to an AudioRecognizer: each buffer passed to PutAudio goes to
 * the owner's onAudio, and start and stop notifications are ignored.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.core.voicecore.AudioSourceListener;

class AudioDataListener implements AudioSourceListener {

    final AudioRecognizer owner;

    AudioDataListener(AudioRecognizer audioRecognizer) {
        this.owner = audioRecognizer;
    }

    @Override
    public void onStopRecord() {
    }

    @Override
    public void onStartRecord() {
    }

    @Override
    public int PutAudio(byte[] buf, int size) {
        this.owner.onAudio(buf, size);
        return 0;
    }

}
