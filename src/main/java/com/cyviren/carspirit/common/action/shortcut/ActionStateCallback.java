/*
 * Relays navigation start and stop onto the activity's UI thread: start posts a runnable that
 * calls showSearchResults, stop posts one that calls highlightPosition.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.quicknavigation.NavigationCallback;

class ActionStateCallback implements NavigationCallback {
    final QuickNavigationActionActivity activity;

    ActionStateCallback(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationStart() {
        // Posting through runOnUiThread keeps the view update on the UI thread whichever thread
        // delivers the callback.
        activity.runOnUiThread(new ShowActionRunnable(this));
    }

    @Override
    public void onNavigationStop() {
        activity.runOnUiThread(new HideActionRunnable(this));
    }

}
