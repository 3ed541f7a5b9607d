/*
 * Queued by NavigationStateListener.onStateUpdated to refresh the activity's voice record icon on
 * the UI thread.
 */
package com.cyviren.carspirit.common.action.shortcut;

class NavigationStopRunnable implements Runnable {
    final NavigationStateListener listener;

    NavigationStopRunnable(NavigationStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.updateVoiceRecordIcon();
    }
}
