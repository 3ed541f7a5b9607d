/*
 * Runnable that RecognitionCallback.onError posts to the owner's handler when recognition yields
 * nothing, deferring the owner's error handling to that handler's looper.
 */
package com.cyviren.vdrivo.datasearch;

class NoResultsTask implements Runnable {

    final RecognitionCallback callback;

    final int errorCode;

    NoResultsTask(RecognitionCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // Passes the recognizer's error code unchanged to onError.
        callback.owner.onError(errorCode);
    }
}
