/*
 * A PooledBuffer whose storage is a ShortBuffer wrapping a new short array of the given capacity;
 * size is passed to the superclass unchanged.
 */
package com.cyviren.utils;

import java.nio.ShortBuffer;

import com.cyviren.core.voicecore.PooledBuffer;

public class IndexedShortBuffer extends PooledBuffer<ShortBuffer> {

    @Override
    protected ShortBuffer allocateBuffer(int capacity) {
        return allocateShortBuffer(capacity);
    }

    public IndexedShortBuffer(int size, int capacity) {
        super(size, capacity);
    }

    protected ShortBuffer allocateShortBuffer(int capacity) {
        short[] shortData = new short[capacity];
        return ShortBuffer.wrap(shortData);
    }

    @Override
    public void clear() {
        // clear only resets position and limit; the shorts keep their old values.
        ShortBuffer buf = (ShortBuffer) getBuffer();
        if (buf != null) {
            buf.clear();
        }
    }
}
