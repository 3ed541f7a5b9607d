/*
 * Base for speech output. startTTS stops any current utterance, records the new text as
 * mSpeakingText, registers the caller's speak-over listener keyed by that text and hands the text
 * to internal_startTTS. onSpeakOver fires and removes only the listener for the current text and
 * then clears it, so each utterance notifies its listener once, whether it ends, is stopped or is
 * replaced. Subclasses supply stopTTS, override internal_startTTS and call onSpeakOver when
 * playback ends, while the base internal_startTTS completes at once.
 */
package com.cyviren.voiceservice.tts;

import android.content.Context;

import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.TtsResourceSpec;
import com.cyviren.core.voicecore.TtsSpeakOverListener;

import java.util.HashMap;
import java.util.Map;

public abstract class TTS implements ContactsProvider {

    protected Context mContext = null;
    protected TtsResourceSpec mTtsResource = null;
    /**
     * Keyed by text, so starting the same text again before it ends replaces the earlier listener.
     */
    protected Map<String, TtsSpeakOverListener> mOnSpeakOverListenerList = new HashMap<String, TtsSpeakOverListener>();
    protected String mSpeakingText = null;

    public TTS(Context context, TtsResourceSpec ttsResource) {
        super();
        mContext = context;
        mTtsResource = ttsResource;
    }

    @Override
    public void init() {
        if (mTtsResource != null) {
            mTtsResource.init();
        }
    }

    @Override
    public void release() {
        stop();
        if (mTtsResource != null) {
            mTtsResource.release();
        }
    }

    @Override
    public void stop() {
        stopTTS();
        // Called even when nothing is playing, so a pending listener for the current text is
        // notified when speech is stopped.
        onSpeakOver();
    }

    @Override
    public TtsResourceSpec getTtsResource() {
        return mTtsResource;
    }

    @Override
    public void startTTS(String text, int speed, TtsSpeakOverListener onSpeakOverListener) {
        stop();

        if (text == null) {
            // A null text becomes empty and completes immediately, still notifying its listener.
            text = "";
        }
        updateSpeakingText(text);
        addOnSpeakOverListener(text, onSpeakOverListener);

        if (text == null || text.isEmpty()) {
            onSpeakOver();
        } else {
            internal_startTTS(text, speed);
        }
    }

    @Override
    public void startTTS(String text, TtsSpeakOverListener onSpeakOverListener) {
        // Speed 3 is used when the caller gives none.
        startTTS(text, 3, onSpeakOverListener);
    }

    @Override
    public void startTTS(int textId, TtsSpeakOverListener onSpeakOverListener) {
        startTTS(mTtsResource.getTtsText(textId), onSpeakOverListener);
    }

    protected void internal_startTTS(String text, int speed) {
        onSpeakOver();
    }

    protected void onSpeakOver() {

        TtsSpeakOverListener onSpeakOver = null;

        // A null mSpeakingText means the utterance already ended, so no listener fires.
        if (mSpeakingText != null) {
            synchronized (mOnSpeakOverListenerList) {
                if (!mOnSpeakOverListenerList.isEmpty()) {
                    onSpeakOver = mOnSpeakOverListenerList.get(mSpeakingText);
                    if (onSpeakOver != null) {
                        mOnSpeakOverListenerList.remove(mSpeakingText);
                    }
                }
            }
        }

        // Cleared before the listener runs, so a text the listener starts keeps its own listener.
        synchronized (this) {
            mSpeakingText = null;
        }
        if (onSpeakOver != null) {
            onSpeakOver.onSpeakOver();
        }
    }

    public boolean needExtraApk() {
        return false;
    }

    protected void addOnSpeakOverListener(String text,
                                          TtsSpeakOverListener onSpeakOverListener) {
        synchronized (mOnSpeakOverListenerList) {
            mOnSpeakOverListenerList.put(text, onSpeakOverListener);
        }
    }

    protected void updateSpeakingText(String text) {
        synchronized (this) {
            mSpeakingText = text;
        }
    }

}
