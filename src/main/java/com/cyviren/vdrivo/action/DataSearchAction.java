/*
 * Action that, on its first initialization, attaches a SearchListenerAdapter to its
 * SearchController. The adapter forwards search events to resultHandler, a replaceable
 * ResultObserver. Item updates first pass through accepts(), which subclasses may override to
 * reject result lists.
 */
package com.cyviren.vdrivo.action;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.SearchListener;
import com.cyviren.vdrivo.callback.ResultObserver;
import com.cyviren.vdrivo.callback.ResultObserverAdapter;

/**
 * An action that handles data search operations.
 * 
 */
public class DataSearchAction extends AbstractAction {

  /**
   * Starts as an adapter so callbacks have a target before setResultHandler; the listener calls it
   * without a null check, so it must stay non-null.
   */
  ResultObserver resultHandler = new ResultObserverAdapter();

  SearchController search;

  private SearchListener searchListener = new SearchListenerAdapter(this);

  /**
   * Constructor.
   */
  public DataSearchAction(Context context, Class<?> mainActivityClass, SearchController search) {
    super(context, mainActivityClass);

    this.search = search;
  }

  // --------------------------------------------------------------------------------
  // Public APIs
  // --------------------------------------------------------------------------------
  /**
   * Set the result handler.
   * 
   * @param handler
   */
  public void setResultHandler(ResultObserver handler) {
    resultHandler = handler;
  }

  public SearchController getSearchController() {
    return search;
  }

  // --------------------------------------------------------------------------------
  // Overrides of AbstractAction
  // --------------------------------------------------------------------------------
  @Override
  protected void internal_init(InitCompleteListener listener) {
    // Runs only when init() finds the action uninitialized, so the listener is set once per
    // init/destroy cycle; super then notifies the InitCompleteListener.
    search.setListener(searchListener);

    super.internal_init(listener);
  }

  // --------------------------------------------------------------------------------
  // Protected APIs
  // --------------------------------------------------------------------------------
  protected SearchController getSearchInternal() {
    return search;
  }

  /**
   * Default accepts every list; onItemsUpdated calls this while holding the action's lock.
   */
  protected boolean accepts(PoiList list) {
    return true;
  }
}
