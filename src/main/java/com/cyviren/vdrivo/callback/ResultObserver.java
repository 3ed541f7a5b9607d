package com.cyviren.vdrivo.callback;

import com.cyviren.vdrivo.datasearch.SearchController;

/**
 * Interface for listening to search result changes.
 * 
 */
public interface ResultObserver {

    /**
     * Called when a result has been added
     * 
     * @param result
     *            the search controller
     */
    void onResultAdded(SearchController result);

    /**
     * Called when a result has been removed
     * 
     * @param result
     *            the search controller
     */
    void onResultRemoved(SearchController result);
}
