/*
 * Body of the recognizer's worker thread. It first wakes the caller waiting in
 * AbstractRecognizer.Start. It then arms a fresh Timer that runs RecognizerTimeoutTask after
 * mRecognizeTimeout milliseconds and runs recognition until DoRecognize returns. Finally it clears
 * the pending flag and, under the stop lock, nulls the thread field and wakes any waiter in Stop.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;

import java.util.Timer;

class RecognizerThread implements Runnable {
	final AbstractRecognizer recognizer;
	final Object lock;
	
	RecognizerThread(AbstractRecognizer recognizer, Object lock) {
		this.recognizer = recognizer;
		this.lock = lock;
	}

	@Override
    public void run() {
        synchronized (lock) {
            lock.notifyAll();
        }
        this.recognizer.stopRecognizeWorkerThreadTimer();
        this.recognizer.mRecognizeWorkerThreadTimer = new Timer(true);
        this.recognizer.mRecognizeWorkerThreadTimer.schedule(new RecognizerTimeoutTask(this), this.recognizer.mRecognizeTimeout);

        this.recognizer.recognizeWorkerThread();

        this.recognizer.mIsRecognizeStartPending = false;
        synchronized (this.recognizer.waitForRecognizerThreadStop) {
        	// Nulled under the lock that waitForWorkerThreadExit checks, so Stop either sees null
        	// and skips the wait or is woken here.
        	this.recognizer.mRecognizerThread = null;
            VLog.debug("AbstractRecognizer", "exit voice recognize thread");
            this.recognizer.waitForRecognizerThreadStop.notifyAll();
        }
    }
}
