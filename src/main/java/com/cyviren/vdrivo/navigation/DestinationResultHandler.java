/*
 * Speech controller for navigation results that reads its searching state from the
 * VoiceLocationSearch it was built with, and quietly preselects the first item of any non-empty
 * result list.
 */
package com.cyviren.vdrivo.navigation;

import com.cyviren.core.PoiList;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.SpeechController;
import com.cyviren.vdrivo.datasearch.SpeechSearch;

public class DestinationResultHandler extends SpeechController
{		

	public DestinationResultHandler(SpeechSearch source, ItemList list, 
			ItemNavigator navigator, ContactsProvider tts) 
	{
		super(source, list, navigator, tts);
	}

	public boolean isSearching()
	{
		// Casts source, so the handler must be constructed with a VoiceLocationSearch or this
		// throws ClassCastException.
		return ((VoiceLocationSearch)source).getSearching();
	}

	@Override
	protected void onItemsUpdated(PoiList list) 
	{
		super.onItemsUpdated(list);
		
		if (!list.isEmpty())
		{
			navigator.selectQuietly(0);
		}
	}
}
