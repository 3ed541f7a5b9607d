/*
 * Supplies BufferPool with IndexedShortBuffer elements and passes size and capacity straight to
 * each one; a subclass can override newIndexedShortBuffer to return a different buffer.
 */
package com.cyviren.utils;

import com.cyviren.core.voicecore.PooledBuffer;

public class ShortBufferPool extends BufferPool<IndexedShortBuffer> {

    @Override
    protected IndexedShortBuffer createBuffer(int size, int capacity) {
        return newIndexedShortBuffer(size, capacity);
    }

    public ShortBufferPool(int size, int capacity) {
        super(size, capacity);
    }

    protected IndexedShortBuffer newIndexedShortBuffer(int size, int capacity) {
        return new IndexedShortBuffer(size, capacity);
    }

}
