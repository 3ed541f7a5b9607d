package com.cyviren.voice;

import com.cyviren.core.BufferPool;
import com.cyviren.utils.IndexedByteBuffer;

import java.nio.ByteBuffer;

/**
 * Splits incoming audio buffers into frames of a fixed size.
 */
public class FrameSplitter {
	/**
	 * Cuts incoming buffers into frameSize frames and carries incomplete tails over to the next
	 * input.
	 */
	private IndexedByteBuffer input;
	private IndexedByteBuffer partial = null;
	private int partialLength = 0;
	private int offset = 0;
	private BufferPool pool = null;
	private int frameSize;

	public FrameSplitter(BufferPool pool, int frameSize) {
		this.pool = pool;
		this.frameSize = frameSize;
	}

	/**
	 * Must run before nextFrame when inputs may not divide evenly into frames. The tail is stored
	 * in partial.
	 */
	public void initPartial() {
		if (partial == null) {
			partial = obtainBuffer(frameSize);
		}
	}

	public void releasePartial() {
		if (pool != null) {
			pool.releaseBuffer(partial);
			partial = null;
		}
	}

	/**
	 * Call only after nextFrame has returned null for the previous input. Otherwise data is
	 * appended twice.
	 */
	public void setInput(IndexedByteBuffer buffer) {
		input = buffer;
		offset = 0;
	}

	/**
	 * With a pool, the pool's buffer size applies and size is ignored.
	 */
	private IndexedByteBuffer obtainBuffer(int size) {
		IndexedByteBuffer buffer = null;
		if (pool != null) {
			buffer = (IndexedByteBuffer) pool.getBuffer();
		} else {
			buffer = new IndexedByteBuffer(size, -1);
		}
		return buffer;
	}

	/**
	 * Returns null once the input is used up. Example with frameSize 320: a 700-byte input gives
	 * frames at 0 and 320, and 60 bytes go to partial.
	 */
	public IndexedByteBuffer nextFrame() {
		IndexedByteBuffer output = null;

		int length = ((ByteBuffer) input.getBuffer()).position();

		if (length > 0) {

			// Is there any data from the last buffer?
			if (partialLength != 0) {

				// Does the available data fill the buffer?
				if (length >= (frameSize - partialLength)) {
					// Continuing the example, the next 400-byte input gives 60 partial bytes plus
					// 260 new bytes. Then offset is 260.
					output = obtainBuffer(frameSize);

					// Pull in append the remainer of the data from the last
					// buffer
					((ByteBuffer) output.getBuffer()).put(((ByteBuffer) partial.getBuffer()).array(), 0,
							partialLength);

					// Now pull in data from the current buffer to fill it up
					((ByteBuffer) output.getBuffer()).put(((ByteBuffer) input.getBuffer()).array(), 0,
							frameSize - partialLength);

					// Adjust offset to reflect data obtained from this buffer
					offset = (frameSize - partialLength);

					// Disregard any data from the last buffer
					partialLength = 0;
				} else {
					// Otherwise, put in what we have and fill it up with new
					// data
					offset = 0;
					((ByteBuffer) partial.getBuffer()).put(((ByteBuffer) input.getBuffer()).array(), 0,
							length);
					// Not yet a frame. The input is fully absorbed into partial, and null is
					// returned.
					partialLength += length;
				}

			} else if (length >= (offset + frameSize)) {
				// Still room left in buffer
				output = obtainBuffer(frameSize);

				// Fill it up!
				((ByteBuffer) output.getBuffer()).put(((ByteBuffer) input.getBuffer()).array(), offset,
						frameSize);

				// Adjust offset to show how much data remains in the base
				// buffer
				offset += frameSize;
			} else {
				// Put any remaining data into the partial buffer and discard
				// original buffer.
				if (length > offset) {
					// Continuing the example, the 140 bytes left after offset 260 become the new
					// partial.
					partialLength = length - offset;
					((ByteBuffer) partial.getBuffer()).clear();
					((ByteBuffer) partial.getBuffer()).put(((ByteBuffer) input.getBuffer()).array(), offset,
							partialLength);
					offset = 0;
				}

			}
		}
		return output;
	}

	/**
	 * Returns the final short frame, whose position() is below frameSize, or null if nothing is
	 * pending.
	 */
	public IndexedByteBuffer flushPartial() {
		IndexedByteBuffer output = null;

		if (partialLength != 0) {
			output = obtainBuffer(frameSize);
			((ByteBuffer) output.getBuffer()).put(((ByteBuffer) partial.getBuffer()).array(), 0,
					partialLength);
			// Reset the partial buffer
			((ByteBuffer) partial.getBuffer()).clear();
			partialLength = 0;
		}
		return output;
	}
}
