/*
 * Fills the inherited results list from a LocationHistory on each refresh and reports the outcome
 * to the listener: onStop when there are no places, onResults otherwise.
 */
package com.cyviren.vdrivo.datasearch.result;

import com.cyviren.core.PoiList;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.location.LocationHistory;

/**
 * A {@link com.cyviren.vdrivo.datasearch.ResultSource} implementation that returns the places of a
 * {@link LocationHistory}.
 * 
 */
public class ListResultSource extends ResultSource {

    private LocationHistory source = null;

    /**
     * Constructor
     * 
     * @param source
     *            the data source
     */
    public ListResultSource(LocationHistory source) {
        this.source = source;
        this.results = new PoiList();
    }

    @Override
    public void refresh() {
        // The base refresh first clears results and fires onResultsChanged and onStart, so each
        // refresh starts empty and places from an earlier call are not kept.
        super.refresh();

        for (PlaceItem item : source.getItems()) {
            this.results.add(item);
        }
        
        if (listener != null) {
            if (results.isEmpty()) {
                listener.onStop();
            } else {
                listener.onResults(results);
            }
        }

    }
}
