/*
 * Receives the end of a grammar build started by IFlytekContactRecognizerClient and only logs
 * success or failure; the outcome is not passed back to the client.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.iflytek.cloud.GrammarListener;
import com.iflytek.cloud.SpeechError;
import com.cyviren.utils.VLog;

class GrammarBuildListener implements GrammarListener {
	final IFlytekContactRecognizerClient client;
	
	GrammarBuildListener(IFlytekContactRecognizerClient client) {
		this.client = client;
	}
	
	@Override
	public void onBuildFinish(String grammarId, SpeechError error) {
		if (error == null) {
			VLog.warn("IFlytekAbnfRecognizerClient", "Build grammar success");
        } else {
        	VLog.warn("IFlytekAbnfRecognizerClient", "Build grammar failed!");
        }
	}
}
