package com.cyviren.voice;

import com.cyviren.utils.IndexedByteBuffer;

/**
 * Implementation of {@code AudioWriter} that forwards buffers directly to its
 * chained callback.
 */
public class ForwardingAudioWriter extends AudioWriter {

	@Override
	public void start() {
		// Nothing needed to start
	}

	@Override
	public void stop() {
		// Nothing needed to stop
	}

	@Override
	public void write(IndexedByteBuffer buffer, int size) {
		if (callback != null) {
			callback.onBuffer(buffer, size);
		}
	}

}
