package com.cyviren.core;

import com.cyviren.core.voicecore.PooledBuffer;

/**
 * A buffer pool interface.
 *
 */
public interface BufferPool {
	/**
	 * Returns the first available buffer in the buffer pool.
	 * 
	 * @return a pooled buffer
	 */
	PooledBuffer getBuffer();
	
	/**
	 * Returns the buffer to buffer pool.
	 * @param buffer to release
	 */
	void releaseBuffer(PooledBuffer buffer);
}
