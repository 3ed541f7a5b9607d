/*
 * LocationTracker backed by the AMap location client. Fixes reach GpsLocationListener or
 * LbsLocationListener, which call handleLocation. A fix that saveLocation accepts is reported
 * through onAddressResolved with its province, city and POI name. startUpdates removes one
 * listener before requesting data for the other, and stop and invalidate unregister both.
 */
package com.cyviren.amapnavi;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.vdrivo.location.LocationTracker;

public class LocationProvider extends LocationTracker {
    private AMapLocationListener gpsListener = new GpsLocationListener(this);
    private AMapLocationListener lbsListener = new LbsLocationListener(this);
    private LocationManagerProxy locationManager;

    public LocationProvider(Context ctx) {
        super.context = ctx;
        // The requester is built on the application context and is given this tracker as its
        // LocationTracker.
        super.requester = new AmapSearchProvider(ctx.getApplicationContext(), this);
        locationManager = LocationManagerProxy.getInstance(this.context.getApplicationContext());
    }

    @Override
    public void loadSavedLocation() {
        super.loadSavedLocation();
    }

    @Override
    public void stop() {
        super.stop();
        locationManager.destroy();
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(lbsListener);
    }

    @Override
    public void startUpdates(int msInterval, boolean gpsOnly) {
        // clamp the update interval to at most one minute
        if (msInterval > 60000) msInterval = 60000;
        else if (msInterval <0) msInterval = -1;
        
        // After clamping, 120000 becomes 60000 and -5 becomes -1, while 0 to 60000 pass through
        // unchanged. The unused listener is removed first, so only the chosen one stays registered
        // with the manager.
        if (gpsOnly) {
            locationManager.removeUpdates(lbsListener);
            locationManager.setGpsEnable(true);
            locationManager.requestLocationData("lbs", msInterval, 10, gpsListener);
        } else {
            locationManager.removeUpdates(gpsListener);
            locationManager.setGpsEnable(false);
            locationManager.requestLocationData("lbs", msInterval, 10, lbsListener);
        }
    }

    /**
     * Reports only when saveLocation accepts the fix. The POI name is passed on as the address.
     */
    void handleLocation(AMapLocation location) {
        if (this.saveLocation(new GeoPoint(location.getLatitude(), location.getLongitude()))) {
            this.onAddressResolved(location.getProvince(), location.getCity(), location.getPoiName());
        }
    }

    @Override
    public void invalidate() {
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(lbsListener);
        super.invalidate();
    }
}
