/*
 * Turns broadcasts carrying the notification action into queued messages and then asks the queue
 * to play. Type 101 builds a TitledSpeechNotification that shares the queue's dialog controller,
 * and type 102 builds a plain SpeechNotification; both take the "data" string extra as their JSON
 * payload. Other types add nothing but still trigger playNext. Broadcasts are dropped while the
 * queue is disabled.
 */
package com.cyviren.vdrivo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotificationReceiver extends BroadcastReceiver {
    final NotificationQueue manager;

    NotificationReceiver(NotificationQueue notificationQueue) {
        super();
        manager = notificationQueue;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!manager.enabled)
            return;
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.getAction().equals("com.cyviren.vdrivo.notification_action")) {
            // A missing type extra defaults to 0, which matches no case.
            int type = intent.getIntExtra("type", 0);
            NotificationMessage notification = null;
            switch (type) {

                case 101:
                    notification = new TitledSpeechNotification(manager.context,
                            intent.getStringExtra("data"), manager.tts, manager.audioFocusProvider, manager.dialogController);
                    break;
                case 102:
                    notification = new SpeechNotification(manager.context,
                            intent.getStringExtra("data"), manager.tts, manager.audioFocusProvider);
                    break;

                default:
                    break;
            }
            if (notification != null) {


                synchronized (manager.queue) {

                    manager.queue.add(notification);
                }
            }
            manager.playNext();
        }
    }
}
