/*
 * Receives the SDK understander's initialisation callback and only logs the returned code, without
 * changing the recognizer's state.
 */
package com.cyviren.voiceservice.iflytek;

import com.iflytek.cloud.InitListener;
import com.cyviren.utils.VLog;

class IflyInitListener implements InitListener {

    final IflyAudioRecognizer owner;

    IflyInitListener(IflyAudioRecognizer iflyAudioRecognizer) {
        this.owner = iflyAudioRecognizer;
    }

    @Override
    public void onInit(int code) {
        VLog.debug(IflyAudioRecognizer.LOG_TAG, "speechUnderstanderListener init() code = " + code);
    }

}
