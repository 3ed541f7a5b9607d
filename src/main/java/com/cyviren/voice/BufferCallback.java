/*
 * Receives a processed audio buffer and the number of valid bytes in it.
 */
package com.cyviren.voice;

import com.cyviren.utils.IndexedByteBuffer;

public interface BufferCallback {
    void onBuffer(IndexedByteBuffer buffer, int length);
}
