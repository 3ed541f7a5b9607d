/*
 * Turns the engine's speak-over callback into a main-thread SpeakOverRunnable. It captures the
 * text current at callback time, so a completion that arrives after a newer startTTS is ignored.
 */
package com.cyviren.voiceservice.tts;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.tts.TtsService.Tts;

class SpeakOverListener implements Tts.OnTtsListener {

    final DefaultTts tts;

    SpeakOverListener(DefaultTts tts) {
        this.tts = tts;
    }

    @Override
    public void onSpeakOver() {
        new Handler(Looper.getMainLooper()).post(new SpeakOverRunnable(this, tts.mSpeakingText));
    }
}
