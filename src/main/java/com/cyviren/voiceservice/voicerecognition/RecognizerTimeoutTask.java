/*
 * Fires when a recognition session exceeds its timeout. It clears the start-pending flag, stops
 * the recognizer, and reports error 20004 through onError only when no result has been stored.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;

import java.util.TimerTask;

class RecognizerTimeoutTask extends TimerTask {
	final RecognizerThread worker;
	
	RecognizerTimeoutTask(RecognizerThread worker) {
		super();
		
		this.worker = worker;
	}
	
    @Override
    public void run() {
        VLog.debug("AbstractRecognizer", "time out");

        this.worker.recognizer.mIsRecognizeStartPending = false;
        this.worker.recognizer.Stop();
        if (this.worker.recognizer.mRecognitionResult.isEmpty()) {
            this.worker.recognizer.onError(20004);
        }
    }
}
