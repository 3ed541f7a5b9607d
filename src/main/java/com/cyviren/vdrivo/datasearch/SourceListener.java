package com.cyviren.vdrivo.datasearch;

/**
 * Callbacks from a ResultSource. A refresh sends onResultsChanged with the emptied list, then
 * onStart.
 */
public interface SourceListener {

    /**
     * Notifies that data source has started refreshing
     */
    public void onStart();

    /**
     * Notifies the availability of source data items
     * 
     * @param items
     *            the item collection
     */
    public void onResults(com.cyviren.core.PoiList items);

    /**
     * Notifies that the data source stopped
     */
    public void onStop();

    /**
     * Notifies the result items are changed
     * 
     * @param items
     *            the item collection
     */
    public void onResultsChanged(com.cyviren.core.PoiList items);

}
