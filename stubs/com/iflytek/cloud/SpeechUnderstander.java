/*
 * Stand-in for the iFlytek MSC SDK's SpeechUnderstander: the words said come as text through
 * setNextUtterance (from a run or test); the audio the app writes carries them (see
 * ListeningSession). The answer is the semantic JSON the cloud gives: "call <contact>" (a name of
 * the uploaded "contact" lexicon, or a number), "navigate to <place>", else rc 4 with the text.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class SpeechUnderstander {

    private static final AtomicReference<String> nextUtterance = new AtomicReference<String>();

    private final Map<String, String> params = new HashMap<String, String>();
    private ListeningSession session = null;

    /** Hands in what the user says next to an understander (kept until a session hears it). */
    public static void setNextUtterance(String text) {
        nextUtterance.set(text);
    }

    public static SpeechUnderstander createUnderstander(Context context, InitListener listener) {
        SpeechUnderstander understander = new SpeechUnderstander();
        SpeechEngine.reportInit(listener);
        return understander;
    }

    public boolean setParameter(String key, String value) {
        SpeechEngine.setParameter(params, key, value);
        return true;
    }

    public synchronized int startUnderstanding(final SpeechUnderstanderListener listener) {
        if (session != null) {
            session.cancel();
        }
        session = new ListeningSession(params) {
            @Override
            String takeUtterance() {
                return nextUtterance.getAndSet(null);
            }

            @Override
            void volumeChanged(int volume, byte[] data) {
                listener.onVolumeChanged(volume, data);
            }

            @Override
            void beginOfSpeech() {
                listener.onBeginOfSpeech();
            }

            @Override
            void endOfSpeech() {
                listener.onEndOfSpeech();
            }

            @Override
            void result(String utterance) {
                listener.onResult(new UnderstanderResult(SpeechEngine.semanticJson(utterance)));
            }

            @Override
            void error(SpeechError error) {
                listener.onError(error);
            }
        };
        session.start();
        return 0;
    }

    public int writeAudio(byte[] data, int offset, int length) {
        ListeningSession current;
        synchronized (this) {
            current = session;
        }
        return current != null ? current.write(data, offset, length) : -1;
    }
}
