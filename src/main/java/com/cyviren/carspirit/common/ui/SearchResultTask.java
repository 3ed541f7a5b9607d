/*
 * Runs on the UI thread after a search result is added. It has the activity rebuild its list and
 * adapter from the given controller.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.vdrivo.datasearch.SearchController;

class SearchResultTask implements Runnable
{
	final SearchCallbackAdapter listener;
	final SearchController result;

	SearchResultTask(SearchCallbackAdapter paramSearchCallbackAdapter, SearchController paramSearchController)
	{
		this.listener = paramSearchCallbackAdapter;
		this.result = paramSearchController;
	}

	@Override
	public void run()
	{
		this.listener.activity.showResult(result);
	}
}
