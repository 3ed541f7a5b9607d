package com.cyviren.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 播放器，播放所录制的音频
 */
public class AudioPlayer {
	//Audio stream type.
	private int streamType = AudioManager.STREAM_MUSIC;
	//Audio buffer size.
	private int bufferSize = 0;
	//Audio track.
	private AudioTrack audioTrack = null;
	//Sample rate.
	private int sampleRate = 0;
	
	/**
	 * Constructor.
	 * 
	 * @param sampleRate		sample rate
	 */
	public AudioPlayer(int sampleRate) {	
		// The sample rate is in Hz and is reused on every start().
		this.sampleRate = sampleRate;
	}

	/**
	 * Start audio play.
	 */
	public void start() {
		//stop any working audio track.
		stop();
		// Any previous track is stopped and released before a new one is created, so a player
		// holds one track at a time.
		release();
		//create new audio track.
		bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// Plays 16-bit mono PCM in stream mode, using the smallest buffer the platform reports for
		// this sample rate.
		audioTrack = new AudioTrack(streamType, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
		// Both channels are set to the maximum volume on every start.
		audioTrack.setStereoVolume(AudioTrack.getMaxVolume(),  AudioTrack.getMaxVolume());
		//start playing.
		if(audioTrack != null) {
			audioTrack.play();
		}
	}
	
	/**
	 * Write audio data to audio track.
	 * 
	 * @param audioData		input audio data
	 * @param offsetInBytes	offset of the input audio data
	 * @param sizeInBytes	size of the input audio data
	 * @return				number of bytes written, 0 when not playing
	 */
	public int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
		int byteCount = 0;
		 // Data is dropped and 0 is returned unless the track is playing, so start() must come
		 // before write().
		 if(audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			 byteCount = audioTrack.write(audioData, offsetInBytes, sizeInBytes);
			 audioTrack.flush();
		 }
		return byteCount;
	}
	
	/**
	 * Stop audio play.
	 */
	public void stop() {
		// stop() acts only on a playing track. A paused or never-started track is left as it is.
		if(audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			audioTrack.stop();
		}
	}
	
	/**
	 * Release audio play resource.
	 */
	public void release() {
		// Only an initialized track is released.
		if(audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
			audioTrack.release();
		}
	}
	
	/**
	 * Set audio play stream type.
	 * @param streamType	audio stream type
	 */
	public void setStreamType(int streamType) {
		// The new stream type takes effect at the next start().
		this.streamType = streamType;
	}
	
}
