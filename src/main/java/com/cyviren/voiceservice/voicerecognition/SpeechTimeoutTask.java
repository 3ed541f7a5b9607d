/*
 * Timer task scheduled by IFlytekRecognizerClient.startTimeout. When it fires it stops the voice
 * recorder and the SDK listening, skipping either one that is null, as after release.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;

import java.util.TimerTask;

class SpeechTimeoutTask extends TimerTask {

	final IFlytekRecognizerClient owner ;	
	SpeechTimeoutTask(IFlytekRecognizerClient owner){
		this.owner = owner;
	}
    public void run() {
    	VLog.debug("IFlytekRecognizerClient", "speech time out");
    	if(owner.GetVoiceRecord() != null)owner.GetVoiceRecord().stopRecord();
    	if(owner.speechRecognizer != null)owner.speechRecognizer.stopListening();
    }

}
