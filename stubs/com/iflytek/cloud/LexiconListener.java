/* Stand-in for the iFlytek MSC SDK's LexiconListener: told on the main thread that a lexicon was stored (error null). */
package com.iflytek.cloud;

public interface LexiconListener {

    void onLexiconUpdated(String lexiconId, SpeechError error);
}
