/*
 * Speech recognition client built on the iFlytek SpeechRecognizer. Init checks that the iFlytek
 * speech package is installed at a high enough version before it creates the recognizer; the SDK
 * init code then comes back through IFlytekInitListener to onInit. StartRecognition hands the
 * callback to a RecognizeTask, which applies the stored params and starts listening with
 * IFlytekRecognizerListener. That listener calls back into startListening and endSpeech, which
 * drive the voice recorder and a speech timeout. Init must run before StartRecognition, because
 * the task and the SDK recognizer are created there, and release clears them.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.cyviren.utils.VLog;
import com.cyviren.core.http.HttpParams;

import java.util.HashSet;
import java.util.List;
import java.util.Timer;

/**
 * 讯飞语音识别类
 */
public class IFlytekRecognizerClient extends RecognizerClient{
	/**
	 * Null until Init finds the package, and null again after release. The listener and the
	 * timeout task test it before use.
	 */
	protected SpeechRecognizer speechRecognizer = null;
	RecognizerCallback recognitionCallback = null;
	
	/**
	 * Daemon timer for the speech timeout. Only one is live at a time, because startTimeout
	 * cancels the previous one first.
	 */
	private Timer timer = null;	
	/**
	 * Extra SDK parameters stored by setParameter and copied onto the recognizer at each
	 * DoRecognize, after sample_rate, so a sample_rate key here overrides the default.
	 */
	protected HttpParams params = new HttpParams();
	/**讯飞语音识别回调*/
	RecognizerListener recognizerListener = new IFlytekRecognizerListener(this);

	public IFlytekRecognizerClient(HashSet<String> commands){
		
		super(commands);
	
	}

	/**初始化SpeechRecognizer
	 */
	@Override
	public void Init(Context ctx, ClientInitListener listener, String sessionParam) {
		super.Init(ctx, listener, sessionParam);
		// The init outcome is not known here; it arrives later through IFlytekInitListener and
		// onInit.
		if(isIflytekInstalled()){
			InitListener iflytekListener = new IFlytekInitListener(this, listener);
			
			speechRecognizer  = SpeechRecognizer.createRecognizer(context, iflytekListener);
		}
		else{
			listener.onClientInit(this, false);
		}
		// Set even when the package check fails, so StartRecognition can still cast and reset it;
		// speechRecognizer stays null then and Start is skipped.
		recognizer = new RecognizeTask(this, null);
	}
	
	/**
	 * Only code 0 reports success; any other code reports failure.
	 */
	protected void onInit(ClientInitListener listener, int initCode){
		VLog.debug("IFlytekRecognizerClient", "SpeechRecognizer init() code = " + initCode);
		if (initCode == 0) {
			if (listener != null) {
				listener.onClientInit(this, true);
			} 
		} else if (listener != null) {
			listener.onClientInit(this, false);
		}
	}
	
	@Override
	public void release(){
		// The timeout is cancelled first so that no pending SpeechTimeoutTask fires during
		// teardown.
		cancelTimeout();    	
    	// Calling release a second time finds speechRecognizer null and does nothing more.
    	// recognizer and recognitionCallback are cleared only when an SDK recognizer existed.
    	if(speechRecognizer != null) {
    		speechRecognizer.stopListening();
			speechRecognizer.cancel();
			speechRecognizer.destroy();
			speechRecognizer = null;
			
			recognizer = null;
			recognitionCallback = null;
		}
	}
	
	/**开始识别
	 */
	@Override
	public void StartRecognition(RecognizerCallback callback){
		VLog.debug("IFlytekRecognizerClient", "StartRecognition!!");
		// Passes null to setResults before each run. The cast holds because Init stores a
		// RecognizeTask.
		if (recognizer != null) {
			((DummyRecognizer)recognizer).setResults(null);
		}
		recognitionCallback = callback;
		if(speechRecognizer != null){
			recognizer.Start(callback);
		}
	}
	 /**
	  * Scans the installed packages for the iFlytek speech service. A match with versionCode 64 or
	  * more returns true at once; an older match logs a warning and the scan goes on; no match
	  * returns false.
	  */
	 private boolean isIflytekInstalled() {
		 boolean installed = false;
		 List<PackageInfo>packages = context.getPackageManager().getInstalledPackages(0);
		 for (int i = 0; i < packages.size(); i++) {
			 PackageInfo packageInfo = packages.get(i);
			 if ("com.iflytek.speechcloud".equalsIgnoreCase(packageInfo.packageName)) {
				 int versionCode = packageInfo.versionCode;
				 if (versionCode >= 64) {
					 return true;
				 } else {
					VLog.warn("IFlytekRecognizerClient", "iflytek version too old");
				 }
			 }
		 }
		 return installed;
	 }
	 
	 /**
	  * Called from onBeginOfSpeech and again right after DoRecognize starts listening. It starts
	  * the recorder if one exists, re-arms the 5000 ms timeout and clears the start-pending flag.
	  */
	 final void startListening(){
			if(GetVoiceRecord()!= null) GetVoiceRecord().startRecord();
			startTimeout();	
			((RecognizeTask)recognizer).clearPending();
	 }
	
	 /**
	  * Runs at end of speech. It cancels the timeout so the timer cannot stop listening after
	  * speech has already ended, then stops the recorder.
	  */
	 final void endSpeech(){
		 cancelTimeout();
		 
			if(GetVoiceRecord()!= null) GetVoiceRecord().stopRecord();
	 }	
		 
		 
	 /**
	  * Cancelling first means repeated starts leave a single timeout. After 5000 ms,
	  * SpeechTimeoutTask stops the recorder and the listening.
	  */
	 private void startTimeout(){  		 
		cancelTimeout();
 		timer = new Timer(true);
 		// 超时后停止监听
 		timer.schedule(new SpeechTimeoutTask(this), 5000L);		 
	 }	
	 
	 final void cancelTimeout(){
		 if(timer != null){
 			timer.cancel();
 			timer = null;
  		}		 
	 }
	 
	 // 将讯飞错误码映射为内部错误码
	 final int mapErrorCode(int be){
		 int ret = 20000;
		 switch(be){
		 case 10118:
		 case 20006:
		 case 20007:
		 case 20008:
			 ret = 20003;
			 break;
		 case 20004:
		 case 20005:
			 ret = 20001;
			 break;
			default:
				break;
		 }
		 return ret;
	 }
	 
	 /**
	  * Values persist across runs until they are overwritten, since params is never cleared here.
	  */
	 public void setParameter(String key, String value) {
		 params.put(key, value);
	}	 
}
