/*
 * Reacts to search handler events for navigation. A first item that is a DestinationItem is
 * announced and executed, which starts the POI lookup; any other list, including an empty one, is
 * handed to the view.
 */
package com.cyviren.vdrivo.navigation;

import com.cyviren.core.PoiList;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.datasearch.SearchListener;

class NavigationSearchListener implements SearchListener
{
	final NavigationAction owner;

	NavigationSearchListener(NavigationAction navigationAction)
	{
		owner = navigationAction;
	}

	@Override
	public void onStart()
	{
		// ignore start search
	}

	@Override
	public void onPlay()
	{
		// ignore search
	}

	@Override
	public void onItemsUpdated()
	{
		PoiList items = owner.searchHandler.getItems();
		if (items != null && items.size() > 0)
		{
			if (owner.isDestination(items.get(0)))
			{
				owner.ttsEngine.startTTS(ResourceIds.searching_poi, null);
				items.get(0).execute();
			}
			else
			{
				owner.view.onShowResults();
			}
		}
		else
		{
			owner.view.onShowResults();
		}
	}
	
	@Override
	public void onItemsChanged()
	{
		// Handled the same as an update, so a changed list can also start a destination lookup.
		onItemsUpdated();
	}

	@Override
	public void onSearchFailed()
	{
		owner.view.onShowError();
	}

	@Override
	public void onDone()
	{
		// Executes whichever item the handler's current index points at.
		owner.searchHandler.getItems().get(owner.searchHandler.getIndex()).execute();
	}
}
