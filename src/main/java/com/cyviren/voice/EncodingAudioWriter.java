/*
 * Runs recorded 16-bit little-endian PCM through optional enhancement stages and voice detection
 * on a worker thread. write queues byte buffers, or a zero-capacity end marker, on inputQueue.
 * start launches EncodingWriterRunnable, which splits input into 10 ms frames and calls
 * processFrame for each. Each frame passes through stage 2, then stage 1, then voice detection.
 * The result goes to outputQueue when outputEnabled, and to callback. stop, drainInput and the
 * runnable's reset all lock this object.
 */
package com.cyviren.voice;

import com.cyviren.core.BufferPool;
import com.cyviren.core.voicecore.VoiceSink;
import com.cyviren.utils.ByteBufferPool;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.IndexedShortBuffer;
import com.cyviren.utils.ShortBufferPool;
import com.cyviren.utils.VLog;
import com.cyviren.webrtc.AudioProcessing;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class EncodingAudioWriter extends AudioWriter {

    static final String TAG = "VoiceEnhancer";

    LinkedBlockingQueue<IndexedByteBuffer> inputQueue = new LinkedBlockingQueue<IndexedByteBuffer>();
    LinkedBlockingQueue<IndexedByteBuffer> outputQueue = new LinkedBlockingQueue<IndexedByteBuffer>();

    private Thread thread = null;
    boolean ended = false;
    boolean stopped = true;

    private VoiceSink sink = null;
    private boolean outputEnabled = false;

    /**
     * Frames since voice went silent. It is counted only in the endpoint state and reset by any
     * voiced frame, by stop and at thread start.
     */
    int silentFrames = 0;
    /**
     * Moves from INVALID to VALID on a voiced frame, and from VALID to ENDPOING on the next silent
     * one, returning to VALID on voice again.
     */
    int vadState = VOICE_INVALID;
    final static int VOICE_INVALID = 0;
    final static int VOICE_VALID = 1;
    final static int VOICE_ENDPOING = 2;

    private boolean stage1Enabled = false;
    private boolean stage2Enabled = false;

    FrameSplitter splitter = null;
    BufferPool bufferPool = null;
    private ShortBufferPool shortPool = null;

    private int sampleRate;
    int frameSize;

    private AudioProcessing audioProcessing;

    public EncodingAudioWriter(int sampleRate, VoiceSink sink, BufferPool bufferPool, ShortBufferPool shortPool, boolean outputEnabled) {
        this.sampleRate = sampleRate;
        // Bytes in 10 ms at 2 bytes per sample: 16000 Hz gives 320. The integer division runs
        // before Math.ceil, so 11025 Hz gives 220.
        this.frameSize = (int) Math.ceil(this.sampleRate * 2 / 100);
        this.sink = sink;
        this.outputEnabled = outputEnabled;

        if (bufferPool == null) {
            this.bufferPool = new ByteBufferPool(100, frameSize);
        } else {
            this.bufferPool = bufferPool;
        }

        if (shortPool == null) {
            this.shortPool = new ShortBufferPool(100, frameSize / 2);
        } else {
            this.shortPool = shortPool;
        }

        this.audioProcessing = new AudioProcessing();
        // Stage flags are read once here; later sink changes have no effect on this writer.
        stage1Enabled = this.sink.isStage1Enabled();
        stage2Enabled = this.sink.isStage2Enabled();

        audioProcessing.init();
        if (stage1Enabled) {
            audioProcessing.initStage1(sampleRate, this.sink.getStage1Param1(), this.sink.getStage1Param2(), this.sink.getStage1Param3());
        }
        if (stage2Enabled) {
            audioProcessing.initStage2(sampleRate, this.sink.getStage2Param());
        }

    }

    final void queueEndMarker() {
        if (outputEnabled) {
            IndexedByteBuffer endBuffer = new IndexedByteBuffer(0, -1);
            outputQueue.add(endBuffer);
        }
    }

    /**
     * A VAD sequence 1, 0, 0 leaves vadState at ENDPOING with silentFrames at 2. The input frame
     * goes back to the pool, while outputBuffer is handed to the queue and callback without being
     * released here.
     */
    void processFrame(IndexedByteBuffer buffer) {
        IndexedByteBuffer outputBuffer = (IndexedByteBuffer) bufferPool.getBuffer();

        int vad = processSamples(buffer, outputBuffer);

        if (vad == 1) {
            vadState = VOICE_VALID;
            silentFrames = 0;
        } else {
            if (vadState == VOICE_VALID) {
                vadState = VOICE_ENDPOING;
            }
            if (vadState == VOICE_ENDPOING) {
                silentFrames++;
            }
        }

        bufferPool.releaseBuffer(buffer);

        if (outputEnabled) {
            outputQueue.add(outputBuffer);
        }

        if (callback != null) {
            callback.onBuffer(outputBuffer, outputBuffer.getBuffer().position());
        }

    }

    /**
     * Whole frames are processed as the splitter yields them, until nextFrame returns null; the
     * input buffer is released after the loop.
     */
    final void processInput(IndexedByteBuffer buffer) {
        splitter.setInput(buffer);
        while (true) {
            IndexedByteBuffer frame = splitter.nextFrame();
            if (frame == null) {
                break;
            } else {
                processFrame(frame);
            }
        }
        bufferPool.releaseBuffer(buffer);
    }

    private int processSamples(IndexedByteBuffer inputBuffer, IndexedByteBuffer outputBuffer) {
        // Sample count: a 320-byte frame gives 160 samples. Voice detection below runs on the
        // stage 2 result or the raw samples, never on the stage 1 output.
        int length = inputBuffer.getBuffer().position() / 2;
        IndexedShortBuffer bufferIn;
        if (stage2Enabled) {
            IndexedShortBuffer bufferOut = shortPool.getBuffer();
            bufferIn = toShortBuffer(inputBuffer);
            audioProcessing.processStage2(bufferIn.getBuffer().array(), bufferOut.getBuffer().array());
            // processStage2 writes into the backing array without moving the position, so it is
            // set by hand to mark how many samples are valid.
            bufferOut.getBuffer().position(length);
            shortPool.releaseBuffer(bufferIn);
            bufferIn = bufferOut;
        } else {
            bufferIn = toShortBuffer(inputBuffer);
        }

        if (stage1Enabled) {
            IndexedShortBuffer refineredBuffer = shortPool.getBuffer();

            audioProcessing.processStage1(bufferIn.getBuffer().array(), (short) length, refineredBuffer.getBuffer().array());

            // copy refined buffer to output buffer.
            outputBuffer.getBuffer().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(refineredBuffer.getBuffer());

            shortPool.releaseBuffer(refineredBuffer);
        } else {
            // copy input samples to output buffer directly.
            outputBuffer.getBuffer().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(bufferIn.getBuffer().array(), 0, bufferIn.getBuffer().position());
        }

        // do vad
        int vad = audioProcessing.detectVoice((short) sampleRate, bufferIn.getBuffer().array(), (short) bufferIn.getBuffer().position());

        shortPool.releaseBuffer(bufferIn);

        // Writes went through a short view, which leaves the byte buffer's own position untouched,
        // so position and limit are set to the input byte count here.
        outputBuffer.getBuffer().position(inputBuffer.getBuffer().position());
        outputBuffer.getBuffer().limit(inputBuffer.getBuffer().position());

        return vad;
    }

    /**
     * Reads by absolute index, so the input position is unchanged. Each put advances the output
     * position, ending at the sample count that callers rely on.
     */
    private IndexedShortBuffer toShortBuffer(IndexedByteBuffer inputBuffer) {
        IndexedShortBuffer bufferIn = shortPool.getBuffer();
        ByteBuffer input = inputBuffer.getBuffer().order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer output = bufferIn.getBuffer();
        for (int pos = 0; pos < input.position() / 2; pos++) {
            output.put(input.getShort(pos * 2));
        }

        return bufferIn;
    }

    @Override
    public void start() {
        stopped = false;
        thread = new Thread(new EncodingWriterRunnable(this));
        thread.start();
    }

    /**
     * Returns queued data buffers to the pool, skipping end markers, then drops the splitter and
     * thread so the next start builds fresh ones.
     */
    final void drainInput() {
        synchronized (this) {
            IndexedByteBuffer buf;
            do {
                buf = inputQueue.poll();
                if (buf != null && buf.getBuffer().capacity() != 0) {
                    bufferPool.releaseBuffer(buf);
                }
            } while (buf != null);
            splitter.releasePartial();
            splitter = null;
            thread = null;
        }
    }

    @Override
    public void stop() {
        VLog.debug(TAG, "Stop");
        synchronized (this) {
            silentFrames = 0;
            vadState = VOICE_INVALID;
            stopped = true;

            // The marker wakes a worker blocked on take, which otherwise would not see stopped.
            if (thread != null) {
                IndexedByteBuffer endBuffer = new IndexedByteBuffer(0, -1);
                inputQueue.add(endBuffer);
            }

            if (outputEnabled) {
                outputQueue.clear();
            }
        }
    }

    @Override
    public void write(IndexedByteBuffer output, int position) {
        if (position > 0) {
            if (position < frameSize) {
                VLog.debug(TAG, "Receive small voice packet:" + position);
            }
            inputQueue.add(output);
        } else {
            VLog.debug(TAG, "putAudio end of recorder");
            IndexedByteBuffer endBuffer = new IndexedByteBuffer(0, -1);
            inputQueue.add(endBuffer);
        }

    }

}
