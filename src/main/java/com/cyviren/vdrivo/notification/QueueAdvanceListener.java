/*
 * Runs when the current message finishes: it notifies the listener registered for that message id,
 * clears current and then starts the next queued message.
 */
package com.cyviren.vdrivo.notification;

class QueueAdvanceListener implements FinishListener {
    final NotificationQueue manager;

    QueueAdvanceListener(NotificationQueue notificationQueue) {
        manager = notificationQueue;
    }

    @Override
    public void onFinished() {

        if (manager.current != null && manager.listeners.get(manager.current.getId()) != null)
            manager.listeners.get(manager.current.getId()).onMessageFinished(manager.current.getId());

        manager.current = null;
        manager.playNext();
    }
}
