/*
 * Bridges search events from the owner's SearchController to its NavigationCallback: new or
 * changed items signal navigation start, playback signals stop, and done executes the item at the
 * controller's current index. Start and failure are ignored, and the callbacks are skipped while
 * no NavigationCallback is set.
 */
package com.cyviren.vdrivo.action.quicknavigation;

import com.cyviren.vdrivo.datasearch.SearchListener;

class NavigationSearchListener implements SearchListener {

    final QuickNavigationAction owner;

    NavigationSearchListener(QuickNavigationAction owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSearchFailed() {
    }

    @Override
    public void onItemsUpdated() {
        if (owner.navigationCallback != null) {
            owner.navigationCallback.onNavigationStart();
        }
    }

    @Override
    public void onItemsChanged() {
        onItemsUpdated();
    }

    @Override
    public void onPlay() {
        if (owner.navigationCallback != null) {
            owner.navigationCallback.onNavigationStop();
        }
    }

    @Override
    public void onDone() {
        owner.navigationHelper.getItems().get(owner.navigationHelper.getIndex())
                .execute();
    }
};
