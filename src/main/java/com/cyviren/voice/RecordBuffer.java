/*
 * Stores recorded audio as a list of pooled buffers, one per appended chunk, with each buffer's
 * position marking its byte count. Readers walk the list with a cursor through nextBuffer and
 * hasUnread without removing entries. saveToFile writes a 44-byte WAV header followed by every
 * chunk, then returns all buffers to the pool. Each public method synchronizes on the instance.
 */
package com.cyviren.voice;

import android.util.Log;

import com.cyviren.core.BufferPool;
import com.cyviren.utils.FileUtil;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Buffer that contains recorded audio.
 */
public class RecordBuffer {
	private ArrayList<IndexedByteBuffer> buffers = new ArrayList<IndexedByteBuffer>();
	private BufferPool pool;
	private int readIndex = 0;

	public RecordBuffer(BufferPool pool) {
		this.pool = pool;
	}

	/**
	 * Returns each stored buffer to the pool before dropping the references.
	 */
	public synchronized void clear() {
		for (IndexedByteBuffer buffer : buffers) {
			pool.releaseBuffer(buffer);
		}
		buffers.clear();
	}

	private synchronized int totalSize() {
		int size = 0;
		for (IndexedByteBuffer item : buffers) {
			// Position counts the bytes here because append leaves it just after the copied data.
			size += ((ByteBuffer) item.getBuffer()).position();
		}
		return size;
	}

	public synchronized void append(IndexedByteBuffer audioData, int offset,
			int size) {
		// Obtain a new buffer from the pool
		IndexedByteBuffer appendedBuffer = (IndexedByteBuffer) pool.getBuffer();

		// Copy data over
		ByteBuffer buffer = (ByteBuffer) appendedBuffer.getBuffer();
		// Copies size bytes from offset in the source's backing array; size must fit the pool
		// buffer's capacity or put throws BufferOverflowException.
		buffer.put(((ByteBuffer) audioData.getBuffer()).array(), offset, size);

		// Store the buffer
		buffers.add(appendedBuffer);
	}

	/**
	 * Returns the entry without removing it, so the buffer stays owned by the list.
	 */
	public synchronized IndexedByteBuffer nextBuffer() {
		IndexedByteBuffer buffer = null;
		if (readIndex < buffers.size()) {
			buffer = buffers.get(readIndex);
			readIndex++;
		}
		return buffer;
	}

	public synchronized boolean hasUnread() {
		return readIndex < buffers.size();
	}

	private synchronized void writeBuffers(FileOutputStream output) {
		try {
			VLog.debug("RecordBuffer", "WriteToFile, size:" + buffers.size());
			for (IndexedByteBuffer content : buffers) {
				ByteBuffer buffer = (ByteBuffer) content.getBuffer();
				output.write(buffer.array(), 0, buffer.position());
			}
			// After writing, every buffer goes back to the pool, so the record is empty once
			// saved.
			clear();
		} catch (IOException e) {
			VLog.error("RecordBuffer", "File write failed: " + e.getMessage());
		}
	}

	public synchronized void saveToFile(String path) {
		File tempFile = FileUtil.GetSdcardFile(path);
		try {
			FileOutputStream output = new FileOutputStream(tempFile);
			// The header must be written first, while the buffers still exist, because totalSize
			// reads them and writeBuffers clears them.
			writeWavHeader(output);
			writeBuffers(output);
			output.close();
		} catch (IOException e) {
			VLog.error("RecordBuffer", "File write failed: " + e.getMessage());
		}
	}

	private void writeWavHeader(FileOutputStream output) {
		// Header values are fixed at 16000 Hz, mono, 16-bit: byteRate = 2 * 16000 * 1 = 32000 and
		// block align = 1 * 16 / 8 = 2.
		int bSampleRate = 16 * 1000;
		int numChannels = 1;
		int byteRate = 2 * bSampleRate * numChannels;
		int bitsPerSample = 16;
		int totalAudioLen = totalSize();
		// The RIFF size excludes the first 8 header bytes, so it is the audio length plus 44 - 8 =
		// 36; for 32000 audio bytes it is 32036.
		int totalDataLen = totalAudioLen + 36;
		try {
			ByteBuffer headerBuffer = ByteBuffer.allocate(44);
			// WAV stores its integers little-endian.
			headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
			// 1 ChunkID "RIFF"
			headerBuffer.put((byte) 'R');
			headerBuffer.put((byte) 'I');
			headerBuffer.put((byte) 'F');
			headerBuffer.put((byte) 'F');
			// 2 ChunkSize
			headerBuffer.putInt(totalDataLen);
			// 3 Format "WAVE"
			headerBuffer.put((byte) 'W');
			headerBuffer.put((byte) 'A');
			headerBuffer.put((byte) 'V');
			headerBuffer.put((byte) 'E');
			// 4 fmtchunk
			headerBuffer.put((byte) 'f');
			headerBuffer.put((byte) 'm');
			headerBuffer.put((byte) 't');
			headerBuffer.put((byte) ' ');
			// 5 fmtchunksizePCM,16
			headerBuffer.putInt(16);
			// 6 fmtformatcode
			headerBuffer.putShort((short) 1);
			// 7 fmtchannels
			headerBuffer.putShort((short) numChannels);
			// 8 fmtsamplesPerSec
			headerBuffer.putInt(bSampleRate);
			// 9 fmtavgbytesPerSec
			headerBuffer.putInt(byteRate);
			// 10 block align
			headerBuffer.putShort((short) (numChannels * (bitsPerSample / 8)));
			// 11 bits per sample
			headerBuffer.putShort((short) bitsPerSample);
			// 12 datachunkID
			headerBuffer.put((byte) 'd');
			headerBuffer.put((byte) 'a');
			headerBuffer.put((byte) 't');
			headerBuffer.put((byte) 'a');
			// The data chunk size is the raw audio byte count from totalSize.
			headerBuffer.putInt(totalAudioLen);
			output.write(headerBuffer.array());
		} catch (IOException e) {
			VLog.error("RecordBuffer", Log.getStackTraceString(e));
		}
	}

}
