/*
 * A search item that, when executed, passes its own name to the given DestinationCallback;
 * VoiceLocationSearch uses it to start the POI lookup for a spoken destination.
 */
package com.cyviren.vdrivo.navigation;

import com.cyviren.core.SearchItem;

public class DestinationItem extends SearchItem 
{
	private DestinationCallback callback = null;

	public DestinationItem(String name, DestinationCallback callback) 
	{
		super(name);
		this.callback = callback;
	}

	@Override
	public void execute() 
	{
		if (callback != null)
		{
			callback.onDestination(name);
		}
	}
}
