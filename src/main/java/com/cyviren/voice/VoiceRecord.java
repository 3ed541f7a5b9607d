package com.cyviren.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import com.cyviren.core.BufferPool;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.AudioSourceListener;
import com.cyviren.core.voicecore.VoiceSink;
import com.cyviren.utils.ByteBufferPool;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.nio.ByteBuffer;

/**
 * Abstract base class for {@code AudioSource} objects that record voice.
 */
public abstract class VoiceRecord implements AudioSource {
	public static int SAMPLE_RATE = 16000;

	protected int frameSize;
	protected RecordBuffer recordBuffer = null;
	protected boolean saveEnabled = false;
	protected AudioSourceListener listener = null;
	protected boolean recording = false;
	private boolean started = false;
	private VoiceSink sink = null;
	private AudioWriter writer = null;
	Object lock = new Object();
	protected BufferPool bufferPool = null;
	private BufferCallback recordCallback = new RecordBufferCallback(this);

	/**
	 * Example: 16000 * ENCODING_PCM_16BIT (2) / 100 = 320 bytes, i.e. 10 ms of 16-bit mono.
	 * getMinBufferSize raises it if larger. A negative error result leaves 320.
	 */
	public static int computeFrameSize() {
		int frameSize = (int) Math.ceil(SAMPLE_RATE
				* AudioFormat.ENCODING_PCM_16BIT / 100);
		int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (frameSize <= minBuffer) {
			frameSize = minBuffer;
		}

		return frameSize;
	}

	public void setBufferPool(BufferPool pool) {
		bufferPool = pool;
	}

	@Override
	public void enableSaveVoiceData(boolean enable) {
		VLog.debug("VoiceRecord", "enableSaveVoiceData:" + enable);
		this.saveEnabled = enable;
	}

	@Override
	public int prepareRecord() {
		// Does its setup only while not started, and returns 0 in every case.
		if (!started) {
			// Compute appropriate buffer size
			frameSize = computeFrameSize();
			if (bufferPool == null) {
				bufferPool = new ByteBufferPool(1000, frameSize);
			}
			if (recordBuffer == null) {
				recordBuffer = new RecordBuffer(bufferPool);
			}
			// Drops audio saved by an earlier session before a new one starts.
			recordBuffer.clear();
			recording = false;
			doPrepare();
			started = true;
		}
		return 0;
	}

	@Override
	public void startRecord() {
		VLog.warn("VoiceRecord", "DoStartRecord");
		// Requires prepareRecord() first. It is ignored while already recording.
		if (started && !recording) {
			// Establish how the data will be processed
			if (sink == null) {
				writer = new ForwardingAudioWriter();
			} else {
				writer = new EncodingAudioWriter(SAMPLE_RATE, sink, bufferPool,
						null, false);
			}
			writer.setCallback(recordCallback);
			writer.start();

			// Notify listeners
			recording = true;
			if (listener != null) {
				listener.onStartRecord();
			}

			// Receive and process audio
			if (recording) {
				// Start implementation-specific iteration
				this.doStart();

				// Start write loop
				startWriteThread();
			}
		}
	}

	/**
	 * Runs the read loop on its own thread so startRecord returns at once.
	 */
	private void startWriteThread() {
		// Start process to process audio stream
		WriterRunnable runnable = new WriterRunnable(this);
		new Thread(runnable).start();
	}

	/**
	 * Reads frames from the recorder and hands them to the writer while data
	 * is available.
	 */
	protected void drainBuffers() {
		while (hasData()) {
			// Every buffer taken here is either handed to the writer or released back to the pool.
			IndexedByteBuffer indexedBuffer = (IndexedByteBuffer) bufferPool.getBuffer();
			int length = readAudio(indexedBuffer, 0, frameSize);
			if (length > 0) {
				writer.write(indexedBuffer, length);
			} else {
				bufferPool.releaseBuffer(indexedBuffer);
			}
		}
	}

	/**
	 * Handles disposition of a chunk of audio data.
	 * 
	 * Optionally saves it to the record buffer, passes it on to the listener,
	 * and then returns the buffer to the pool.
	 * 
	 * @param indexedBuffer
	 *            Indexed buffer holding data retrieved from the recorder.
	 * @param size
	 *            Number of bytes obtained from the recorder.
	 */
	final void deliverAudio(IndexedByteBuffer indexedBuffer, int size) {

		// Save if enabled
		writeAudio(indexedBuffer, size);

		// Forward to the listener
		if (listener != null) {
			// Passes the whole backing array. Only bytes 0 to size-1 belong to this chunk.
			listener.PutAudio(((ByteBuffer) indexedBuffer.getBuffer()).array(), size);
		}

		// Release buffer
		bufferPool.releaseBuffer(indexedBuffer);
	}

	/**
	 * Stops recording.
	 * 
	 */
	@Override
	public void stopRecord() {
		if (recording) {
			VLog.debug("VoiceRecord", "stopRecord()......");

			// Cleared first so the hasData() loop ends. onStop() can then wake a reader that is
			// blocked.
			recording = false;
			
			onStop();
			
			// Let listener know recording stopped
			if (listener != null) {
				listener.onStopRecord();
			}

			synchronized (lock) {
				try {
					// Waits at most 500 ms, less if lock is notified, before the writer is stopped
					// and the source is torn down.
					lock.wait(500);
				} catch (InterruptedException e1) {
					VLog.error("VoiceRecord",
							Log.getStackTraceString(e1));
				}
			}

			recording = false;
			// Stop the writer
			if (writer != null) {
				writer.stop();
			}

			doStop();
		}
	}

	protected void onStop() {
		// nothing to do
	}

	protected void writeAudio(IndexedByteBuffer audioData, int size) {
		// Save audio to data buffer if enabled
		saveAudio(audioData, 0, size);
	}

	protected void saveAudio(IndexedByteBuffer audioData, int offset, int size) {
		if (saveEnabled) {
			// Empty or failed reads are never saved.
			if (size > 0) {
				recordBuffer.append(audioData, offset, size);
			}
		}
	}

	@Override
	public void saveVoiceData(String savePath) {
		// Does nothing when saving is disabled, so no file is written.
		if (saveEnabled) {
			recordBuffer.saveToFile(savePath);
		}
	}

	@Override
	public void setListener(AudioSourceListener listener) {
		this.listener = listener;
	}

	@Override
	public void setVoiceSink(VoiceSink voiceSink) {
		this.sink = voiceSink;
	}

	@Override
	public int getSampleRate() {
		return SAMPLE_RATE;
	}

	protected abstract void doPrepare();

	protected abstract void doStart();

	protected abstract void doStop();

	protected abstract boolean hasData();

	protected abstract int readAudio(IndexedByteBuffer buffer, int offset,
			int size);

	protected abstract boolean isDataReady();

}
