/*
 * Each change notification posts a StartupRunnable built with this notifier to the service's main
 * looper, so the work runs on that thread rather than on the caller's.
 */
package com.cyviren.vdrivo;

import android.os.Handler;

import com.cyviren.vdrivo.action.ChangeListener;

/**
 * Forwards change notifications to the service's main thread.
 */
class MainThreadNotifier implements ChangeListener {

    final VDrivoService service;

    MainThreadNotifier(VDrivoService service) {
        this.service = service;
    }

    @Override
    public void onChange() {
        Handler mainHandler = new Handler(service.getMainLooper());
        mainHandler.post(new StartupRunnable(this));
    }
}
