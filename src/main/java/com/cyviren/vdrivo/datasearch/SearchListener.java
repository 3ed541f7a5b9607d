package com.cyviren.vdrivo.datasearch;

/**
 * Listener of a SearchController.
 * 
 */
public interface SearchListener {

    /**
     * The search started.
     */
    public void onStart();

    /**
     * The search stopped without results.
     */
    public void onSearchFailed();

    /**
     * The selected index changed.
     */
    public void onPlay();

    /**
     * The selected item is requested.
     */
    public void onDone();

    /**
     * New result items are available.
     */
    public void onItemsUpdated();

    /**
     * The result items changed.
     */
    public void onItemsChanged();
}
