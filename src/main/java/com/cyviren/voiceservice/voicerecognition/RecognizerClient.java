/*
 * Base for a recognition client that wraps one AbstractRecognizer. Init stores the context,
 * listener and resource path, and AsrRecognizerClient and MscRecognizerClient create recognizer
 * there. The base methods forward abort and audio-source calls only once recognizer exists, and
 * refresh here only swaps the lexicon for subclasses to rebuild after calling it.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.content.Context;

import com.cyviren.core.voicecore.AudioSource;

import java.util.HashSet;

public abstract class RecognizerClient {
    /** App Context */
    protected Context context = null;
    /** 初始化回调 */
    protected ClientInitListener listener = null;
    /** 识别资源路径 */
    protected String resourcePath = null;
    /** 识别引擎 */
    protected AbstractRecognizer recognizer = null;
    
    protected HashSet<String> lexicon = null;
    
    public RecognizerClient(HashSet<String> lexicon) {
		this.lexicon = lexicon;
	}

	/**
     * 初始化 <br>
     * Context，初始化回调，资源路径
     */
    public void Init(Context context, ClientInitListener listener, String resourcePath) {
        this.context = context;
        this.listener = listener;
        this.resourcePath = resourcePath;
    }
    
    public void refresh(HashSet<String> lexicon, RefreshListener listener) {
    	// The listener is ignored here; subclasses that override refresh notify it.
    	this.lexicon = lexicon;
    }

    public void release() {}

    public void AbortRecognition() {
        if (this.recognizer != null) {
            this.recognizer.Stop();
        }
    }

    /** 识别部分录音抽象函数 */
    public abstract void StartRecognition(RecognizerCallback recoCallback);

    /** 识别部分设置接口的录音 */
    public void SetVoiceRecord(AudioSource voiceRecord) {
        // Does nothing until the subclass has created its recognizer, so call it after Init.
        if (this.recognizer != null) {
        	this.recognizer.setVoiceRecord(voiceRecord);
        }
    }
    
    /** 获取识别部分当前录音Object */
    public AudioSource GetVoiceRecord() {
        if (this.recognizer != null) {
        	return this.recognizer.GetVoiceRecord();
        }
        return null;
    }
}
