/*
 * Runs voice dialing as an action. Init starts the base DataSearchAction without a listener,
 * initialises the recognizer with the app's files directory, and then completes the base init with
 * the real listener through VoiceDialInitCallback. run takes audio focus, broadcasts that the
 * recognizer holds audio, refreshes the search controller and opens the main activity; exit undoes
 * these steps. VoiceDialStateListener updates recognizing and refreshes ttsPlayer as speech starts
 * and stops.
 */
package com.cyviren.vdrivo.voicedial;

import android.content.Context;
import android.media.AudioManager;

import com.cyviren.core.AudioFocusController;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.core.voicecore.VoiceStateListener;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.DataSearchAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.audio.AudioFocusManager;
import com.cyviren.vdrivo.callback.NoOpRefreshable;
import com.cyviren.vdrivo.callback.Refreshable;

/**
 * Voice dial action: recognizes a contact by voice and hands the results to the selector.
 */
public class VoiceDialAction extends DataSearchAction
{
	protected VoiceRecognizer recognizer = null;
	/**
	 * A no-op default, so voice state callbacks that arrive before setTtsPlayer still have
	 * something to refresh.
	 */
	protected Refreshable ttsPlayer = new NoOpRefreshable();
	boolean recognizing = false;
	protected AudioFocusController audioFocus = null;
	private VoiceStateListener stateListener = new VoiceDialStateListener(this);

	public VoiceDialAction(Context context, Class<?> activityClass, 
			VoiceRecognizer recognizer, AudioFocusFactory audioFocus, ContactResultSelector searchHandler)
	{
		super(context, activityClass, searchHandler);
        this.recognizer = recognizer;
        
		mId = 100000;
		mIcon = DrawableResources.icon_voice_dial;
		mName = mContext.getString(ResourceIds.action_voice_dial_name);
		mTtsResourceId = ResourceIds.tts_action_voice_dial;
		
		mHelpMessage = mContext.getString(ResourceIds.title_help_message_voice_dial);
		
		if(audioFocus!=null) 
		{ 
			this.audioFocus = audioFocus.createController(); 
		} 
	}
	
	@Override
	protected void internal_init(InitCompleteListener callback) 
	{
		// Base init runs twice: first here with a null listener, then from VoiceDialInitCallback
		// with the caller's listener.
		super.internal_init(null);
		
		recognizer.setVoiceStateListener(stateListener);
		recognizer.Init(mContext.getFilesDir().getAbsolutePath(), new 
				VoiceDialInitCallback(this, callback));
	}

	@Override
	protected void internal_destroy() 
	{
		// Base teardown runs first; the recognizer is then released and nulled, so a repeated call
		// skips it.
		super.internal_destroy();
		if(recognizer != null)
		{
			recognizer.release();
			recognizer = null;
		}
	}

	@Override
	public void run() 
	{
		super.run();
		if (audioFocus != null)
		{
			audioFocus.requestFocus(AudioManager.AUDIOFOCUS_GAIN);
		}
		
		// exit sends the same broadcast with false, pairing each run with one release.
		AudioFocusManager.sendFocusBroadcast(mContext, "com.cyviren.vdrivo.OccupiedByRecognizer", true);
		
		getSearchController().refresh();
		
		openMainActivity();
	}

	@Override
	public void exit() 
	{
		super.exit();
		
		getSearchController().onPause();
		AudioFocusManager.sendFocusBroadcast(mContext, "com.cyviren.vdrivo.OccupiedByRecognizer", false);
		
		if (audioFocus != null)
		{
			audioFocus.abandonFocus();
		}
	}

	@Override
	protected void setupOnKeyPressedListener() 
	{
		mOnKeyPressedListener = new VoiceDialKeyListener(this);
	}

	public void setTtsPlayer(Refreshable ttsPlayer)
	{
		this.ttsPlayer = ttsPlayer;
	}

	public boolean getRecognizing()
	{
		return recognizing;
	}

	void superInternalInit(InitCompleteListener callback)
	{
		super.internal_init(callback);
	}
}
