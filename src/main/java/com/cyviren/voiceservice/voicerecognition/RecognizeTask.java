/*
 * DummyRecognizer subclass that runs one iFlytek recognition in blocking style. DoRecognize sets
 * the parameters, starts SDK listening, then waits on lock until onResult, onError or DoStop sets
 * mDone, or until 15 seconds pass. Results and errors are passed to the base class after the
 * waiter is released.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.util.Log;

import com.cyviren.utils.VLog;

class RecognizeTask extends DummyRecognizer{
	final IFlytekRecognizerClient owner;
	private Object lock = new Object();
	/**
	 * Marked volatile and written under lock, so the wait check sees updates made by SDK callback
	 * threads.
	 */
	private volatile boolean mDone;
	
	public RecognizeTask(IFlytekRecognizerClient owner,
			DummyRecognizerCallback listener) {
		super(listener);
		this.owner = owner;
	}

	@Override
	public void onResult(){
		synchronized(lock){
    		mDone = true;
    		lock.notifyAll();
    	}
		super.onResult();
	}
	
	@Override
	public void onError(int be){
		synchronized(lock){
    		mDone = true;
    		lock.notifyAll();
    	}
		super.onError(be);
	}
	
	@Override
	public void DoRecognize(){
		// Reset before listening starts, so a completion left over from an earlier run cannot end
		// this wait early.
		mDone = false;
		owner.speechRecognizer.setParameter("sample_rate", "16000");
		for (String key : owner.params.keys()) {
			String value = (String)owner.params.get(key);
			owner.speechRecognizer.setParameter(key, value);
		}
		
		owner.speechRecognizer.startListening(owner.recognizerListener);
		owner.startListening();
		synchronized(lock){
    		try {
				// Checking mDone under the lock avoids waiting when the result came before the
				// wait began. A timeout or interrupt just returns.
				if (!mDone) lock.wait(15 * 1000);
			} catch (InterruptedException e) {
				VLog.error("IFlytekRecognizerClient", Log.getStackTraceString(e));
			}
    	}
		
	}
	@Override
	public void PutAudio(byte[] pcm_buffer, int pcm_len) {
		// Requires speechRecognizer to be non-null; it writes pcm_len bytes starting at offset 0.
		owner.speechRecognizer.writeAudio(pcm_buffer, 0, pcm_len);
	}
	
	@Override
	public void DoStop(){
		owner.cancelTimeout();	
		if(owner.speechRecognizer != null) {
			owner.speechRecognizer.cancel();
		}
		synchronized(lock){
    		mDone = true;
    		lock.notifyAll();
    	}
	}
	
	//清除识别启动等待标记
	public void clearPending(){
		super.mIsRecognizeStartPending = false;
	}
}
