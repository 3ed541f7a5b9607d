/*
 * Ends a speech notification when TTS reports the speech is over, by posting its finish.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class SpeechSpeakListener implements TtsSpeakOverListener {
    final SpeechNotification notification;

    SpeechSpeakListener(SpeechNotification speechnotification) {
        notification = speechnotification;
    }

    @Override
    public void onSpeakOver() {
        notification.postFinish();
    }
}
