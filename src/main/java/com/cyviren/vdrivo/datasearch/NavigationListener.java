package com.cyviren.vdrivo.datasearch;

/**
 * Interface listening to navigation changes.
 * 
 */
public interface NavigationListener {

    /**
     * Notifies the current index change.
     */
    public void onIndexChanged();

    /**
     * Notifies the request for playback
     */
    public void onPlayRequested();
}
