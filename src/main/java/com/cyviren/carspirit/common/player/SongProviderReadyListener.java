/*
 * Callback a SongProvider invokes when its songs are ready, or on registration if it is already
 * ready.
 */
package com.cyviren.carspirit.common.player;

public interface SongProviderReadyListener {
    void onReady();
}
