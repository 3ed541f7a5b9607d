/*
 * Carries the dialog outcome back to a titled notification: confirm speaks its body text, and
 * cancel aborts it without speaking.
 */
package com.cyviren.vdrivo.notification;

class TitledActionListener implements DialogActionListener {
    final TitledSpeechNotification notification;

    TitledActionListener(TitledSpeechNotification titledspeechnotification) {
        notification = titledspeechnotification;
    }

    @Override
    public void onConfirm() {
        notification.speak();
    }

    @Override
    public void onCancel() {
        notification.abort();
    }
}
