/*
 * Base screen that lists search results from a data source chosen by the subclass. It rebuilds the
 * list when a result is added and moves the selection when one is removed. Subclasses supply the
 * adapter and the DataSearchAction.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.ListView;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.core.PoiList;
import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.action.DataSearchAction;
import com.cyviren.vdrivo.callback.ResultObserver;
import com.cyviren.vdrivo.callback.ResultObserverAdapter;
import com.cyviren.vdrivo.datasearch.SearchController;

public abstract class SearchResultActivity extends BaseActionBarActivity
{
	protected ListView listView = null;
	protected SelectableListAdapter adapter = null;
	
	protected ResultObserver searchListener = new SearchCallbackAdapter(this);

	protected void registerSearchListener()
	{
		DataSearchAction action = getDataSource();
		action.setResultHandler(this.searchListener);
	}
	
	protected void requestSearch()
	{
		DataSearchAction action = getDataSource();
		action.setResultHandler(new ResultObserverAdapter());
	}
	
	protected void showResult(SearchController result)
	{
		// A null or empty result clears the list, and the null check covers the case where
		// initView has not yet set listView.
		if (result == null || result.getItems().isEmpty())
		{
			if (listView != null)
			{
				this.listView.setAdapter(null);
			}
			return;
		}

		// A non-empty result rebuilds the adapter. listView is used here without a check, so
		// initView must have run first.
		adapter = createAdapter(result.getItems().get(0), result.getItems());
		adapter.setOnItemClickCallback(new ActionItemClickListener(this, result));
		this.listView.setAdapter(adapter);
		adapter.setSelectedPosition(result.getIndex());
	}
	
	@Override
	protected void initView()
	{
		// listView is assigned before showResult, which writes to it, and before super.initView
		// runs.
		this.listView = (ListView) findViewById(ViewIds.list);

		SearchController result = getDataSource().getSearchController();
		showResult(result);
		
		super.initView();
	}
	
	private void scrollToPosition(int paramInt)
	{
		// Indices out of range are ignored. With 5 rows, an index of 5 or -1 does not scroll.
		if ((paramInt >= 0) && (paramInt < listView.getCount()))
			listView.smoothScrollToPosition(paramInt);
	}
	
	final void updateSelection(SearchController result)
	{
		// Until a result has been shown the adapter is null, so selection updates are dropped.
		if (result != null && adapter != null) 
		{
			int i = result.getIndex();
			scrollToPosition(i);
			adapter.setSelectedPosition(i);
		}
	}
	
	protected abstract SelectableListAdapter createAdapter(SearchItem firstItem, PoiList items);
	
	protected abstract DataSearchAction getDataSource();
	
}
