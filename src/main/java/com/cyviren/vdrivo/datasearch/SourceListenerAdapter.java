package com.cyviren.vdrivo.datasearch;

/**
 * Listener delegate that passes SourceListener calls to parent search
 * controller.
 * 
 */
class SourceListenerAdapter implements SourceListener {

    /**
     * the controller receiving the calls
     */
    final SearchController controller;

    /**
     * Constructor
     * 
     * @param c
     *            controller
     */
    SourceListenerAdapter(SearchController c) {
        controller = c;
    }

    @Override
    public void onStart() {
        controller.notifyStart();
    }

    @Override
    public void onStop() {
        controller.notifyStop();
    }

    @Override
    public void onResults(com.cyviren.core.PoiList list) {
        // onResults restores the list's selected index, while onResultsChanged always clears the
        // selection.
        controller.onItemsUpdated(list);
    }

    @Override
    public void onResultsChanged(com.cyviren.core.PoiList list) {
        controller.onItemsChanged(list);
    }

}
