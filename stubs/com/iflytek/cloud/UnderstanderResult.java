/* Stand-in for the iFlytek MSC SDK's UnderstanderResult: holds the semantic JSON the understander stand-in computed. */
package com.iflytek.cloud;

public class UnderstanderResult {

    private final String resultString;

    public UnderstanderResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
