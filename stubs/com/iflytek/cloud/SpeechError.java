/* Stand-in for the iFlytek MSC SDK's SpeechError: an error code with its description. */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** Nothing was said before the front end point (vad_bos) or before listening stopped. */
    static final int NO_SPEECH = 10118;
    /** The audio matched no entry of the grammar. */
    static final int NO_MATCH = 20005;
    /** The grammar given to buildGrammar has no rule. */
    static final int INVALID_GRAMMAR = 20009;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return description + ".(错误码:" + errorCode + ")";
    }
}
