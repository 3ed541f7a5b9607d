/*
 * Turns SearchController events into ResultObserver calls for the owning DataSearchAction.
 * Accepted updates and all changes add results, failures remove them, and completion executes the
 * selected item.
 */
package com.cyviren.vdrivo.action;

import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.datasearch.SearchListener;

class SearchListenerAdapter implements SearchListener {
  final DataSearchAction action;

  SearchListenerAdapter(DataSearchAction action) {
    this.action = action;
  }

  @Override
  public void onStart() {
    // Do nothing
  }

  @Override
  public void onPlay() {
    // Do nothing
  }

  @Override
  public void onItemsUpdated() {
    // Locks on the action so accepts() and the observer call form one step against other code
    // synchronizing on it.
    synchronized (action) {
      if (action.accepts(action.getSearchController().getItems())) {
        action.resultHandler.onResultAdded(action.getSearchController());
      }
    }
  }

  @Override
  public void onItemsChanged() {
    action.resultHandler.onResultAdded(action.getSearchController());
  }

  @Override
  public void onSearchFailed() {
    action.resultHandler.onResultRemoved(action.getSearchController());
  }

  @Override
  public void onDone() {
    EventDispatcher.notifyStart(action.mMainActivity, "VOICE_DIAL");
    // Executes the item at the controller's current index, which must lie within the item list.
    action.search.getItems().get(action.search.getIndex()).execute();
  }
}
