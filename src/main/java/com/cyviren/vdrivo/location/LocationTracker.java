/*
 * Base for location trackers that keeps two positions. lastLocation is the latest raw fix, and
 * currentLocation is that fix plus its province, city and address. A subclass supplies
 * startUpdates. Fixes arrive through setLastLocation, which saves the point and starts reverse
 * geocoding, and resolved addresses come back through onAddressResolved. Callers either ask once
 * with requestLocation, optionally with a timeout, or subscribe with requestCityUpdates until
 * stop. Both positions are kept in default shared preferences as microdegree integers plus text.
 * loadSavedLocation restores them and must run before currentLocation is read or saved.
 */
package com.cyviren.vdrivo.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.cyviren.core.location.LocationHandler;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.LocationCallback;
import com.cyviren.core.location.LocationInfo;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ResourceIds;

import java.util.ArrayList;

abstract public class LocationTracker implements LocationHandler
{
  /**
   * Standing subscribers. Every resolution result reaches each of them, and they stay until stop
   * clears the list.
   */
  ArrayList<LocationCallback> pendingCallbacks = new ArrayList<LocationCallback>();
  /**
   * One-shot callers. Each is removed once answered, either after a resolved city or by its
   * TimeoutTask.
   */
  ArrayList<LocationCallback> pendingRequests = new ArrayList<LocationCallback>();
  
  protected boolean hasFix = false;
  protected LocationRequester requester = null;
  protected Context context = null;
  
  LocationInfo currentLocation = null;
  GeoPoint lastLocation = null;
  
  @Override
  public GeoPoint getLastLocation() {
    return lastLocation;
  }
  
  @Override
  public LocationInfo getCurrentLocation() {
    return currentLocation;
  }
  
  @Override
  public LocationRequester getRequester() {
    return this.requester;
  }
  
  @Override
  public String getCity() {
    return currentLocation.city;
  }
  
  @Override
  public String getAddress() {
    return currentLocation.address;
  }

  public abstract void startUpdates(int timeout, boolean bFirstLocation); 
  
  @Override
  public void setLastLocation(GeoPoint location) {
    // A point with a zero latitude or longitude is rejected and starts no lookup.
    if (saveLocation(location)) {
      requester.reverseGeocode(this.lastLocation, new LocationAddressListener(this));
    }
  }

  @Override
  public void requestLocation(LocationCallback callback, int timeout, boolean isFirstLocation) {
    synchronized (this.pendingRequests) {
      // A callback that is already queued is not added twice, but updates still start on every
      // call.
      if (this.pendingRequests.contains(callback) == false) {
        this.pendingRequests.add(callback);
      }
    }
    startUpdates(-1, isFirstLocation);
    
    // Setup timeout
    if (timeout != -1) {
      // The timeout runs on the main looper. After timeout ms, TimeoutTask answers the callback
      // with currentLocation if it is still queued.
      new Handler(this.context.getMainLooper()).postDelayed(
              new TimeoutTask(this, callback), timeout);
    }
  }

  @Override
  public void requestCityUpdates(LocationCallback callback, int interval, boolean isFirstLocation) {
    // A standing subscriber: told of every resolution until stop.
    synchronized (this.pendingCallbacks) {
      if (this.pendingCallbacks.contains(callback) == false) {
        this.pendingCallbacks.add(callback);
      }
    }
    startUpdates(interval, isFirstLocation);
  }

  public void loadSavedLocation() {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);
    int latitude = -1;
    int longitude = -1;
    String province = null;
    String city = null;
    String address = null;

    // Missing coordinates fall back to a default position, stored in microdegrees
    latitude = pref.getInt("pref_current_latitude", 0);
    if (latitude == 0) {
      // 23149545 becomes 23.149545 degrees after the division by 1E6 below.
      latitude = 23149545;
    }
    
    longitude = pref.getInt("pref_current_longitude", 0);
    if (longitude == 0) {
      longitude = 113324809;
    }

    currentLocation = new LocationInfo();
    currentLocation.location = new GeoPoint(((double)latitude)/1E6, ((double)longitude)/1E6);
    
    // City trimming is also applied to province and address, so either of them loses its last
    // character when it ends with the city resource string.
    province = trimCityName(pref.getString("pref_current_province", ""));
    if ((province == null) || (province.isEmpty())) {
      province = this.context.getString(ResourceIds.default_province);
    }
    currentLocation.province = province;

    city = trimCityName(pref.getString("pref_current_city", ""));
    if ((city == null) || (city.isEmpty())) {
      city = this.context.getString(ResourceIds.default_city);
    }
    currentLocation.city = city;

    address = trimCityName(pref.getString("pref_current_address", ""));
    if ((address == null) || (address.isEmpty())) {
      address = this.context.getString(ResourceIds.default_address);
    }
    currentLocation.address = address;
    
    // The raw fix is stored under its own keys and gets the same defaults.
    latitude = pref.getInt("pref_last_latitude", 0);
    if (latitude == 0) {
      latitude = 23149545;
    }
    
    longitude = pref.getInt("pref_last_longitude", 0);
    if (longitude == 0) {
      longitude = 113324809;
    }

    lastLocation = new GeoPoint(((double)latitude)/1E6, ((double)longitude)/1E6);
  }

  /**
   * Clears the fix flag and saves both positions. The stored coordinates and text are kept.
   */
  public void invalidate() {
    this.hasFix = false;
    saveToPreferences();
  }
  
  /**
   * After stop, any pending TimeoutTask finds its callback gone and does nothing.
   */
  public void stop() {
    invalidate();
    this.pendingCallbacks.clear();
    this.pendingRequests.clear();
  }
  
  /**
   * Keeps a point only when both coordinates are nonzero, so (0.0, 113.3) returns false. On
   * success both positions are written, including the unchanged currentLocation.
   */
  protected boolean saveLocation(GeoPoint loc) {
    boolean result = true;
    if ((loc.getLatitude() != 0) && (loc.getLongitude() != 0)) {
      lastLocation = loc;
      saveToPreferences();
    } else {
      VLog.warn("AbstractLocationTracker", "saveLocation, invalid location is saved, skip it");
      result = false;
    }
    return result;
  }

  protected void saveToPreferences() {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor prefEditor = pref.edit();

    // Integer microdegrees, the same form that loadSavedLocation divides by 1E6.
    prefEditor.putInt("pref_current_latitude", currentLocation.location.getLatitudeE6());
    prefEditor.putInt("pref_current_longitude", currentLocation.location.getLongitudeE6());
    prefEditor.putString("pref_current_province", currentLocation.province);
    prefEditor.putString("pref_current_city", currentLocation.city);
    prefEditor.putString("pref_current_address", currentLocation.address);
    
    prefEditor.putInt("pref_last_latitude", lastLocation.getLatitudeE6());
    prefEditor.putInt("pref_last_longitude", lastLocation.getLongitudeE6());

    // commit writes synchronously, so the caller waits until the values are stored.
    prefEditor.commit();
  }

  protected String trimCityName(String cityName) {
    if ((cityName == null) || (cityName.isEmpty())) {
      return "";
    }
    String result = null;
    // When the name ends with the city resource string, only the final character is cut. Other
    // names pass through unchanged, and null or empty input returns an empty string.
    if (cityName.endsWith(this.context.getString(ResourceIds.city))) {
      result = cityName.substring(0, cityName.length() - 1);
    } else {
      result = cityName;
    }
    return (result == null) ? "" : result;
  }

  private void notifyCallback(LocationCallback callback, boolean bValid) {
    LocationInfo loc;
    // A failed lookup yields a fresh LocationInfo whose location is set to lastLocation and
    // nothing else here.
    if (!bValid) {
      loc = new LocationInfo();
      loc.location = lastLocation;
    } else {
      loc = currentLocation;
    }
    callback.onLocationReceived(loc);
  }

  protected void onAddressResolved(String province, String city, String address) {
    // A null city means the lookup failed. currentLocation is left alone and hasFix keeps its
    // value.
    if (city != null) {
      VLog.warn("LocationTracker", address);
      currentLocation.location = lastLocation;
      currentLocation.province = province;
      currentLocation.city = city;
      currentLocation.address = address;

      hasFix = true;
      saveToPreferences();
    }

    // Subscribers hear every result, but on failure they get only the raw point.
    for (LocationCallback callback : this.pendingCallbacks) {
      notifyCallback(callback, (city != null));
    }
    // Retries the lookup when it failed while one-shot callers are waiting, or whenever no fix has
    // been reached. The retry returns through AddressForwarder, which calls back only when both
    // city and address are present.
    if (((city == null) && (pendingRequests.size() > 0)) || !this.hasFix) {
      this.requester.reverseGeocode(lastLocation, new AddressForwarder(this));
    }
    if ((city != null) && (pendingRequests.size() > 0)) {
      // Answers each queued one-shot caller with the resolved position and empties the queue. A
      // null entry stops the loop early.
      while (pendingRequests.size() > 0) {
        LocationCallback callback = pendingRequests.get(0);
        if (callback == null) {
          break;
        }
        notifyCallback(callback, true);
        pendingRequests.remove(callback);
      }
    }
    // With no subscribers left, hasFix is cleared again, so a fix stays valid only while someone
    // is subscribed.
    if (this.pendingCallbacks.isEmpty()) {
        invalidate();
    }
  }
}
