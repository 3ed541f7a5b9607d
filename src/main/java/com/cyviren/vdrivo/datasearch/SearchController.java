package com.cyviren.vdrivo.datasearch;

/**
 * Controller of the search data that separates search logic from UI and data
 * items
 * 
 */
public class SearchController extends SearchBase {

    protected ResultSource source = null;
    
    protected ItemList items = null;
    
    protected ItemNavigator navigator = null;

    protected SearchListener listener = null;

    /**
     * Constructor, registers this controller as listener of the source and
     * navigator.
     * 
     * @param source
     *            the data source of the search, which hold initial data
     * @param items
     *            the items passed into the navigator
     * @param navigator
     *            the navigator used to navigate through the data source
     */
    public SearchController(ResultSource source, ItemList items, ItemNavigator navigator) {
        this.source = source;
        this.items = items;
        this.navigator = navigator;
        // Both adapters forward callbacks to this controller, so source and navigator must not be
        // null.
        source.setListener(new SourceListenerAdapter(this));
        navigator.setListener(new NavigationListenerAdapter(this));
    }

    /**
     * Sets the search result source.
     * 
     * @param source
     *            the search result source
     */
    public void setSource(ResultSource source) {
        this.source = source;
        // The previous source keeps its adapter, so it can still call into this controller.
        source.setListener(new SourceListenerAdapter(this));
    }

    /**
     * Sets the listener to search controller.
     * 
     * @param listener
     *            the listener to set
     */
    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes the search result source.
     */
    public void refresh() {
        reload();
    }

    /**
     * Called on pause; does nothing here.
     */
    public void onPause() {

    }

    /**
     * Reloads the the controller from fresh source data.
     */
    public void reload() {
        // for refreshing, the items list should be reset.
        items.getItems().clear();

        // onReset runs before refresh, so a source can stop its work before its results are
        // cleared and restarted.
        source.onReset();
        source.refresh();
    }

    /**
     * Returns the search result items.
     * 
     * @return the current search result items
     */
    public com.cyviren.core.PoiList getItems() {
        return items.getItems();
    }

    /**
     * Returns the index to the current position of the search item list.
     * 
     * @return the index
     */
    public int getIndex() {
        return navigator.getIndex();
    }

    /**
     * Handle Voice Commands.
     * 
     * @param commandId
     *            voice command id
     * @return true if this controller consumed the command, false if passed
     */
    public boolean handleCommand(int commandId) {
        boolean consumed = false;
        switch (commandId) {
            case 1001:
                navigator.previous();
                consumed = true;
                break;
            case 1002:
                navigator.next();
                consumed = true;
                break;
            case 1005:
                navigator.playCurrent();
                consumed = true;
                break;
            default:
                break;
        }
        return consumed;
    }

    /**
     * Notifies the start of search. Typically to show loading progress.
     */
    protected void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Notifies the search stopped.
     */
    protected void notifyStop() {
        if (listener != null) {
            listener.onSearchFailed();
        }
    }

    /**
     * Notifies the initiation of playback.
     */
    protected void notifyPlay() {
        if (listener != null) {
            listener.onPlay();
        }
    }

    /**
     * Notifies the completion of playback.
     */
    protected void notifyDone() {
        if (listener != null) {
            listener.onDone();
        }
    }

    /**
     * Notifies the availability of result items and update the item listener.
     * 
     * @param list
     *            the result items
     */
    protected void onItemsUpdated(com.cyviren.core.PoiList list) {
        items.setItems(list);
        // Resetting first means a selected index equal to the old one is not skipped as a repeat.
        // For example, with old index 2 and selected index 2, the listener is still notified.
        navigator.reset();

        // A negative selected index leaves nothing selected.
        int initialIndex = list.getSelectedIndex();
        if (initialIndex >= 0) {
            // Selects without speaking. An out-of-range index leaves the navigator at -1.
            navigator.selectQuietly(initialIndex);
        }

        if (listener != null) {
            listener.onItemsUpdated();
        }
    }

    /**
     * Notifies that result items have changed and need update.
     * 
     * @param list
     *            the result items
     */
    protected void onItemsChanged(com.cyviren.core.PoiList list) {
        items.setItems(list);
        // Changed items never restore a selection; the index goes back to -1.
        navigator.reset();

        if (listener != null) {
            listener.onItemsChanged();
        }
    }
}
