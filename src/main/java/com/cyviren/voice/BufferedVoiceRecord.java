/*
 * Replays audio already stored in the inherited record buffer instead of capturing new sound. Each
 * readAudio first serves bytes left over from the previous chunk. Otherwise it takes the next
 * stored chunk, copies up to the requested size and keeps the rest in a leftover buffer sized to
 * one frame.
 */
package com.cyviren.voice;

import android.content.Context;

import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.nio.ByteBuffer;

/**
 * VoiceRecord that replays audio stored in the record buffer.
 */
public class BufferedVoiceRecord extends VoiceRecord {

	private LeftoverBuffer leftover = null;

	public BufferedVoiceRecord(Context context) {
		leftover = new LeftoverBuffer(VoiceRecord.computeFrameSize());
	}

	@Override
	protected void doPrepare() {
		VLog.debug("BufferedRecord", "DoPrepareRecord");
		// Saving stays off because delivered audio would otherwise be appended to the same record
		// buffer that is being replayed.
		saveEnabled = false;
	}

	@Override
	protected void doStart() {
		VLog.debug("BufferedRecord", "DoStartRecord");
		saveEnabled = false;
	}

	@Override
	protected void doStop() {
		VLog.debug("BufferedRecord", "DoStopRecord");
		// No action needed
	}

	@Override
	protected boolean hasData() {
		return true;
	}

	@Override
	protected int readAudio(IndexedByteBuffer indexedBuffer, int offset, int size) {
		ByteBuffer buffer = (ByteBuffer) indexedBuffer.getBuffer();
		int length = 0;
		length = leftover.readInto(buffer, offset, size);
		if (length <= 0) {
			IndexedByteBuffer recorded = recordBuffer.nextBuffer();
			if (recorded != null) {
				length = leftover.copyInto((ByteBuffer) recorded.getBuffer(), buffer,
						offset, size);
				// The chunk's bytes have been copied out or kept as leftover, so the pooled buffer
				// goes back to the pool.
				bufferPool.releaseBuffer(recorded);
			}
		}
		return length;
	}

	@Override
	protected boolean isDataReady() {
		return recordBuffer.hasUnread();
	}

}
