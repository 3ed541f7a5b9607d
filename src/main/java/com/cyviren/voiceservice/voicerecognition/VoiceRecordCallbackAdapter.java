/*
 * Connects an AudioSource to an AbstractRecognizer. Record start and stop go to the recognizer's
 * current RecognizerCallback when one is set, and each audio chunk goes to the recognizer's
 * PutAudio.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.core.voicecore.AudioSourceListener;

class VoiceRecordCallbackAdapter implements AudioSourceListener {
	final AbstractRecognizer recognizer;

	VoiceRecordCallbackAdapter(AbstractRecognizer recognizer) {
		this.recognizer = recognizer;
	}

    /**
     * 发送开始录音回调消息
     */
	@Override
    public void onStartRecord() {
        if (this.recognizer.mVoiceRecognizerCallback != null) {
        	this.recognizer.mVoiceRecognizerCallback.onRecordStart();
        }
    }
    /**
     * 处理输入声音函数
     */
	@Override
    public int PutAudio(byte[] audio, int length) {
		this.recognizer.PutAudio(audio, length);

        // Reports the whole chunk as consumed, whatever PutAudio did with it.
        return length;		
	}
    /**
     * 停止录音时调用
     */
	@Override
    public void onStopRecord() {
        if (this.recognizer.mVoiceRecognizerCallback != null) {
        	this.recognizer.mVoiceRecognizerCallback.onRecordStop();
        }
    }
}
