/*
 * Passes POI results straight to the owning VoiceLocationSearch as soon as they arrive, logging
 * the time elapsed since its searchStartTime.
 */
package com.cyviren.vdrivo.navigation;

import android.os.SystemClock;

import com.cyviren.core.PoiList;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.utils.VLog;

class AmapPoiCallback implements PoiCallback
{
	final VoiceLocationSearch owner;

	AmapPoiCallback(VoiceLocationSearch voiceLocationSearch)
	{
		owner = voiceLocationSearch;
	}

	@Override
	public void onPoiResults(PoiList locations)
	{
		VLog.debug("VoiceLocationFinder", "AMAP has POI search result, elapsed time:"
				+(SystemClock.elapsedRealtime()-owner.searchStartTime));
		// onPoiResult returns true only while a search is still running, so a late result is
		// dropped without the second log line.
		if (owner.onPoiResult(locations))
		{
			VLog.debug("VoiceLocationFinder", "Use AMAP search result");
		}
	}
}
