package com.cyviren.vdrivo.callback;

/**
 * Interface for an entity that can be asked to refresh.
 */
public interface Refreshable {

    /**
     * Refresh method.
     */
    void refresh();
}
