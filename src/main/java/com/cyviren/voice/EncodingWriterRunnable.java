/*
 * Worker loop for EncodingAudioWriter. It resets the writer's state and takes input buffers until
 * an end marker or stop. On a marker it flushes the last partial frame, then drains what is left.
 */
package com.cyviren.voice;

import android.os.Process;
import android.util.Log;

import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

class EncodingWriterRunnable implements Runnable {

    final EncodingAudioWriter encoder;

    EncodingWriterRunnable(EncodingAudioWriter encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        IndexedByteBuffer endBuffer = null;
        // Locks the writer, the same monitor that stop and drainInput use, so the reset cannot
        // interleave with them.
        synchronized (encoder) {
            encoder.silentFrames = 0;
            encoder.vadState = EncodingAudioWriter.VOICE_INVALID;
            encoder.ended = false;
            encoder.outputQueue.clear();

            // Normally null here, because drainInput clears it at the end of each run.
            if (encoder.splitter == null) {
                encoder.splitter = new FrameSplitter(encoder.bufferPool, encoder.frameSize);
                encoder.splitter.initPartial();
            }
        }

        while (!encoder.stopped) {
            try {
                endBuffer = encoder.inputQueue.take();
            } catch (InterruptedException e) {
                VLog.error(EncodingAudioWriter.TAG, Log.getStackTraceString(e));
                Thread.currentThread().interrupt();
                break;
            }

            // stopped is checked only before each take, so a stop during processing exits without
            // flushing. The marker from stop itself takes the end path below.
            if (endBuffer != null && endBuffer.getBuffer().capacity() != 0) {
                encoder.processInput(endBuffer);
                continue;
            }

            // an empty buffer marks the end of the voice data
            IndexedByteBuffer lastFrame = encoder.splitter.flushPartial();
            if (lastFrame != null) {
                VLog.debug(EncodingAudioWriter.TAG, "Process the last frame");
                encoder.processFrame(lastFrame);
            }

            VLog.debug(EncodingAudioWriter.TAG, "End of voice data");
            encoder.queueEndMarker();
            break;
        }

        // Runs on every exit path, including interruption.
        encoder.drainInput();

        VLog.debug(EncodingAudioWriter.TAG, "exit voice enhancer thread");
    }

}
