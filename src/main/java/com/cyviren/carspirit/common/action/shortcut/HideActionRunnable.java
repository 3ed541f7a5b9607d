/*
 * UI-thread task for navigation stop that passes the action's getTempFileName result to the
 * activity's highlightPosition.
 */
package com.cyviren.carspirit.common.action.shortcut;

class HideActionRunnable implements Runnable {
    final ActionStateCallback owner;

    HideActionRunnable(ActionStateCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.highlightPosition(owner.activity.action.getTempFileName());
    }
}
