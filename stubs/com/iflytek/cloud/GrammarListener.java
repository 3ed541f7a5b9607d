/* Stand-in for the iFlytek MSC SDK's GrammarListener: told on the main thread that a grammar was built (error null) or not. */
package com.iflytek.cloud;

public interface GrammarListener {

    void onBuildFinish(String grammarId, SpeechError error);
}
