/*
 * Client for cloud recognition through the iFlytek SpeechRecognizer. Init registers the app id,
 * creates the engine and an MscRecognizer bound to this client, and reports success.
 * StartRecognition clears old results, cancels any running engine session, starts the recognizer's
 * worker and arms a 10 s timeout. The engine and listener fields are package-visible because
 * MscRecognizer uses them directly.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.content.Context;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.cyviren.utils.VLog;

import java.util.HashSet;
import java.util.Timer;

/**
 * 
 * 云语法识别语音识别
 * 
 */
public class MscRecognizerClient extends RecognizerClient {
    /** 引擎对象 */
    SpeechRecognizer speechRecognizer = null;
    /** 回调函数 */
    RecognizerCallback callback = null;
    /** 超时定时器 */
    private Timer timeoutTimer = null;
    /** 语音识别回调函数 */
    RecognizerListener recognizerListener = new MscRecognizerListener(this);
    
    private static final String MSC_APPID = "YOUR_MSC_APP_ID";
    
    public MscRecognizerClient(HashSet<String> lexicon) {
		super(lexicon);
	}

	@Override
    public void Init(Context context, ClientInitListener listener, String resourcePath) {
		super.Init(context, listener, resourcePath);
		
        SpeechUtility.createUtility(context, "appid=" + MSC_APPID); 
        speechRecognizer = SpeechRecognizer.createRecognizer(context, null);
        
        // The recognizer gets no DummyRecognizerCallback; MscRecognizer overrides DoStop in any
        // case.
        recognizer = new MscRecognizer(this, null);
        
        if (listener != null) {
            listener.onClientInit(this, true);
        }
    }

	@Override
	public void release() {
		cancelTimeoutTimer();
		// Everything is torn down and nulled together, so after release StartRecognition finds
		// neither engine nor recognizer and does nothing.
		if (speechRecognizer != null) {
			speechRecognizer.stopListening(); 
			speechRecognizer.cancel();
			speechRecognizer.destroy();
			speechRecognizer = null;
			recognizer = null;
			callback = null;
		}
	}
	
    @Override
    public void StartRecognition(RecognizerCallback callback) {
    	VLog.debug("MscRecognizerClient", "StartRecognition!!");
    	// Empties the result list from a previous session before anything else runs.
    	if (recognizer != null) {
    		((DummyRecognizer)recognizer).setResults(null); 
    	}
        this.callback = callback;
        if (speechRecognizer != null) {
        	// Cancels a session that may still be running in the engine; Start itself returns at
        	// once if an earlier start or worker is still pending.
        	speechRecognizer.cancel();
            recognizer.Start(callback);
            this.startTimeoutTimer();
            
        }
    }
    
    private void startTimeoutTimer() {
        // Any earlier timer is cancelled, so at most one timeout is pending; the daemon Timer
        // thread does not keep the process alive.
        this.cancelTimeoutTimer();
        this.timeoutTimer = new Timer(true);
        this.timeoutTimer.schedule(new MscSpeechTimeoutTask(this), 10000L);
    }

    final void cancelTimeoutTimer() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
    }
    
    /** 将引擎错误码映射为识别错误码 */
    final int mapErrorCode(int engineErrorCode) {
        // Unlisted engine codes map to 20000; e.g. 20005 gives 20001 and 10118 gives 20003.
        int errorCode = 20000;
        switch (engineErrorCode) {
        case 10118:
        case 20006:
        case 20007:
        case 20008:
            errorCode = 20003;
            break;
        case 20004:
        case 20005:
            errorCode = 20001;
            break;
        default:
            break;
        }
        return errorCode;
    }
}
