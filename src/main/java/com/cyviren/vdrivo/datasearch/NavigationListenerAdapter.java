package com.cyviren.vdrivo.datasearch;

/**
 * Listener delegate that passes NavigationListener calls to parent search
 * controller.
 * 
 */
class NavigationListenerAdapter implements NavigationListener {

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
    NavigationListenerAdapter(SearchController c) {
        controller = c;
    }

    /**
     * An index change reaches the search listener as onPlay, and a play request reaches it as
     * onDone.
     */
    @Override
    public void onIndexChanged() {
        controller.notifyPlay();
    }

    @Override
    public void onPlayRequested() {
        controller.notifyDone();
    }

}
