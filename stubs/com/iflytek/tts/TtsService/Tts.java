/*
 * Stand-in for the iFlytek offline TTS engine (com.iflytek.tts.TtsService.Tts): it says nothing
 * aloud but records every text it is asked to say (getSpokenTexts, for a run or test), plays it
 * for setSpeakingMillis (0 by default: over at once) and then calls onSpeakOver. StopTts ends the
 * playing text without calling it back. Init succeeds at once.
 */
package com.iflytek.tts.TtsService;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Tts {

    public interface OnTtsListener {
        void onSpeakOver();
    }

    public interface OnTtsInitListener {
        void onInitComplete(Tts engine, boolean ready);
    }

    private static final List<String> spokenTexts = new ArrayList<String>();
    private static volatile long speakingMillis = 0;

    private final Timer timer = new Timer("Tts", true);
    private TimerTask playing = null;

    /** Every text the engines were asked to say, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (spokenTexts) {
            return new ArrayList<String>(spokenTexts);
        }
    }

    public static void clearSpokenTexts() {
        synchronized (spokenTexts) {
            spokenTexts.clear();
        }
    }

    /** How long saying a text takes; 0 ends it at once, inside StartTts. */
    public static void setSpeakingMillis(long millis) {
        speakingMillis = millis;
    }

    public Tts(Context context, String voiceName, OnTtsInitListener listener) {
        listener.onInitComplete(this, true);
    }

    public synchronized void StartTts(String text, int speed, final OnTtsListener listener) {
        StopTts();
        synchronized (spokenTexts) {
            spokenTexts.add(text);
        }
        if (speakingMillis <= 0) {
            listener.onSpeakOver();
            return;
        }
        playing = new TimerTask() {
            @Override
            public void run() {
                synchronized (Tts.this) {
                    if (playing != this) {
                        return;
                    }
                    playing = null;
                }
                listener.onSpeakOver();
            }
        };
        timer.schedule(playing, speakingMillis);
    }

    public synchronized void StopTts() {
        if (playing != null) {
            playing.cancel();
            playing = null;
        }
    }

    public synchronized boolean IsPlaying() {
        return playing != null;
    }
}
