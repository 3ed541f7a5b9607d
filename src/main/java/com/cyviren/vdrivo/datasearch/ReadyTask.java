/*
 * Posted by RecognitionCallback.onResults, so the owner's results are fetched and passed to
 * onResultsReady on the handler's looper.
 */
package com.cyviren.vdrivo.datasearch;

class ReadyTask implements Runnable {

    final RecognitionCallback callback;

    ReadyTask(RecognitionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.onResultsReady(callback.owner.getResults());
    }
}
