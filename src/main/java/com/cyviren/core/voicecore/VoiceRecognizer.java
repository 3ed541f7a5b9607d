package com.cyviren.core.voicecore;

import java.util.ArrayList;

/**
 * A speech recognizer interface.
 * 
 */
public interface VoiceRecognizer {
	/**
	 * Initializes and allocates resources for a recognizer.
	 * @param asrCfgName configuration name
	 * @param callback call back to receive the result.
	 */
	void Init(String asrCfgName, RecognizerInitCallback callback);
	
	/**
	 * Set proper VoiceSource.
	 * @param voiceRecord voice source instance
	 */
	void SetVoiceRecord(AudioSource voiceRecord);
	
	/**
	 * Start recognition, bind engine engineResultCallback.
	 * @param engineResultCallback the callback to receive the result.
	 */
	void Start(ResultCallback engineResultCallback);
	
	/**
	 * Stop the recognition.
	 */
	void Stop();
	
	/**
	 * Return the result.
	 * @return the result got for recognizing voice.
	 */
	ArrayList<RecognitionItem> GetResults();
	
	/**
	 * Return the names of all clients.
	 * @return all client names may have.
	 */
	String[] GetClientsName();

	void setVoiceStateListener(VoiceStateListener listener);
	
	void release();
}
