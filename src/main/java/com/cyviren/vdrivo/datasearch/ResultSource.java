package com.cyviren.vdrivo.datasearch;

/**
 * Represents a source that provides items to search result.
 * 
 */
public class ResultSource {

    public SourceListener listener = null;

    protected com.cyviren.core.PoiList results = null;

    /**
     * Constructor.
     */
    public ResultSource() {
        // Created here so resetResults has a list to clear even before the first refresh.
        results = new com.cyviren.core.PoiList();
    }

    /**
     * Sets the listener on changes to result source contents
     * 
     * @param listener
     *            the listener to set
     */
    public void setListener(SourceListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes this data source.
     */
    public void refresh() {
        // Results are cleared and reported as changed before onStart is sent.
        resetResults();
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Resets this data source.
     */
    public void onReset() {

    }

    /**
     * Resets the content of data source.
     */
    public void resetResults() {
        results.clear();
        if (listener != null) {
            listener.onResultsChanged(results);
        }
    }

}
