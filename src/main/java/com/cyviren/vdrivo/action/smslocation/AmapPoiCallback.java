/*
 * Receives POI results for the search started in SmsLocationFinder.searchPoi, logs the time since
 * that search began, and offers the results to useResult, which takes them only while the finder
 * is still searching.
 */
package com.cyviren.vdrivo.action.smslocation;

import android.os.SystemClock;

import com.cyviren.core.PoiList;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.utils.VLog;

class AmapPoiCallback implements PoiCallback {

    final SmsLocationFinder owner;

    AmapPoiCallback(SmsLocationFinder owner) {
        this.owner = owner;
    }

    @Override
    public void onPoiResults(PoiList result) {
        long elapsed = SystemClock.elapsedRealtime() - owner.searchStartTime;
        VLog.debug("SmsLocationFinder",
                "AMAP has POI search result, elapsed time:" + elapsed);
        boolean updated = owner.useResult(result);
        if (updated) {
            VLog.debug("SmsLocationFinder", "Use AMAP search result");
        }
    }
}
