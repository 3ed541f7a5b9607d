/*
 * Controls the contact result list: a first entry flagged as an exact match is selected quietly,
 * and navigation keys move through the list or play the current entry.
 */
package com.cyviren.vdrivo.voicedial;

import com.cyviren.core.PoiList;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.SpeechController;

public class ContactResultSelector extends SpeechController
{		
	public ContactResultSelector(ResultSource source, ItemList list, ItemNavigator navigator, ContactsProvider tts) 
	{
		super(source, list, navigator, tts);
	}

	@Override
	protected void onItemsUpdated(PoiList list) 
	{
		super.onItemsUpdated(list);
		
		if (!list.isEmpty() && (list.get(0) instanceof ContactResult) && 
				((ContactResult)list.get(0)).getExactMatch())
		{
			navigator.selectQuietly(0);
		}
	}

	@Override
	public boolean handleCommand(int eventCode) 
	{
		switch (eventCode)
		{		
		case 1001:
			navigator.previous();
			break;
				
		case 1002:
			navigator.next();
			break;
			
		case 1005:
		case 1007:
			navigator.playCurrent();
			break;
			
		default:
			break;
		}
		
		return false;
	}	
	
}
