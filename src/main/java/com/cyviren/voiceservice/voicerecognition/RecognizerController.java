/*
 * Coordinates several RecognizerClient instances behind the VoiceRecognizer interface. The
 * constructor creates each client by reflection from a class name in this package. Init and
 * refresh run each client's setup on its own new thread and reset the per-client ready flags that
 * allClientsReady checks. Start always begins with the first client and routes its events through
 * a private RecognizerCallback; results sit in a lazily created list. Stop aborts every client,
 * while SetVoiceRecord reaches only the first.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.content.Context;
import android.util.Log;

import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.DefaultResultCallback;
import com.cyviren.core.voicecore.DefaultVoiceStateListener;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.core.voicecore.RecognizerInitCallback;
import com.cyviren.core.voicecore.RefreshCallback;
import com.cyviren.core.voicecore.ResultCallback;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.core.voicecore.VoiceStateListener;
import com.cyviren.voice.BufferedVoiceRecord;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;

public class RecognizerController implements VoiceRecognizer {
    /** RecognizerClient列表 */
    RecognizerClient[] clients = null;
    /** 初始化状态回调 */
    RecognizerInitCallback initCallback = null;
    /** 语音识别结果回调接口 */
    ResultCallback resultCallback = new DefaultResultCallback();
    
    /** 语音识别结果 */
    ArrayList<RecognitionItem> results = null;
    /** 当前使用的ClientIndex */
    private int currentClientIndex = -1;
    /** 音频 */
    private BufferedVoiceRecord audioHelper = null;
    /** 语音状态回调函数 */
    VoiceStateListener voiceStateListener = new DefaultVoiceStateListener();
    /** Recognizer客户端的初始化状态回调 */
    ClientInitListener clientInitCallback = new ClientInitCallback(this);
    
    private String[] clientNames;
    Context context;
    
    private RecognizerCallback recognizerCallback = new RecognizerResultCallback(this);
    
    boolean[] clientReady;
    
    

    public RecognizerController(Context context, HashSet<String> lexicon, String[] clientNames) {
        this.context = context;
        this.clientNames = clientNames;
        this.clients = new RecognizerClient[clientNames.length];
        for (int i = 0; i < clientNames.length; i++) {
        	Class<?> c;
        	Constructor<?> constructor;
        	try {
        		// Names must be simple class names in this package with a public constructor
        		// taking a HashSet; on any failure the slot stays null and only a log entry
        		// remains.
        		c = Class.forName("com.cyviren.voiceservice.voicerecognition." + clientNames[i]);
        		constructor = c.getConstructor(HashSet.class);
        		try {
        			clients[i] = (RecognizerClient)constructor.newInstance(lexicon);
				} catch (IllegalArgumentException e) {
					VLog.error("RecognizerController", Log.getStackTraceString(e));
				} catch (InvocationTargetException e) {
					VLog.error("RecognizerController", Log.getStackTraceString(e));
				}
			} catch (Exception e) {
				VLog.error("RecognizerController", Log.getStackTraceString(e));
			}
        }
        
        // Index-aligned with clients; each flag stays false until its client is marked ready.
        clientReady = new boolean[clientNames.length];
        
        // A buffered audio helper is made only when there is more than one client.
        if (clients.length > 1) {
        	audioHelper = new BufferedVoiceRecord(context);
        }
    }

    @Override
    public void Init(String resourcePath,
    		RecognizerInitCallback initCallback) {
		this.initCallback = initCallback;
		
		for (int i = 0; i < clients.length; i++) {
			// Flags are reset before the thread starts, so allClientsReady cannot see a stale
			// true.
			clientReady[i] = false;
			
			RecognizerClient client = clients[i];
			// Inits run concurrently, one thread per client, so the order in which they finish is
			// not fixed.
			new Thread(new ClientInitRunnable(this, client, resourcePath)).start();
        }
    }
    
    public void refresh(HashSet<String> lexicon, RefreshCallback callback) {
    	for (int i = 0; i < clients.length; i++) {
    		clientReady[i] = false;
    		
			RecognizerClient client = clients[i];
			new Thread(new ClientRefreshRunnable(this, client, lexicon, callback)).start();
		}
    }
    
   @Override
   public void release() {
    	for (int i = 0; i < clients.length; i++) {
            clientReady[i] = false;
	        clients[i].release();
    	}
	}

   final void notifyStartCallback() {
        if (this.resultCallback != null) {
            this.resultCallback.onResults();
        }
   }

    @Override
    public void Start(ResultCallback callback) {
    	resultCallback = callback;
    	currentClientIndex = 0;
    	// Drops the previous session's results; GetResults hands back a fresh empty list until new
    	// results are stored.
    	results = null;
    	// Sessions always start at index 0, whatever clients follow.
    	clients[currentClientIndex].StartRecognition(recognizerCallback);
    }

    @Override
    public  void setVoiceStateListener(VoiceStateListener callback) {
        voiceStateListener = callback;
    }
    
    @Override
	public void SetVoiceRecord(AudioSource voiceRecord) {
		clients[0].SetVoiceRecord(voiceRecord);
	}
    
    public RecognizerClient[] GetRecognizerClients() {
		return clients;
	}
    
    @Override
	public ArrayList<RecognitionItem> GetResults() {
        if (this.results == null) {
        	results = new ArrayList<RecognitionItem>();
        }
		return results;
	}

	final boolean allClientsReady() {
        for (int i = 0; i < clientReady.length; i++) {
            // True only when every flag is set; with no clients it returns true.
            if (!clientReady[i]) return false;
        }
        return true;
	}

	@Override
	public void Stop() {
		for (RecognizerClient client : clients) {
	        client.AbortRecognition();
		}
	}

	@Override
	public String[] GetClientsName() {
		return clientNames;
	}
}
