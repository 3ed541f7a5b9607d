/*
 * Links an action's exit event to its activity: onExit finishes the ActionActivity it was built
 * with.
 */
package com.cyviren.carspirit.common.ui;

class ActionExitListener implements com.cyviren.vdrivo.action.ActionExitListener {
    final ActionActivity activity;

    ActionExitListener(ActionActivity actionActivity) {
        activity = actionActivity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
