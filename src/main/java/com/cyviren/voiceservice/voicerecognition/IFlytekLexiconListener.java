/*
 * Receives lexicon update completions for a contact recognizer client. It only logs a warning when
 * the SDK reports an error; success and the lexicon id are ignored.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.SpeechError;
import com.cyviren.utils.VLog;

class IFlytekLexiconListener implements LexiconListener{

    final IFlytekContactRecognizerClient client;

    IFlytekLexiconListener(IFlytekContactRecognizerClient client) {
        this.client = client;
    }

    @Override
	public void onLexiconUpdated(String lexiconId, SpeechError error) {
        if (error != null){
            VLog.warn("IFlytekAbnfRecognizerClient", "updateLexicon failed!");
        }
    }
}
