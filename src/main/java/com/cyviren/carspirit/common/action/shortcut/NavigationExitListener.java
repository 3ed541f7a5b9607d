/*
 * Finishes the voice navigation activity when the action it was registered on reports that it has
 * exited.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.ActionExitListener;

class NavigationExitListener implements ActionExitListener {
    final InstanceVoiceNavigationActionActivity activity;

    NavigationExitListener(InstanceVoiceNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
