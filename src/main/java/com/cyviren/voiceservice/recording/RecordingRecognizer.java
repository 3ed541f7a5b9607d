/*
 * Wraps another recognizer so that each recognized result also saves the recorded audio to a file.
 * Calls are delegated to the wrapped recognizer, but result delivery is rerouted through
 * RecordingResultListener, which saves the audio and then forwards the result to the listener
 * given here.
 */
package com.cyviren.voiceservice.recording;

import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.voiceservice.base.RecognitionListener;
import com.cyviren.voiceservice.base.RecognizerBase;
import com.cyviren.voiceservice.base.ResultListener;

public class RecordingRecognizer extends RecognizerBase {

    RecognizerBase wrappedRecognizer;
    ResultListener forwardResultListener;
    String filePrefix;
    AudioSource audioSource;
    private ResultListener recordingListener = new RecordingResultListener(this);
    
    public RecordingRecognizer(RecognizerBase recognizer, AudioSource audioSource, String filePrefix) {
        super(null);
        this.wrappedRecognizer = recognizer;
        this.audioSource = audioSource;
        this.filePrefix = filePrefix;
    }

    @Override
    public void setListener(RecognitionListener l) {
        wrappedRecognizer.setListener(l);
        
    }

    @Override
    public void stopRecognition() {
        audioSource.enableSaveVoiceData(true);
        wrappedRecognizer.stopRecognition();
    }

	@Override
	public void setResultListener(ResultListener listener) {
	    forwardResultListener = listener;
	    // Saving only happens after this is called, because this call installs the intercepting
	    // listener on the wrapped recognizer.
	    wrappedRecognizer.setResultListener(recordingListener);
	}
}
