/*
 * Queued on the UI thread by NavigationStateListener.onShowError. It scrolls the activity's list
 * to the entry selected in the action's current search handler.
 */
package com.cyviren.carspirit.common.action.shortcut;

class NavigationHighlightRunnable implements Runnable {
    final NavigationStateListener listener;

    NavigationHighlightRunnable(NavigationStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollToSelected(listener.activity.action
                .getSearchHandler());
    }
}
