/* Stand-in for the iFlytek MSC SDK's RecognizerResult: holds the result JSON the recognizer stand-in computed. */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
