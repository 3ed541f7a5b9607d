/*
 * Runnable that, when run, calls doSwitch on the action controller reached through its owning
 * listener.
 */
package com.cyviren.carspirit.common;

class DeferredRunnable implements Runnable {
    final TtsActionListener owner;

    DeferredRunnable(TtsActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.controller.actionController.doSwitch();
    }
}
