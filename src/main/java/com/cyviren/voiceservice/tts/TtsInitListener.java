/*
 * Receives the engine's init callback and stores its success flag in DefaultTts.ready, which gates
 * every engine call.
 */
package com.cyviren.voiceservice.tts;

import com.iflytek.tts.TtsService.Tts;
import com.cyviren.utils.VLog;

class TtsInitListener implements Tts.OnTtsInitListener {

    final DefaultTts tts;

    TtsInitListener(DefaultTts tts) {
        this.tts = tts;
    }

    @Override
    public void onInitComplete(Tts engine, boolean ready) {
        VLog.debug("DefaultTts", "TTS engine init complete");
        tts.ready = ready;
    }
}
