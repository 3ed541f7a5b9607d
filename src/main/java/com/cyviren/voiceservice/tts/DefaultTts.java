/*
 * Speech output backed by the iFlytek Tts engine, which reports readiness through TtsInitListener
 * and completion through SpeakOverListener. Until ready is true, starting speech completes at once
 * through onSpeakOver, stopTTS does nothing and isTTSSpeaking returns false.
 */
package com.cyviren.voiceservice.tts;

import android.content.Context;

import com.iflytek.tts.TtsService.Tts;
import com.cyviren.core.voicecore.TtsResourceSpec;

public class DefaultTts extends TTS {
    private Tts engine = null;
    /**
     * Written by TtsInitListener from the engine's init callback, and it stays false if init
     * reports failure.
     */
    boolean ready = false;
    protected Tts.OnTtsListener mOnDefaultTtsListener = null;
    private String voiceName = "";

    public DefaultTts(Context context, TtsResourceSpec ttsResource, String voiceName) {
        super(context, ttsResource);
        this.voiceName = voiceName;
    }

    @Override
    public void init() {
        super.init();

        createEngine();
        setupOnTtsSpeakOverListener();
    }

    @Override
    public void stopTTS() {
        if (ready) {
            engine.StopTts();
        }
    }

    public boolean isTTSSpeaking() {
        return ready && engine.IsPlaying();
    }

    @Override
    protected void internal_startTTS(String text, int nSpeed) {
        if (ready) {
            engine.StartTts(text, nSpeed, mOnDefaultTtsListener);
        } else {
            // Completing at once still fires and removes the caller's speak-over listener.
            onSpeakOver();
        }
    }

    private void createEngine() {
        engine = new Tts(mContext, voiceName, new TtsInitListener(this));
    }

    protected void setupOnTtsSpeakOverListener() {
        mOnDefaultTtsListener = new SpeakOverListener(this);
    }

}
