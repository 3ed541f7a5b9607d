/*
 * Drives one cloud recognition session for MscRecognizerClient on the worker thread. DoRecognize
 * configures the client's SpeechRecognizer, starts listening and recording, clears the
 * start-pending flag, then blocks on a private lock for up to 60 s. onResult, onError and DoStop
 * set mWakeUp and notify to end that wait, so the worker thread lives until one of them runs or
 * the wait expires. Audio from the source is written straight into the engine.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.util.Log;

import com.cyviren.utils.VLog;

class MscRecognizer extends DummyRecognizer {
	final MscRecognizerClient client;
	
    private Object lock = new Object();

    private boolean mWakeUp = false;
    
	public MscRecognizer(MscRecognizerClient client,
			DummyRecognizerCallback callback) {
		super(callback);

		this.client = client;
	}
	
	@Override
	public void onResult() {
        synchronized (lock) {
            // Wakes the blocked worker before the parent notifies the callback.
            mWakeUp = true;
            lock.notifyAll();
        }
        super.onResult();
	}

    @Override
    public void onError(int errorCode) {
        synchronized (lock) {
            mWakeUp = true;
            lock.notifyAll();
        }
        super.onError(errorCode);
    }

	@Override
	public void DoRecognize() {
        // 开始识别
        if (client.speechRecognizer != null) {
            synchronized (lock) {
                // Reset before starting, so a wake-up left from an earlier session does not skip
                // this session's wait.
                mWakeUp = false;
            }
            // Clears any cloud grammar and sets a fixed domain and timeouts for every session.
            client.speechRecognizer.setParameter("cloud_grammar", null);
            client.speechRecognizer.setParameter("audio_source", "-1");
            client.speechRecognizer.setParameter("domain", "poi");
            client.speechRecognizer.setParameter("timeout", "8000");
            client.speechRecognizer.setParameter("speech_timeout", String.valueOf(10000));

            if (GetVoiceRecord() != null) {
                // Matches the engine's sample rate to the audio source when one is set.
                client.speechRecognizer.setParameter("sample_rate", String.valueOf(GetVoiceRecord().getSampleRate()));
            }
            client.speechRecognizer.startListening(client.recognizerListener);

            if (GetVoiceRecord() != null) {
            	GetVoiceRecord().startRecord();
            }
            
            ((MscRecognizer)client.recognizer).clearStartPending();
            
            // mWakeUp is checked under the lock, so a result that arrives between startListening
            // and this point still ends the session without waiting.
            synchronized (lock) {
                try {
                    if (!mWakeUp) {
                        lock.wait(60000L);
                    }
                } catch (InterruptedException e) {
                    VLog.error("MscRecognizerClient", Log.getStackTraceString(e));
                }
			}
        }
	}
	
    @Override
    public void PutAudio(byte[] buffer, int length) {
        // Writes the whole chunk, starting at offset 0.
        client.speechRecognizer.writeAudio(buffer, 0, length);
	}
    
    @Override
    public void DoStop() {
        // Cancels the client's 10 s timer and the engine session, then releases the worker from
        // DoRecognize. It does not call the parent DoStop, so no DummyRecognizerCallback is
        // involved.
        client.cancelTimeoutTimer();
        if (client.speechRecognizer != null) {
        	client.speechRecognizer.cancel();
        }
        
        synchronized (lock) {
            mWakeUp = true;
            lock.notifyAll();
        }
    }

    public void clearStartPending() {
        // Lets Start pass its pending guard while the session is still running; the live worker
        // thread still makes a new Start return early.
        mIsRecognizeStartPending = false;
    }
}
