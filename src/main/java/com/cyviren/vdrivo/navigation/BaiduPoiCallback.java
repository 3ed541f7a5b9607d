/*
 * Hands POI results to the owning VoiceLocationSearch only once at least 5000 ms have passed since
 * searchStartTime, which gives a result delivered through AmapPoiCallback first claim on the
 * running search.
 */
package com.cyviren.vdrivo.navigation;

import android.os.SystemClock;
import android.util.Log;

import com.cyviren.core.PoiList;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.utils.VLog;

class BaiduPoiCallback implements PoiCallback
{
	final VoiceLocationSearch owner;

	BaiduPoiCallback(VoiceLocationSearch voiceLocationSearch)
	{
		owner = voiceLocationSearch;
	}

	@Override
	public void onPoiResults(PoiList locations)
	{
		long elapsedTime = SystemClock.elapsedRealtime()-owner.searchStartTime;
		VLog.debug("VoiceLocationFinder", "BAIDU has POI search result, elapsed time:"+elapsedTime);
		// Example: a result arriving 1200 ms after the start sleeps 3800 ms on the calling thread
		// before it is offered; if AmapPoiCallback was accepted in the meantime, onPoiResult
		// returns false and nothing more is logged.
		if (elapsedTime  > 5000)
		{
			VLog.debug("VoiceLocationFinder", "AMAP timeout");
			if (owner.onPoiResult(locations))
			{
				VLog.debug("VoiceLocationFinder", "Use BAIDU result");
			}
		}
		else try
		{
			VLog.debug("VoiceLocationFinder", "Waiting for AMAP result");
			Thread.sleep(5000 - elapsedTime);
			if (owner.onPoiResult(locations))
			{
				VLog.debug("VoiceLocationFinder", "Use BAIDU result");
			}
		}
		catch (InterruptedException e)
		{
			VLog.error("VoiceLocationFinder", Log.getStackTraceString(e));
		}
	}
}
