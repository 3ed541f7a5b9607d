/*
 * Timeout task that LoadingDialogAction posts 15 seconds after showing its dialog; when it runs,
 * it cancels through the owner.
 */
package com.cyviren.carspirit.common.dialog;

class TimeoutRunnable implements Runnable {
    final LoadingDialogAction owner;

    TimeoutRunnable(LoadingDialogAction owner) {
        this.owner = owner;
    }

    public void run() {
        owner.cancel();
    }
}
