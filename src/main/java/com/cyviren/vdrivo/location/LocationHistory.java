/*
 * Keeps up to ten recent places, newest first, and saves them through HistoryStorage after each
 * change. The constructor loads any stored list right away.
 */
package com.cyviren.vdrivo.location;

import android.content.Context;

import com.cyviren.core.location.GeoPoint;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public class LocationHistory
{
  protected Context context = null;
  protected List<PlaceItem> items = null;
  
  protected HistoryStorage storage = null;
  
  public LocationHistory(Context context) {
    this.context = context;
    items = new ArrayList<PlaceItem>();
    this.storage = new HistoryStorage(this, this.context);
    this.storage.load();
  }
  public List<PlaceItem> getItems() {
    return items;
  }
  
  public void add(String placeName, String text, GeoPoint location) {
    PlaceItem item = new PlaceItem(context, placeName, text, location);
    // Uses PlaceItem's own equality, so an existing equal place is moved to the front rather than
    // listed twice.
    if (items.contains(item)) {
      items.remove(item);
    }
    items.add(0, item);
    
    // Adding an eleventh place drops the oldest one, which is the last in the list.
    if (items.size() > 10) {
      items.remove(items.size() - 1);
    }
    
    this.storage.save();
  }
  
  // Removes the first saved place at the given location
  public void removeByLocation(GeoPoint location){
	  for(int i=0;i < items.size();i++){
		  if(items.get(i).getLocation().equals(location)){
			  items.remove(items.get(i));
			  this.storage.save();
			  break;
		  }
	  }
  }
}
