/*
 * Starts a POI search for the chosen destination name, with results delivered through the owner's
 * AmapPoiCallback.
 */
package com.cyviren.vdrivo.navigation;

import android.os.SystemClock;

import com.cyviren.core.PoiList;

class VoiceDestinationCallback implements DestinationCallback
{
	final VoiceLocationSearch owner;

	VoiceDestinationCallback(VoiceLocationSearch voiceLocationSearch)
	{
		owner = voiceLocationSearch;
	}

	@Override
	public void onDestination(String destination)
	{
		// amapFinished stays false until searchPoi returns, so a result accepted during that call
		// is stored but not spoken; once the call returns, if the search has already ended, it is
		// spoken here.
		owner.amapFinished = false;
		owner.beginSearch();
		owner.searchStartTime = SystemClock.elapsedRealtime();
		
		owner.poiSearcher.searchPoi(destination, owner.amapCallback);
		
		owner.listener.onResults(new PoiList());
		owner.amapFinished = true;
		if (owner.searching == false)
		{
			owner.speakSearchResult();
		}
	}
}
