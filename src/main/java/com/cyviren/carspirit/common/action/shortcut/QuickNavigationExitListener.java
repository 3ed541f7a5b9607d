/*
 * Finishes the quick navigation activity when its action reports an exit; onDestroy later removes
 * this listener from the action.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.ActionExitListener;

class QuickNavigationExitListener implements ActionExitListener {
    final QuickNavigationActionActivity activity;

    QuickNavigationExitListener(QuickNavigationActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
