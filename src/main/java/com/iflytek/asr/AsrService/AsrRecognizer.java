/*
 * Adapts the static Asr wrapper to the AbstractRecognizer lifecycle. Init creates the engine and
 * installs an inner listener, so each engine message reaches handleAsrMessage. That handler starts
 * or stops the voice recorder, passes results to onResult, or turns timeouts into errors.
 * Asr.onCallResult reaches the singleton from GetInstance and feeds items through AddResult, which
 * filters them by confidence and rewrites texts through the dictionary map. SetGrammar compiles a
 * BNF grammar from a word set. setDictionaryMap must be called before any result arrives.
 */
package com.iflytek.asr.AsrService;

import android.content.Context;

import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.voiceservice.voicerecognition.AbstractRecognizer;
import com.cyviren.voiceservice.voicerecognition.RecognizerCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class AsrRecognizer extends AbstractRecognizer {
    private static AsrRecognizer asrInstance_ = null;
    /**
     * Engine message codes matched in handleAsrMessage; Asr itself sends RESULT and
     * RESPONSE_TIMEOUT.
     */
    public static final int    RECOGNIZER_MSG_START_RECORD      = 0x310;
    public static final int    RECOGNIZER_MSG_STOP_RECORD       = 0x311;
    public static final int    RECOGNIZER_MSG_SPEECH_START      = 0x401;
    public static final int    RECOGNIZER_MSG_SPEECH_END        = 0x402;
    public static final int    RECOGNIZER_MSG_RESPONSE_TIMEOUT  = 0x410;  
    public static final int    RECOGNIZER_MSG_SPEECH_TIMEOUT    = 0x411;
    public static final int    RECOGNIZER_MSG_RESULT            = 0x500;          
    
    /**
     * Grammar header ending at the <contact> rule; SetGrammar appends the alternatives and the
     * closing semicolon.
     */
    public static final String  BNF_DATA = "#BNF+IAT 1.0 GB2312;\n!grammar csearch;\n!slot <contact>;\n!start <begin>;\n<begin>: <contact>;\n<contact>:";
    
    private static final String TAG = "AsrRecognizer";
    
    /**
     * Created on the first call; later calls return the same object, the one Asr.onCallResult
     * fills.
     */
    public static AsrRecognizer GetInstance(){
    	if(asrInstance_ == null){
    		asrInstance_ = new AsrRecognizer();
    	}
    	return (AsrRecognizer)asrInstance_;
    }
    
    public AsrRecognizer(){        

    }
    
    public void setContext(Context context){
      this.mContext = context;  
    }
    
    public void handleAsrMessage(int msg){    	
    	switch(msg){
    	    case RECOGNIZER_MSG_SPEECH_START:
    	    	VLog.debug(TAG, "RECOGNIZER_MSG_SPEECH_START");  	
    	        break;
    	    case RECOGNIZER_MSG_SPEECH_END:
    	    	VLog.debug(TAG, "RECOGNIZER_MSG_SPEECH_END");
    	        break;
    	    case RECOGNIZER_MSG_START_RECORD:
    	    	VLog.debug(TAG, "RECOGNIZER_MSG_START_RECORD");  	    				
                if(this.GetVoiceRecord() != null)
                	this.GetVoiceRecord().startRecord();  
                // Cleared even when there is no recorder to start.
                mIsRecognizeStartPending = false;
    	        break;
    	    case RECOGNIZER_MSG_STOP_RECORD:
    	    	VLog.debug(TAG, "RECOGNIZER_MSG_STOP_RECORD");    	    								   	            
                if(this.GetVoiceRecord() != null)
                	this.GetVoiceRecord().stopRecord();
    	        break;
    	    case RECOGNIZER_MSG_RESULT:
    	    	VLog.debug(TAG, "RECOGNIZER_MSG_RESULT");
    	    	this.onResult();
    	        break;
    	    case RECOGNIZER_MSG_RESPONSE_TIMEOUT:
    	    	VLog.warn(TAG, "RECOGNIZER_MSG_RESPONSE_TIMEOUT");
    	    	// Both timeouts report 9, which onError then replaces with 20003.
    	    	this.onError(9);    	        
    	        break;
    	    case RECOGNIZER_MSG_SPEECH_TIMEOUT:
    	    	VLog.warn(TAG, "RECOGNIZER_MSG_SPEECH_TIMEOUT");
    	    	this.onError(9);    	        
    	        break;    	
    	    	
    	        default:
    	        	VLog.debug(TAG, "other asr message: " + msg);
    	        	break;
    	}
    }
    private Map<String, String> mDictionaryMap = null;
    
    public void setDictionaryMap(Map<String, String> dictionayMap){
       mDictionaryMap = dictionayMap;        
    }
    
    public void AddResult(RecognitionItem item){
        // Low-confidence items are kept only until three results are held. Example: confidence 35
        // with 2 items held is added; 35 with 3 held is dropped; 40 or higher is always added.
        if(item.getConfidence() < 40 && mRecognitionResult.size() >= 3)
        	return;
        // An exact text match is replaced by the mapped text while the confidence is kept.
        if(mDictionaryMap.containsKey(item.getText())){
            item = new RecognitionItem(item.getConfidence(), mDictionaryMap.get(item.getText()));
        }
	    mRecognitionResult.add(item);
    }
        
    @Override
    public void Init(Context context, String scene) {
        VLog.debug(TAG, "Init");
        super.Init(context, scene);
        // The scene string is passed to Asr.create as its model directory, after the base Init has
        // run.
        Asr.create(context, scene);   
        Asr.setOnAsrMessageListener(mOnAsrMessageListener);
    }

	@Override
	public void DoRecognize() {
		VLog.debug(TAG, "DoRecognize");
		Asr.recognize(this);
	}

	@Override
	public void DoStop() {
		VLog.debug(TAG, "DoStop");
		Asr.stop();	
	}

	@Override
	public void DoDestroy() {
		     VLog.debug(TAG, "DoDestroy");
			 Asr.destory();		
	}

	@Override
	public void PutAudio(byte [] data, int len) {
				 Asr.putAudio(data, len); 
	}

    @Override
    protected void onResult() {
        // An empty result list is reported as error 20001 instead of a result.
        if(mRecognitionResult.isEmpty()){
            VLog.warn(TAG, "onError, no result");
              super.onError(20001);
        }else{
    	    super.onResult();
        }
    }


    @Override
    protected void onError(int errorCode) {
      	VLog.warn(TAG, "onError: " + errorCode);
	   // Stops the recorder and exits the engine before the base error is raised.
	   if(mVoiceRecord != null){
		    mVoiceRecord.stopRecord();
	   }
        Asr.exit();
        // 所有错误统一上报为引擎错误
    	super.onError(20003);
    }    

	@Override
	public void SetGrammar(String grammer) {
		
	}
	
	public boolean SetGrammar(String name, HashSet<String> items)
	{
		boolean rc = true;
		
		// HashSet order is undefined, so alternatives can come out in any order. Example:
		// {"A","B"} gives the header plus "A|\nB;", and an empty set leaves the header with no
		// closing semicolon.
		ArrayList<String> itemArray = new ArrayList<String>(items);
		
		String grmData = BNF_DATA;
		for(int i = 0; i < itemArray.size(); i++)
		{
			grmData += itemArray.get(i);
			if(i < itemArray.size() - 1){
				grmData += "|\n";
			}
			else {				
				grmData += ";";
			}
		}
		
		// The text is encoded with the platform default charset.
		byte[] grmbuf = grmData.getBytes();
		
		int result = Asr.buildGrammar(grmbuf, grmbuf.length);
		
		VLog.debug(TAG, "create grammar result: " + result);
		
		if(result == 0)
		    rc = true;	
		else 
			rc = false;		
		
		return rc;
	}

	@Override
	public void OnAudioStop() {
	}
	/**
	 * Created with the object, so Init can install it at once; it only delegates to
	 * handleAsrMessage.
	 */
	private Asr.OnAsrMessageListener mOnAsrMessageListener = new Asr.OnAsrMessageListener()
	{

		@Override
		public void onMessage(int msg)
		{		    
			handleAsrMessage(msg);
		}				
	};

	 public void Start(RecognizerCallback recognizerCallback, String scene) {
		VLog.debug(TAG, "Start");
		// The scene is set before the base Start, so it applies to this run.
		Asr.setScene(scene);
		Start(recognizerCallback); 
	 }
}
