/*
 * Runs on the UI thread for VoiceDialCallback.refresh and updates the voice dial activity's record
 * icon.
 */
package com.cyviren.carspirit.common.action.shortcut;

class VoiceDialRefreshRunnable implements Runnable {
    final VoiceDialCallback callback;

    VoiceDialRefreshRunnable(VoiceDialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.updateVoiceRecordIcon();
    }
}
