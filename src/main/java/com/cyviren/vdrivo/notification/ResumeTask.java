/*
 * Posted by resume to ask the queue to play its next message.
 */
package com.cyviren.vdrivo.notification;

class ResumeTask implements Runnable {
    final NotificationQueue manager;

    ResumeTask(NotificationQueue notificationQueue) {
        manager = notificationQueue;
    }

    @Override
    public void run() {
        manager.playNext();
    }
}
