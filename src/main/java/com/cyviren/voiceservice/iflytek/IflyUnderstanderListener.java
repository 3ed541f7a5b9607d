/*
 * Handles the SDK understanding session callbacks for IflyAudioRecognizer. Results and errors both
 * stop recording and then deliver a command to the result listener. Volume and end-of-speech are
 * forwarded to the recognition listener. Begin-of-speech is only logged, and other events are
 * ignored.
 */
package com.cyviren.voiceservice.iflytek;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;
import com.cyviren.command.ErrorCommand;
import com.cyviren.command.VoiceCommand;
import com.cyviren.utils.VLog;

class IflyUnderstanderListener implements SpeechUnderstanderListener {

    final IflyAudioRecognizer owner;

    IflyUnderstanderListener(IflyAudioRecognizer iflyAudioRecognizer) {
        this.owner = iflyAudioRecognizer;
    }

    @Override
    public void onResult(UnderstanderResult result) {
        VLog.debug(IflyAudioRecognizer.LOG_TAG, "onResult:" + result.getResultString());
        // Recording stops first and restarts only at the next stopRecognition.
        owner.stopAudio();

        VoiceCommand cmd = owner.parser.parse(result.getResultString(),
                owner.getResultFactory());
        owner.getResultListener().onResult(cmd);
    }

    @Override
    public void onEndOfSpeech() {
        VLog.debug(IflyAudioRecognizer.LOG_TAG, "onEndOfSpeech");
        owner.getListener().onEndOfSpeech();
    }

    @Override
    public void onBeginOfSpeech() {
        VLog.debug(IflyAudioRecognizer.LOG_TAG, "onBeginOfSpeech");
    }

    @Override
    public void onError(SpeechError error) {
        VLog.debug(IflyAudioRecognizer.LOG_TAG, "onError Code：" + error.getErrorCode());
        owner.stopAudio();
        
        ErrorCommand cmd = owner.getResultFactory().createError();
        // The error command comes from the factory, and reportError sets its code from the SDK
        // error code before delivery.
        owner.reportError(cmd, error.getErrorCode());
        owner.getResultListener().onResult(cmd);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
    }

	@Override
	public void onVolumeChanged(int v, byte[] data) {
        VLog.debug(IflyAudioRecognizer.LOG_TAG, "Volume " + v);
        // getListener never returns null, so this forward happens even when no listener was set.
        owner.getListener().onVolumeChanged(v);
    }

}
