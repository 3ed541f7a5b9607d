package com.ximalaya.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of {@link java.io.ByteArrayOutputStream} that uses a pool of byte[]. The byte[] is
 * given back to the pool via {@link #close()}, or in finalize().
 * 
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool bufferPool;

    public PooledByteArrayOutputStream(ByteArrayPool bufferPool, int size) {
        this.bufferPool = bufferPool;
        this.buf = this.bufferPool.getBuf(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        this.bufferPool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.bufferPool.returnBuf(this.buf);
    }

    /**
     * Ensures there is enough space in the buffer for the given amount of incoming bytes.
     * 
     * @param additionalCount
     *            the number of bytes about to be written
     */
    private void ensureCapacity(int additionalCount) {
        if (this.count + additionalCount > this.buf.length) {
            byte newbuf[] = this.bufferPool.getBuf(2 * (this.count + additionalCount));
            System.arraycopy(this.buf, 0, newbuf, 0, this.count);
            this.bufferPool.returnBuf(this.buf);
            this.buf = newbuf;
        }
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }

    @Override
    public synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

}
