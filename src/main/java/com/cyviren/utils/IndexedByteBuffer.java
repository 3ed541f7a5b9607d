/*
 * A PooledBuffer whose storage is a ByteBuffer wrapping a new byte array of the given capacity;
 * size is passed to the superclass unchanged.
 */
package com.cyviren.utils;

import java.nio.ByteBuffer;

import com.cyviren.core.voicecore.PooledBuffer;

public class IndexedByteBuffer extends PooledBuffer<ByteBuffer> {

    @Override
    protected ByteBuffer allocateBuffer(int capacity) {
        return allocateByteBuffer(capacity);
    }

    public IndexedByteBuffer(int size, int capacity) {
        super(size, capacity);
    }

    protected ByteBuffer allocateByteBuffer(int capacity) {
        byte[] byteData = new byte[capacity];
        return ByteBuffer.wrap(byteData);
    }

    @Override
    public void clear() {
        // clear only resets position and limit; the bytes keep their old values.
        ByteBuffer buf = (ByteBuffer) getBuffer();
        if (buf != null) {
            buf.clear();
        }
    }
}
