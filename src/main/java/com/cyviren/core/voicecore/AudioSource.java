package com.cyviren.core.voicecore;

/**
 * A source audio data interface. Speaker/PC Mic etc.
 * 
 */
public interface AudioSource {
	void setName(String name);

	void setEnabled(boolean enable);

	void start();

	void stop();
	
	/**
	 *
	 * @return the sample rate.
	 */
	int getSampleRate();
	
	/**
	 * Size of audio buffer
	 * @return buffer size
	 */
	int getBufferSize();
	
	/**
	 * Sets the sink that processes the recorded voice data.
	 * 
	 * @param sink voice processor for processing voice data
	 */
	void setSink(AudioSourceListener sink);

	void setConfig(VoiceSink config);
}
