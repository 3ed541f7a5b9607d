/*
 * Finishes a titled notification once its body text has been spoken, which gives up its audio
 * focus and lets the queue move on.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class TitledSpeakListener implements TtsSpeakOverListener {
    final TitledSpeechNotification notification;

    TitledSpeakListener(TitledSpeechNotification titledspeechnotification) {
        notification = titledspeechnotification;
    }

    @Override
    public void onSpeakOver() {
          notification.postFinish();
    }
}
