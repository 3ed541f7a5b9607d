package com.cyviren.core.voicecore;

/**
 * A source audio data interface. Speaker/PC Mic etc.
 * 
 */
public interface AudioSource {
	void saveVoiceData(String savePath);

	void enableSaveVoiceData(boolean enable);

	void startRecord();

	void stopRecord();
	
	/**
	 *
	 * @return the sample rate.
	 */
	int getSampleRate();
	
	/**
	 * Prepares the source for recording.
	 * @return 0 when prepared
	 */
	int prepareRecord();
	
	/**
	 * Sets the sink that processes the recorded voice data.
	 * 
	 * @param sink voice processor for processing voice data
	 */
	void setListener(AudioSourceListener sink);

	void setVoiceSink(VoiceSink voiceSink);
}
