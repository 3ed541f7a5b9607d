/*
 * Receives SDK recognition callbacks for an IFlytekRecognizerClient and turns them into calls on
 * the client and its RecognizeTask. Speech begin and end drive the recorder and timeout, errors
 * are mapped to internal codes, and each result is parsed into one text item with score 100. Error
 * and result callbacks do nothing once release has set speechRecognizer to null.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.cyviren.utils.VLog;

class IFlytekRecognizerListener implements RecognizerListener{

	final IFlytekRecognizerClient owner;
	
	IFlytekRecognizerListener(IFlytekRecognizerClient owner){
		this.owner = owner;
	}
	@Override
	public void onEndOfSpeech() {
		owner.endSpeech();
	}

	@Override
	public void onError(SpeechError error) {
		VLog.debug("IFlytekRecognizerClient", "errorCode: " + error);
		// Callbacks that arrive after release, when speechRecognizer is null, are ignored.
		if(owner.speechRecognizer != null){
			VLog.debug("IFlytekRecognizerClient", "on error: " + error);
			if(owner.GetVoiceRecord() != null) owner.GetVoiceRecord().stopRecord();
			owner.recognizer.onError(owner.mapErrorCode(error.getErrorCode()));
		}
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		//NOP
	}

	@Override
	public void onResult(RecognizerResult result, boolean isLast) {
		// Results are reset on every result callback, so after several callbacks only the text of
		// the last one remains.
		if(owner.speechRecognizer != null){
			if(owner.GetVoiceRecord() != null) owner.GetVoiceRecord().stopRecord();
    		((DummyRecognizer)owner.recognizer).resetResults();
			String text = JsonResultParser.parseResult(result.getResultString());
			
			int total = 0;
			// Empty text, including a failed parse, is reported as mapErrorCode(20005), which is
			// 20001.
			if (!text.isEmpty()) {
				((DummyRecognizer)owner.recognizer).addResult(text, 100);
				total++;
			} 
			VLog.debug("IFlytekRecognizerClient", "iflytek asr result: " + text);
			
			// With no recognitionCallback, the text is stored but neither onResult nor onError
			// runs, so a waiting DoRecognize stays blocked until its 15 s limit.
			if (owner.recognitionCallback != null) {
				if (total > 0) {
					owner.recognizer.onResult();
				} else {
					owner.recognizer.onError(owner.mapErrorCode(20005));
				}
			}
		}
	}

	@Override
	public void onVolumeChanged(int volume, byte[] data) {
		//NOP
	}

	@Override
	public void onBeginOfSpeech() {
		owner.startListening();
	}

}
