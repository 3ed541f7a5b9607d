/*
 * Called once a notification message has finished.
 */
package com.cyviren.vdrivo.notification;

public interface FinishListener {

    void onFinished();
}
