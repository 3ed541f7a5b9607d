/*
 * Stores a LocationHistory's place list as JSON under a fixed object ID by overriding the read and
 * write hooks of JSONStorageObject. Each place becomes an object with address, detail, latitude
 * and longitude fields, and all of them sit in a location_list array. Both hooks work directly on
 * the history's items list, so whatever is in that list at save time is what gets written.
 */
package com.cyviren.vdrivo.location;

import android.content.Context;

import com.cyviren.core.location.GeoPoint;
import com.cyviren.utils.JSONStorageObject;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryStorage extends JSONStorageObject
{
  final LocationHistory history;
  
  public HistoryStorage(LocationHistory locationHistory, Context context) {
    super(context);
    this.history = locationHistory;
  }

  @Override
  protected String getObjectId() {
    return "location_provider_data";
  }

  @Override
  protected void readObject(JSONObject jsonObject) {
    JSONArray jsonItems = null;
    JSONObject jsonTmp = null;
    String name = null;
    String text = null;
    double latitude = 0;
    double longitude = 0;
    
    // Clears the list first, so the stored list replaces the current items instead of being
    // appended to them.
    this.history.items.clear();
    // One try block wraps the whole loop, so a malformed entry or a missing key stops reading at
    // that point. Places read before it are kept and the rest are skipped.
    try {
      jsonItems = jsonObject.getJSONArray("location_list");
      for (int i = 0; i < jsonItems.length(); i++) {
        jsonTmp = jsonItems.getJSONObject(i);
        name = jsonTmp.getString("address");
        text = jsonTmp.getString("detail");
        latitude = jsonTmp.getDouble("latitude");
        longitude = jsonTmp.getDouble("longitude");
        this.history.items.add(new PlaceItem(this.mContext, name, text, new GeoPoint(latitude,longitude)));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void writeObject(JSONObject jsonObject) {
    // When items is null, nothing is written and location_list is left out of the object.
    if (this.history.items != null) {
      JSONArray jsonArray = new JSONArray();
      JSONObject jsonPlaceItem = null;
      for (int i = 0; i < this.history.items.size(); i++) {
        jsonPlaceItem = new JSONObject();
        // Each entry has its own try block, so a failing put leaves that entry incomplete, but it
        // is still appended to the array.
        try {
          jsonPlaceItem.put("address", this.history.items.get(i).getName());
          jsonPlaceItem.put("detail", this.history.items.get(i).getText());
          jsonPlaceItem.put("latitude", this.history.items.get(i).getLocation().getLatitude());
          jsonPlaceItem.put("longitude", this.history.items.get(i).getLocation().getLongitude());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        jsonArray.put(jsonPlaceItem);
      }
      
      try {
        jsonObject.put("location_list", jsonArray);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

}
