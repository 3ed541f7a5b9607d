/*
 * Deletes the map cache directory and, only if that succeeded, the custom cache directory, then
 * clears the offline database. The finally block then sets a map-core parameter and passes the
 * combined result to the optional listener, even after a failure. Any throwable during the
 * deletion steps makes the result false, and errors raised while notifying are only printed.
 */
package com.amap.api.delegate;

import android.content.Context;

import com.amap.api.delegate.support.ErrorReporter;
import com.amap.api.delegate.support.MapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.offlinemap.OfflineDBDao;

import java.io.File;

class RemoveCacheRunnable implements Runnable {
    private Context context;
    final MapDelegate delegate;
    private AMap.OnCacheRemoveListener removeCacheListener;

    public RemoveCacheRunnable(final MapDelegate delegate, Context context, AMap.OnCacheRemoveListener removeCacheListener) {
        this.delegate = delegate;
        this.context = context;
        this.removeCacheListener = removeCacheListener;
    }

    @Override
    public void run() {
        boolean result = true;
        try {
            Context applicationContext = this.context.getApplicationContext();
            String fileDir = MapUtil.getMapCacheDir(applicationContext);
            String customfileDir = MapUtil.getCustomCacheDir(applicationContext);
            // Since result starts true, the non-short-circuit & just yields the first deletion's
            // outcome.
            result = result & delegate.deleteDirectory(new File(fileDir));
            if (result) {
                result = result & delegate.deleteDirectory(new File(customfileDir));
            }
            // Runs whether or not the deletions succeeded, and uses the delegate's context rather
            // than the stored one.
            OfflineDBDao.getInstance(this.delegate.getContext().getApplicationContext()).clear();
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapDelegateImpGLSurfaceView", "RemoveCacheRunnable");
            result = false;
        } finally {
            try {
                delegate.mapCore.setParameter(2601, 1, 0, 0, 0);
                if (this.removeCacheListener != null) {
                    this.removeCacheListener.onRemoveCacheFinish(result);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // All instances compare equal, so any equals-based check treats any two removal tasks as
        // the same task.
        return obj instanceof RemoveCacheRunnable;
    }
}
