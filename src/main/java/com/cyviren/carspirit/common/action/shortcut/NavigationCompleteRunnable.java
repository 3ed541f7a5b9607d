/*
 * Runs on the UI thread, queued by NavigationStateListener.onRetry, and refreshes the owning
 * activity's progress bar.
 */
package com.cyviren.carspirit.common.action.shortcut;

class NavigationCompleteRunnable implements Runnable {
    final NavigationStateListener listener;

    NavigationCompleteRunnable(NavigationStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.updateProgressBar();
    }
}
