/*
 * Queued on the UI thread by NavigationStateListener.onShowResults. It redraws the activity's
 * result list from the action's current search handler.
 */
package com.cyviren.carspirit.common.action.shortcut;

class NavigationListUpdateRunnable implements Runnable {
    final NavigationStateListener listener;

    NavigationListUpdateRunnable(NavigationStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showResults(listener.activity.action
                .getSearchHandler());
    }
}
