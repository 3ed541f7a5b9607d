/*
 * Default key handler for a message; it reports every key as unhandled.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.vdrivo.action.KeyHandler;

class NullKeyHandler implements KeyHandler {
    final NotificationMessage notification;

    NullKeyHandler(NotificationMessage notificationmessage) {
        notification = notificationmessage;
    }

    @Override
    public boolean handleKey(int i) {
        return false;
    }
}
