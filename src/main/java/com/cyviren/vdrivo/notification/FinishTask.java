/*
 * Runs on the main looper to mark a message as no longer busy and then call its finish listener,
 * if one is set.
 */
package com.cyviren.vdrivo.notification;

class FinishTask implements Runnable {
    final NotificationMessage notification;

    FinishTask(NotificationMessage notificationmessage) {
        notification = notificationmessage;
    }

    @Override
    public void run() {
        notification.busy = false;
        if (notification.finishListener != null) {
            notification.finishListener.onFinished();
        }
    }
}
