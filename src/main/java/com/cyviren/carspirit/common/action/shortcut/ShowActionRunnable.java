/*
 * UI-thread task for navigation start that passes the action's getTempFileName result to the
 * activity's showSearchResults.
 */
package com.cyviren.carspirit.common.action.shortcut;

class ShowActionRunnable implements Runnable {
    final ActionStateCallback owner;

    ShowActionRunnable(ActionStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showSearchResults(owner.activity.action.getTempFileName());
    }
}
