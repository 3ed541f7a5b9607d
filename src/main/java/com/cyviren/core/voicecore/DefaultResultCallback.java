package com.cyviren.core.voicecore;

/**
 * Every method is a no-op; used until a caller passes its own callback.
 */
public class DefaultResultCallback implements ResultCallback {
    @Override
    public void onBegin() {
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onResults() {
    }
}
