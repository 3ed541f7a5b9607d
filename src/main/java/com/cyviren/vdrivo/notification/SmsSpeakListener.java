package com.cyviren.vdrivo.notification;

import com.cyviren.sdk.voicecore.TtsSpeakOverListener;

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
