/*
 * Persists a map from original location to cached file path through JSONStorageObject under the id
 * "cached_manager". loadCache runs load and marks the object loaded, and saveCache writes only
 * after that. readObject rebuilds cachedFiles from the "cached_manager_list" array, and
 * writeObject turns each map entry back into an object with "original" and "cached" keys.
 */
package com.cyviren.carspirit.common.utility;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;
import com.cyviren.utils.VLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This keeps a persistent mapping from original locations to
 * their cached files. Entries whose cached file no longer exists
 * are dropped when loading.
 */
public class CachedManager extends JSONStorageObject {
  
  protected Map<String, String> cachedFiles;  

  private Map<String, Object> objects;
  
  /**
   * Stays false until loadCache runs, so saveCache does nothing before the first load.
   */
  private boolean loaded = false;
  
  public CachedManager(Context context) {
    super(context);
    cachedFiles = new HashMap<String, String>();
    objects = new HashMap<String, Object>();
  }
  
  public void loadCache() {
    load();
    loaded = true;
  }
  
  public void saveCache() {
    if (loaded) {
      save();
    }
  }

  @Override
  protected String getObjectId() {
    return "cached_manager";
  }

  @Override
  protected void readObject(JSONObject obj) {
    // Cleared first so a reload replaces the map instead of merging into it. If the list key is
    // missing, getJSONArray throws, the catch logs it and the map stays empty.
    cachedFiles.clear();
    try {
      JSONArray array = obj.getJSONArray("cached_manager_list");
      VLog.debug("TEST", "cached list size: " + array.length());
      for (int i = 0; i < array.length(); i++) {
        JSONObject cachedObj = array.getJSONObject(i);
        File file = new File(cachedObj.optString("cached"));
        boolean exist = false;
        if (file.exists()) {
          exist = true;
          // Keyed by original location, so a duplicate original later in the array overwrites the
          // earlier entry.
          cachedFiles.put(cachedObj.optString("original"), cachedObj.optString("cached"));
        }
        VLog.debug("CACHED", "cached(" + i + ") :" + cachedObj.optString("original") + ": " + exist);
      }
    } catch (Exception e) {
      VLog.warn("CachedManager", e.getMessage());
    }
  }

  @Override
  protected void writeObject(JSONObject obj) {
    // An empty map writes no list key at all, which a later readObject meets as the missing-key
    // case.
    if (!cachedFiles.isEmpty()) {
      JSONArray array = new JSONArray();
      Iterator<Entry<String, String>> it = cachedFiles.entrySet().iterator();
      while (it.hasNext()) {
        try {
          JSONObject cachedObj = new JSONObject();
          Entry<String, String> entry = it.next();
          cachedObj.put("original", entry.getKey());
          cachedObj.put("cached", entry.getValue());
          array.put(cachedObj);
        } catch (Exception e) {
          VLog.warn("CachedManager", e.getMessage());
        }
      }
      
      try {
        obj.put("cached_manager_list", array);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
