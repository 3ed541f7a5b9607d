/*
 * Runnable that pushes a word set into one client through refresh, so the client's completion
 * reaches the caller's callback.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.core.voicecore.RefreshCallback;

import java.util.HashSet;

class ClientRefreshRunnable implements Runnable {

    final RecognizerController controller;
    final RecognizerClient client;
    final HashSet words;
    final RefreshCallback callback;

    ClientRefreshRunnable(RecognizerController controller, RecognizerClient client, HashSet words,
            RefreshCallback callback) {
        this.controller = controller;
        this.client = client;
        this.words = words;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A new adapter is built on each run and points back at this runnable, so onRefreshed
        // reads this runnable's callback.
        client.refresh(words, new ClientRefreshCallback(this));
    }

}
