package com.cyviren.vdrivo.callback;

import com.cyviren.vdrivo.datasearch.SearchController;

/**
 * Adapter for ResultObserver observer class, so sub class does not need to
 * implement all methods.
 * 
 */
public class ResultObserverAdapter implements ResultObserver {

    /**
     * Both callbacks are empty, so subclasses override only the events they need.
     */
    @Override
    public void onResultAdded(SearchController result) {
    }

    @Override
    public void onResultRemoved(SearchController result) {
    }
}
