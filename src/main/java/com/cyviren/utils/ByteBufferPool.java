/*
 * Supplies BufferPool with IndexedByteBuffer elements and passes size and capacity straight to
 * each one; a subclass can override newIndexedByteBuffer to return a different buffer.
 */
package com.cyviren.utils;

import com.cyviren.core.voicecore.PooledBuffer;

public class ByteBufferPool extends BufferPool<IndexedByteBuffer> {

    @Override
    protected IndexedByteBuffer createBuffer(int size, int capacity) {
        return newIndexedByteBuffer(size, capacity);
    }

    public ByteBufferPool(int size, int capacity) {
        super(size, capacity);
    }

    protected IndexedByteBuffer newIndexedByteBuffer(int size, int capacity) {
        return new IndexedByteBuffer(size, capacity);
    }

}
