/*
 * If the recorder has data ready, drains its buffers and then wakes all threads waiting on
 * recorder.lock; otherwise returns without notifying.
 */
package com.cyviren.voice;

import com.cyviren.utils.VLog;

class WriterRunnable implements Runnable {

    final VoiceRecord recorder;

    WriterRunnable(VoiceRecord recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.isDataReady()) {
            recorder.drainBuffers();
            synchronized (recorder.lock) {
                recorder.lock.notifyAll();
            }
            VLog.debug("VoiceRecord", "exit voice record thread");
        }
    }

}
