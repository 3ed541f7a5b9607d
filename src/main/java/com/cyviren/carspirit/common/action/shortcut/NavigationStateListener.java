/*
 * Hands each navigation view event to the activity through runOnUiThread, so UI work runs on the
 * UI thread whichever thread reports it. Results redraw the list and errors scroll to the
 * selection. State updates refresh the record icon, and retries refresh the progress bar.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.navigation.NavigationView;

class NavigationStateListener implements NavigationView {
    final InstanceVoiceNavigationActionActivity activity;

    NavigationStateListener(InstanceVoiceNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowResults() {
        activity.runOnUiThread(new NavigationListUpdateRunnable(this));
    }

    @Override
    public void onShowError() {
        activity.runOnUiThread(new NavigationHighlightRunnable(this));
    }

    @Override
    public void onStateUpdated() {
        activity.runOnUiThread(new NavigationStopRunnable(this));
    }

    @Override
    public void onRetry() {
        activity.runOnUiThread(new NavigationCompleteRunnable(this));
    }
}
