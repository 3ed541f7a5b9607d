package com.cyviren.utils;

import java.util.LinkedList;

import com.cyviren.core.voicecore.PooledBuffer;

/**
 * A pool of preallocated buffers. Subclasses create the entries through createBuffer(capacity,
 * index). When every entry is in use, getBuffer() adds a new entry to the pool.
 *
 * @param <T> the pooled buffer type
 */
public abstract class BufferPool<T extends PooledBuffer<?>> implements com.cyviren.core.BufferPool {

    private final LinkedList<T> freeBuffers = new LinkedList<T>();

    private final int capacity;

    private int count;

    public BufferPool(int count, int capacity) {
        this.capacity = capacity;
        this.count = count;
        for (int i = 0; i < count; i++) {
            freeBuffers.add(createBuffer(capacity, i));
        }
    }

    /**
     * Creates one entry of the pool.
     *
     * @param capacity the capacity of the buffer
     * @param index the index of the entry in the pool
     * @return the new entry
     */
    protected abstract T createBuffer(int capacity, int index);

    @Override
    public synchronized T getBuffer() {
        T buffer = freeBuffers.poll();
        if (buffer == null) {
            buffer = createBuffer(capacity, count++);
        }
        return buffer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized void releaseBuffer(PooledBuffer buffer) {
        buffer.clear();
        freeBuffers.add((T) buffer);
    }
}
