/*
 * Forwards keys to the busy current message's handler; when nothing is playing, it returns false
 * so the key stays unhandled.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.vdrivo.action.KeyHandler;

class QueueKeyHandler implements KeyHandler {
    final NotificationQueue manager;

    QueueKeyHandler(NotificationQueue notificationQueue) {
        manager = notificationQueue;
    }

    @Override
    public boolean handleKey(int i) {
        if (manager.isPlaying())
            return manager.current.getKeyHandler().handleKey(i);
        else
            return false;
    }
}
