/*
 * Takes audio from an externally supplied blocking queue of pooled buffers. readAudio serves bytes
 * left from the previous buffer first; otherwise it blocks for the next queued buffer and copies
 * up to the requested size. onStop queues a zero-capacity marker to unblock the reader, and doStop
 * empties the queue. setQueue must be called before reading, because it also creates the leftover
 * buffer.
 */
package com.cyviren.voice;

import android.util.Log;

import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * VoiceRecord which receives audio data via a queue.
 */
public class QueueVoiceRecord extends VoiceRecord {
	private LinkedBlockingQueue<IndexedByteBuffer> queue = null;
	private LeftoverBuffer leftover = null;

	public QueueVoiceRecord() {
		super();
	}

	public void setQueue(LinkedBlockingQueue<IndexedByteBuffer> queue) {
		VLog.debug("QueueVoiceRecord", "SetQueue");
		this.queue = queue;
		leftover = new LeftoverBuffer(VoiceRecord.computeFrameSize());
	}

	@Override
	protected boolean isDataReady() {
		return queue != null;
	}

	@Override
	protected void doStop() {
		IndexedByteBuffer buffer = null;
		do {
			// Empties the queue. Only nonzero-capacity buffers go back to the pool, because
			// zero-capacity ones are the markers created in onStop.
			buffer = queue.poll();
			if (buffer != null && ((ByteBuffer) buffer.getBuffer()).capacity() != 0) {
				bufferPool.releaseBuffer(buffer);
			}
		} while (buffer != null);
	}

	@Override
	protected void doPrepare() {
		// Nothing to prepare
	}

	@Override
	protected void doStart() {
		// No action needed
	}

	@Override
	protected boolean hasData() {
		return recording && queue != null;
	}

	@Override
	protected void onStop() {
		// An empty buffer wakes up a reader blocked on the queue
		IndexedByteBuffer buffer = new IndexedByteBuffer(0, -1);
		try {
			queue.put(buffer);
		} catch (InterruptedException e) {
			VLog.error("QueueVoiceRecord", Log.getStackTraceString(e));
		}
	}

	@Override
	protected int readAudio(IndexedByteBuffer indexedBuffer, int offset, int size) {
		ByteBuffer buffer = (ByteBuffer) indexedBuffer.getBuffer();
		int length;
		length = leftover.readInto(buffer, offset, size);
		if (length <= 0) {
			IndexedByteBuffer recorded = null;
			try {
				// Blocks until a buffer arrives; an interrupt returns -1, which drainBuffers
				// treats as no data.
				recorded = queue.take();
			} catch (InterruptedException e) {
				VLog.error("QueueVoiceRecord", Log.getStackTraceString(e));
				return -1;
			}
			if (recorded != null) {
				// A marker leaves length at 0, so drainBuffers releases its target buffer and
				// rechecks hasData, which is false after stopRecord.
				if (((ByteBuffer) recorded.getBuffer()).capacity() != 0) {
					// Example: with size 640 and a queued buffer holding 1000 bytes, this returns
					// 640 and keeps 360, which the next call returns without touching the queue.
					length = leftover.copyInto((ByteBuffer) recorded.getBuffer(), buffer,
							offset, size);

					bufferPool.releaseBuffer(recorded);
				}
			}
		}
		return length;
	}

}
