/*
 * Base for audio sinks driven by start, write and stop; subclasses may pass processed buffers to
 * the optional callback.
 */
package com.cyviren.voice;

import com.cyviren.utils.IndexedByteBuffer;

public abstract class AudioWriter {

    protected BufferCallback callback = null;
    
    public void setCallback(BufferCallback callback){
        this.callback = callback;
    }
    
    public abstract void start();

    public abstract void stop();

    public abstract void write(IndexedByteBuffer output, int length);
    
    
}
