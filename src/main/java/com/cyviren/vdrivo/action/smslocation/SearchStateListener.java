package com.cyviren.vdrivo.action.smslocation;

/**
 * An interface provided for classes who are interested in the search status
 * 
 */
public interface SearchStateListener {

    /**
     * Called when the search state has changed, either being idle, or busy.
     */
    public void onSearchStateChanged();
}
