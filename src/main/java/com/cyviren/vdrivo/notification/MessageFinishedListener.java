/*
 * Tells interested code that the message with the given id has finished.
 */
package com.cyviren.vdrivo.notification;

public interface MessageFinishedListener {

    void onMessageFinished(String id);
}
