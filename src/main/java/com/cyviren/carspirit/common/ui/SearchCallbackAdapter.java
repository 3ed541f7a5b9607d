/*
 * Passes search result callbacks, which may arrive off the UI thread, to the activity on the UI
 * thread. An added result rebuilds the list through SearchResultTask, and a removed result only
 * moves the selection through SearchProgressTask.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.vdrivo.callback.ResultObserver;
import com.cyviren.vdrivo.datasearch.SearchController;

class SearchCallbackAdapter implements ResultObserver
{
	final SearchResultActivity activity;

	SearchCallbackAdapter(SearchResultActivity paramSearchResultActivity)
	{
		this.activity = paramSearchResultActivity;
	}

	@Override
	public void onResultAdded(SearchController paramSearchController)
	{
		activity.runOnUiThread(new SearchResultTask(this, paramSearchController));
	}

	@Override
	public void onResultRemoved(SearchController paramSearchController)
	{
		activity.runOnUiThread(new SearchProgressTask(this, paramSearchController));
	}
}
