/*
 * Gives up the controller's audio focus once speech ends, leaving the dialog open until it is
 * confirmed or cancelled.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class SmsSpeakListener implements TtsSpeakOverListener {
    final SmsDialogController controller;

    SmsSpeakListener(SmsDialogController smsDialogController) {
        controller = smsDialogController;
    }

    @Override
    public void onSpeakOver() {
        if (controller.audioFocus != null)
            controller.audioFocus.abandonFocus();
    }
}
