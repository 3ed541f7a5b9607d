/*
 * SDK recognition listener for an MscRecognizerClient that follows the same result and error
 * handling as IFlytekRecognizerListener. End of speech cancels the client's timeout timer and
 * stops the recorder. Errors are mapped through the client's mapErrorCode. A non-empty result
 * string is parsed into one text item with score 100. Begin of speech is only logged, so this path
 * starts neither the recorder nor a timeout.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.cyviren.utils.VLog;

class MscRecognizerListener implements RecognizerListener {

	final MscRecognizerClient client;
	
	MscRecognizerListener(MscRecognizerClient client){
		this.client = client;
	}

	@Override
	public void onVolumeChanged(int volume, byte[] data){
	}

	@Override
	public void onBeginOfSpeech() {
		VLog.debug("MscRecognizerClient", "begin of speech");
	}

	@Override
	public void onEndOfSpeech() {
		VLog.debug("MscRecognizerClient", "end of speech");
		client.cancelTimeoutTimer();
		if (client.GetVoiceRecord() != null)
			client.GetVoiceRecord().stopRecord();
	}

	@Override
	public void onError(SpeechError error) {
		int be = error.getErrorCode();
		
		VLog.debug("MscRecognizerClient", "errorCode: " + be);
		// Errors that arrive while speechRecognizer is null are ignored.
		if(client.speechRecognizer != null){
			VLog.debug("MscRecognizerClient", "on error: " + be);
			if(client.GetVoiceRecord() != null) client.GetVoiceRecord().stopRecord();
			client.recognizer.onError(client.mapErrorCode(be));
		}
	}

	@Override
	public void onEvent(int eventtype, int arg1, int arg2, Bundle obj) {
		//NOP
	}

	@Override
	public void onResult(RecognizerResult result, boolean isLast) {
		// An empty result string, or a null speechRecognizer, skips the whole block, so earlier
		// results stay and no callback fires.
		if (client.speechRecognizer != null && !"".equals(result.getResultString())) {
			if(client.GetVoiceRecord() != null) client.GetVoiceRecord().stopRecord();
    		((DummyRecognizer)client.recognizer).resetResults();
			String text = JsonResultParser.parseResult(result.getResultString());
			
			int total = 0;
			if (!text.isEmpty()) {
				((DummyRecognizer)client.recognizer).addResult(text, 100);
				total++;
			} 
			VLog.debug("MscRecognizerClient", "iflytek asr result: " + text);
			
			// client.callback decides whether anything is signalled. When it is null the text is
			// kept, but neither onResult nor onError runs.
			if (client.callback != null) {
				if (total > 0) {
					client.recognizer.onResult();
				} else {
					client.recognizer.onError(client.mapErrorCode(20005));
				}
			}
		}
	}
}
