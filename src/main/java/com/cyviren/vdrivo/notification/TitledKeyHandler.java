/*
 * While the title dialog is bound, keys go to the shared dialog's handler; once unbound, any key
 * stops the message. Every key is reported as consumed.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.vdrivo.action.KeyHandler;

class TitledKeyHandler implements KeyHandler {
    final TitledSpeechNotification notification;

    TitledKeyHandler(TitledSpeechNotification titledspeechnotification) {
        notification = titledspeechnotification;
    }

    @Override
    public boolean handleKey(int i) {
        if (notification.controller != null)
            notification.controller.getKeyHandler().handleKey(i);
        else
            notification.stop();
        return true;
    }
}
