/*
 * Runs speech understanding through the speech SDK on audio supplied by an AudioSource. Recorded
 * buffers arrive through onAudio and are written into the SDK understander. startUnderstanding
 * opens a session whose events go to IflyUnderstanderListener, which parses results with
 * IflySemanticParser and maps SDK error codes through reportError.
 */
package com.cyviren.voiceservice.iflytek;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.SpeechUtility;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.command.ErrorCommand;
import com.cyviren.command.VoiceCommandFactory;
import com.cyviren.utils.VLog;
import com.cyviren.voiceservice.base.AudioRecognizer;
import com.cyviren.voiceservice.base.SemanticParser;

public class IflyAudioRecognizer extends AudioRecognizer {

    static final String LOG_TAG = IflyAudioRecognizer.class.getSimpleName();

    public SpeechUnderstander recognizer;
    SemanticParser parser;
    private SpeechUnderstanderListener understanderListener;
    private InitListener initListener;


    public IflyAudioRecognizer(Context ctx, AudioSource audioSource, VoiceCommandFactory factory) {
        super(audioSource, factory);
        
		this.parser = new IflySemanticParser();
        this.initListener = new IflyInitListener(this);
        this.understanderListener = new IflyUnderstanderListener(this);
		
		// The SDK utility is created with the app id before the understander. configure runs right
		// after creation, so its parameters are in place before any session starts.
		SpeechUtility.createUtility(ctx, "appid=" + "YOUR_APP_ID");
        recognizer = SpeechUnderstander.createUnderstander(ctx, initListener);
        configure();
    }

	@Override
	protected void startUnderstanding() {
		recognizer.startUnderstanding(understanderListener);
	}

	@Override
    protected void onAudio(byte[] buf, int size) {
        // Writes from offset 0, so only the first size bytes of buf reach the session.
        recognizer.writeAudio(buf, 0, size);
        VLog.debug(LOG_TAG, "PutAudio " + size);
    }

    private void configure() {
        //设定语言
        recognizer.setParameter("language", "zh_cn");
        //设定语言区域
        recognizer.setParameter("accent", "mandarin");
        //设置语音前端点
        recognizer.setParameter("vad_bos", "4000");
        //设置语音后端点
        recognizer.setParameter("vad_eos", "1000");
        //设置标点符号
        recognizer.setParameter("asr_ptt", "0");
        //pcm 录音
        recognizer.setParameter("audio_source", "-1");
        //设置超时, 单位ms
        recognizer.setParameter("timeout", "8000");
    }

	void reportError(ErrorCommand cmd, int code) {
		// Only two SDK codes map to specific error codes; any other code is logged and reported as
		// ERROR_CODE_2000. The caller delivers the command afterwards, so this method only sets
		// its code.
		switch (code) {
		case 20002:
			cmd.setErrorCode(ErrorCommand.ERROR_CODE_1001);
			break;
		case 10118:
			cmd.setErrorCode(ErrorCommand.ERROR_CODE_1002);
			break;
		default:
            VLog.error(LOG_TAG, "Unknown error from iFly " + code);
			cmd.setErrorCode(ErrorCommand.ERROR_CODE_2000);
			break;
		}
	}


}
