/*
 * Stand-in for the iFlytek MSC SDK's SpeechRecognizer: the words said come as text through
 * setNextUtterance (from a run or test); the audio the app writes carries them (see
 * ListeningSession). With a grammar set ("local_grammar" or "cloud_grammar") the result holds the
 * grammar or lexicon entries that match, with confidences, or is error 20005 when none does;
 * without one it is the dictated text. buildGrammar and updateLexicon keep what the app gave.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class SpeechRecognizer {

    private static final AtomicReference<String> nextUtterance = new AtomicReference<String>();

    private final Map<String, String> params = new HashMap<String, String>();
    private ListeningSession session = null;

    /** Hands in what the user says next to a recognizer (kept until a session hears it). */
    public static void setNextUtterance(String text) {
        nextUtterance.set(text);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        SpeechEngine.reportInit(listener);
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        SpeechEngine.setParameter(params, key, value);
        return true;
    }

    public synchronized int startListening(final RecognizerListener listener) {
        cancel();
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
                String grammarId;
                synchronized (params) {
                    grammarId = params.get("local_grammar") != null ? params.get("local_grammar") : params.get("cloud_grammar");
                }
                SpeechEngine.Grammar grammar = SpeechEngine.grammar(grammarId);
                if (grammar == null) {
                    listener.onResult(new RecognizerResult(SpeechEngine.dictationJson(utterance)), true);
                    return;
                }
                List<SpeechEngine.Candidate> candidates = SpeechEngine.match(grammar, utterance);
                if (candidates.isEmpty()) {
                    listener.onError(new SpeechError(SpeechError.NO_MATCH, "无匹配结果"));
                } else {
                    listener.onResult(new RecognizerResult(SpeechEngine.grammarJson(candidates)), true);
                }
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

    public synchronized void stopListening() {
        if (session != null) {
            session.stop();
        }
    }

    public synchronized void cancel() {
        if (session != null) {
            session.cancel();
            session = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** Keeps the grammar; the listener gets its id ("!grammar" name) on the main thread. */
    public int buildGrammar(String grammarType, String grammarContent, final GrammarListener listener) {
        final String grammarId = SpeechEngine.buildGrammar(grammarContent);
        SpeechEngine.post(new Runnable() {
            @Override
            public void run() {
                listener.onBuildFinish(grammarId,
                        grammarId != null ? null : new SpeechError(SpeechError.INVALID_GRAMMAR, "语法错误"));
            }
        });
        return 0;
    }

    /** Keeps the lexicon (one word a line) under its name; the listener is told on the main thread. */
    public int updateLexicon(final String lexiconName, String lexiconContent, final LexiconListener listener) {
        SpeechEngine.putLexicon(lexiconName, lexiconContent);
        SpeechEngine.post(new Runnable() {
            @Override
            public void run() {
                listener.onLexiconUpdated(lexiconName, null);
            }
        });
        return 0;
    }
}
