/*
 * Captures 16-bit mono PCM from the device microphone through Android's AudioRecord at
 * SAMPLE_RATE, exposed as a lazily created shared instance. doStart creates the recorder if needed
 * and starts it, and readAudio pulls samples into pooled buffers for the base class's drain loop.
 * doStop stops, releases and drops the recorder, so the next start builds a new one. Creation and
 * teardown of the recorder are guarded by the instance monitor.
 */
package com.cyviren.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.nio.ByteBuffer;

/**
 * VoiceRecord that obtains audio data from the local microphone.
 */
public class MicrophoneVoiceRecord extends VoiceRecord {
	private static MicrophoneVoiceRecord instance = null;
	private AudioRecord audioRecord = null;
	protected int audioSource = MediaRecorder.AudioSource.MIC;
	
	/**
	 * Creates the instance on the first call; after resetInstance the next call builds a fresh
	 * one.
	 */
	public static MicrophoneVoiceRecord getInstance() {
		if(instance == null) {
			instance = new MicrophoneVoiceRecord();
		} 
		return instance;
	}
	
	public static void resetInstance() {
		instance = null;
	}

	@Override
	protected void doStart() {
		VLog.warn("MicrophoneVoiceRecord", "DoStartRecord");
		// Short delay before the recorder is started
		CommonUtil.wait(100);
		startAudioRecord();
	}
	
	private void initAudioRecord() {
		VLog.debug("MicrophoneVoiceRecord", "InitAudioRecord");
		if (this.audioRecord == null) {
			// frameSize is set in prepareRecord, where it is at least
			// AudioRecord.getMinBufferSize, so prepareRecord must run before the first start.
			this.audioRecord = new AudioRecord(audioSource, SAMPLE_RATE, 
					AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					frameSize);
		}
	}
	
	private void startAudioRecord() {
		VLog.debug("MicrophoneVoiceRecord", "startAudioRecord");
		synchronized(this) {
			if (this.audioRecord == null) {
				initAudioRecord();
			} 
			// Skips startRecording when the recorder is already recording, so repeated starts do
			// not restart it.
			if (AudioRecord.RECORDSTATE_RECORDING != this.audioRecord.getRecordingState()) {
				this.audioRecord.startRecording();
			}
		}
	}

	@Override
	protected void doPrepare() {
		VLog.debug("MicrophoneVoiceRecord", "DoPrepareRecord");
	}

	@Override
	protected void doStop() {
		VLog.debug("MicrophoneVoiceRecord", "DoStopRecord");
		synchronized(this) {
			if (this.audioRecord != null) {
				if (AudioRecord.RECORDSTATE_RECORDING == this.audioRecord.getRecordingState()) {
					VLog.debug("MicrophoneVoiceRecord", "AudioRecord stop recording");
					this.audioRecord.stop();
				}
				// Only a recorder that finished initializing is released.
				if (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
					VLog.debug("MicrophoneVoiceRecord", "AudioRecord release");
					this.audioRecord.release();
				}	
				// A released AudioRecord cannot be reused, so the field is cleared and
				// startAudioRecord creates a new one.
				this.audioRecord = null;
			}
		}
	}

	@Override
	protected boolean hasData() {
		// stopRecord clears recording, which turns this false and ends the base class's drain loop
		// even while the hardware is still recording.
		return recording && this.audioRecord != null && AudioRecord.RECORDSTATE_RECORDING == this.audioRecord.getRecordingState();
	}

	@Override
	protected int readAudio(IndexedByteBuffer indexedBuffer, int offset, int size) {
		ByteBuffer buffer = (ByteBuffer) indexedBuffer.getBuffer();
		// AudioRecord.read returns a byte count or a negative error code. Only a positive count
		// sets position and limit, and using the count as the position assumes offset 0, which
		// drainBuffers passes.
		int read = this.audioRecord.read(buffer.array(), offset, size);
		if (read > 0) {
			buffer.position(read);
			buffer.limit(read);
		}
		return read;
	}

	@Override
	protected boolean isDataReady() {
		return this.audioRecord != null && AudioRecord.RECORDSTATE_RECORDING == this.audioRecord.getRecordingState();
	}

}
