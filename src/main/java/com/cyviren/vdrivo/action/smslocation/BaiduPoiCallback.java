/*
 * Alternate POI callback that holds its results back so those from AmapPoiCallback can win:
 * useResult takes only the first results offered while a search is running.
 */
package com.cyviren.vdrivo.action.smslocation;

import android.os.SystemClock;
import android.util.Log;

import com.cyviren.core.PoiList;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.utils.VLog;

class BaiduPoiCallback implements PoiCallback {

    final SmsLocationFinder owner;

    BaiduPoiCallback(SmsLocationFinder owner) {
        this.owner = owner;
    }

    @Override
    public void onPoiResults(PoiList result) {
        long elapsed = SystemClock.elapsedRealtime() - owner.searchStartTime;
        VLog.debug("SmsLocationFinder",
                "BAIDU has POI search result, elapsed time:" + elapsed);
        // Past five seconds the results are offered at once; otherwise the thread sleeps for the
        // rest, e.g. results at 1200 ms wait 3800 ms, and are taken only if nothing arrived
        // meanwhile.
        if (elapsed > 5000) {
            VLog.debug("SmsLocationFinder", "AMAP timeout");
            boolean updated = owner.useResult(result);
            if (updated) {
                VLog.debug("SmsLocationFinder", "Use BAIDU result");
            }
        } else {
            try {
                VLog.debug("SmsLocationFinder", "Waiting for AMAP result");
                Thread.sleep(5000 - elapsed);
                boolean updated = owner.useResult(result);
                if (updated) {
                    VLog.debug("SmsLocationFinder", "Use BAIDU result");
                }
            } catch (InterruptedException e) {
                // An interrupted wait drops these results.
                VLog.error("SmsLocationFinder", Log.getStackTraceString(e));
            }
        }
    }
}
