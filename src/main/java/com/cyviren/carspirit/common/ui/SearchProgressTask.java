/*
 * Runs on the UI thread after a search result is removed. It scrolls to and selects the
 * controller's current index in the list already shown, without rebuilding that list.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.vdrivo.datasearch.SearchController;

class SearchProgressTask implements Runnable
{
	final SearchCallbackAdapter listener;
	final SearchController result;

	SearchProgressTask(SearchCallbackAdapter paramSearchCallbackAdapter, SearchController paramSearchController)
	{
		this.listener = paramSearchCallbackAdapter;
		this.result = paramSearchController;
	}

	@Override
	public void run()
	{
		this.listener.activity.updateSelection(result);
	}
}
