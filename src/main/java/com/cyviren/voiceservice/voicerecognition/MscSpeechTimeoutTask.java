/*
 * Timer task for a speech timeout on an MscRecognizerClient. It stops the recorder and asks the
 * SDK recognizer to stop listening, skipping whichever is null.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;

import java.util.TimerTask;

class MscSpeechTimeoutTask extends TimerTask {
	final MscRecognizerClient client ;	
	
	MscSpeechTimeoutTask(MscRecognizerClient client){
		this.client = client;
	}
    public void run() {
    	VLog.debug("MscRecognizerClient", "speech time out");
    	if(client.GetVoiceRecord() != null)client.GetVoiceRecord().stopRecord();
    	if(client.speechRecognizer != null)client.speechRecognizer.stopListening();
    }

}
