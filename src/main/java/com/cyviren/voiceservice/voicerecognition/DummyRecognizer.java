/*
 * Recognizer with empty engine hooks whose results are set from outside. setResults and addResult
 * fill the inherited result list, and DoStop only forwards to an optional DummyRecognizerCallback.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.RecognitionItem;

import java.util.ArrayList;

public class DummyRecognizer extends AbstractRecognizer {
	private DummyRecognizerCallback callback = null;
	
	public DummyRecognizer(DummyRecognizerCallback callback) {
		super();
		
		this.callback =  callback;
	}

	@Override
	public void OnAudioStop() {
	}

	@Override
	public void DoRecognize() {
	}

	@Override
	public void DoStop() {
		if (callback != null) {
			callback.onStop();
		}
	}

	@Override
	public void SetGrammar(String contact) {
	}

	@Override
	public void DoDestroy() {
	}

	@Override
	public void PutAudio(byte[] buffer, int size) {
	}
	
	public void setResults(ArrayList<String> results) {
        this.mRecognitionResult.clear();
        if (results != null) {
	        // Scores fall by one per entry, e.g. three strings get 80, 79, 78; a null list leaves
	        // the results empty.
	        int score = 80;
	        for (String r : results) {
	            RecognitionItem ri = new RecognitionItem(score, r);
	            this.mRecognitionResult.add(ri);
	            VLog.debug("DummyRecognizer", "has result:" + r);
	            // 分数递减以保持原有顺序
	            score--;
	        }
        }
	}
	
	public void resetResults() {
	    this.mRecognitionResult.clear();
	}
	
	/**
	 * Appends without clearing, so calls accumulate until resetResults or setResults.
	 */
	public void addResult(String result, int score) {
		RecognitionItem ri = new RecognitionItem(score, result);
		this.mRecognitionResult.add(ri);
	}

}
