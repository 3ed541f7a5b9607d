/*
 * Runs on the main looper after the delay and passes an UpdateCheckCallback, which keeps this
 * runnable as its owner, to the voice recognizer's handle method.
 */
package com.cyviren.carspirit.common.setting;

import com.cyviren.vdrivo.ServiceLocator;

/**
 * Runnable for one second delayed update checking.
 */
class CheckUpdateDelayRunnable implements Runnable {

    final CheckUpdateClickListener owner;

    CheckUpdateDelayRunnable(CheckUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ServiceLocator.getVoiceRecognizer().handle(new UpdateCheckCallback(this));
    }
}
