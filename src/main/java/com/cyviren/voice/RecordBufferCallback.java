/*
 * Passes each processed buffer with a positive length to the recorder's deliverAudio; empty or
 * negative lengths are dropped.
 */
package com.cyviren.voice;

import com.cyviren.utils.IndexedByteBuffer;

class RecordBufferCallback implements BufferCallback {

    final VoiceRecord recorder;
    
    RecordBufferCallback(VoiceRecord recorder){
        this.recorder = recorder;
    }
    
    @Override
    public void onBuffer(IndexedByteBuffer buffer, int length) {
        if(length > 0){
            recorder.deliverAudio(buffer,length);
        }
    }

}
