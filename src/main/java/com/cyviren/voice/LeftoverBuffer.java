package com.cyviren.voice;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Buffer object that allows a larger input buffer to be sourced into a set
 * number of smaller buffers.
 */
public class LeftoverBuffer {
	private final ReentrantLock lock = new ReentrantLock();
	private ByteBuffer data = null;
	private int length = 0;

	/**
	 * The capacity limits what store() can keep. A remainder larger than it overflows the
	 * ByteBuffer.
	 */
	public LeftoverBuffer(int capacity) {
		data = ByteBuffer.wrap(new byte[capacity]);
	}

	/**
	 * Also used with data as source. Overlapping array copies are handled correctly, which shifts
	 * the remaining bytes to index 0.
	 */
	public void store(ByteBuffer source, int from, int to) {
		data.clear();
		data.put(source.array(), from, to - from);
		length = to - from;
	}

	/**
	 * Moves up to {@code size} bytes of leftover data into the target buffer,
	 * starting at {@code position}. Any data not moved stays in the leftover
	 * buffer.
	 * 
	 * @param target
	 *            Destination target buffer
	 * @param position
	 *            Position parameter for place data in the buffer
	 * @param size
	 *            Max number of bytes to insert starting at position.
	 * @return Length of data placed in the target buffer.
	 */
	public int readInto(ByteBuffer target, int position, int size) {
		// Example: 500 stored with size 320 moves 320 bytes, and the other 180 shift to the front.
		lock.lock();
		int total;
		if (length != 0) {
			total = Math.min(size, length);
			target.position(position);
			target.put(data.array(), 0, total);
			if (total < length) {
				store(data, total, length);
			} else {
				length = 0;
			}
		} else {
			total = 0;
		}
		lock.unlock();
		return total;
	}

	/**
	 * Copies up to {@code size} bytes from the start of {@code buffer} into
	 * {@code outBuffer} at {@code position}. The rest of {@code buffer} is
	 * stored in the leftover buffer.
	 * 
	 * @return Length of data placed in the output buffer.
	 */
	public int copyInto(ByteBuffer buffer, ByteBuffer outBuffer, int position,
			int size) {
		// The source's position() is its byte count. Callers use this only after readInto returned
		// 0, so no leftover is overwritten.
		int length = Math.min(size, buffer.position());
		outBuffer.position(position);
		outBuffer.put(buffer.array(), 0, length);
		if (length < buffer.position()) {
			store(buffer, length, buffer.position());
		}
		return length;
	}
}
