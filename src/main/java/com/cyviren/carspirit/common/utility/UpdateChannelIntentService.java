/*
 * onHandleIntent checks the stored last update time, the auto download preference and that a
 * VDrivoService instance exists. It then waits briefly for WiFi before calling syncSongs.
 * syncSongs walks each distinct channel id from ChannelManager's secondary URI and has an online
 * song provider update it. The last update time lives in the default SharedPreferences and is
 * rewritten after each sync.
 */
package com.cyviren.carspirit.common.utility;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.VDrivoService;

/**
 * This updates the songs of the cached channels over WiFi,
 * at most once every 24 hours.
 */
public class UpdateChannelIntentService extends IntentService {

  public UpdateChannelIntentService() {
    super("UpdateChannelIntentService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    ConnectivityManager connectivityMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    boolean autoDownload = prefs.getBoolean("pref_auto_download_song", true);
    long lastUpdateTime = prefs.getLong("last_song_update_time", 0);
    // On the very first run no time is stored, so now is saved, and the first sync waits a full 24
    // hours from that point.
    if (lastUpdateTime == 0) {
      lastUpdateTime = System.currentTimeMillis();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong("last_song_update_time", lastUpdateTime);
      editor.commit();
    }
    
    VLog.debug("UpdateChannelIntentService", "last song update time: " + lastUpdateTime + " current time: " + System.currentTimeMillis() + " auto: " + autoDownload + " VDrivoService: " + VDrivoService.getInstance());
    
    if (isUpdateDue(lastUpdateTime) &&
        autoDownload && VDrivoService.getInstance() != null) {
      // wait for a WiFi connection, checking every 5 sec
      for (int retry = 0; retry < 5; retry++) {
        NetworkInfo wifiNetworkInfo = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Missing WiFi network info ends the attempt at once without syncing.
        if (wifiNetworkInfo == null) return;
        VLog.debug("UpdateChannelIntentService", "wifi: " + wifiNetworkInfo.isConnected());
        if (wifiNetworkInfo.isConnected()) {
          syncSongs();
          return;
        } else {
          // Up to five checks with a 5 s wait after each miss, so about 25 s pass before giving up
          // without recording an update.
          CommonUtil.wait(5000);
        }
      }
    }
  }
  
  private void syncSongs() {
    VLog.debug("UpdateChannelIntentService", "song update");
    SongDownloader.getInstance(this).init();
    
    int num = getSongDownloadCount();
      
    String[] projection = { "DISTINCT channelId" };
    
    Cursor cursor = getContentResolver().query(ChannelManager.getInstance().getSecondaryUri(),
        projection, null, null, null);
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        // for each channel
        while (cursor.moveToNext()) {
          long channelId = cursor.getLong(0);
          VLog.debug("TEST", "album id: " + channelId);
          OnlineSongProvider provider = null;
          if (channelId == -6000001L) { // hot music channel
            provider = ChannelManager.getInstance().getHotMusicProvider();
          } else {
            provider = ChannelManager.getInstance().createOnlineProvider();
          }
          provider.setDownloadCount(num);
          // The id is read as a long but narrowed to int for the provider.
          provider.setChannelId((int)channelId);
          provider.updateSongs();
        }
      }
      
      cursor.close();
    }
    
    // Saved after the loop even when the query returns null, so a failed query still pushes the
    // next sync 24 hours away.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("last_song_update_time", System.currentTimeMillis());
    editor.commit();
  }

  private int getSongDownloadCount() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    int index = prefs.getInt("pref_default_download_song_count", 0);
  
    String[] choices = getResources().getStringArray(OptionResources.option_default_download_song_count);
    
    int num = 10;
    // Index 0 (the default) or any out-of-range index keeps 10. Otherwise the chosen string is
    // parsed, for example index 2 reads choices[2], and a non-numeric string throws
    // NumberFormatException.
    if (index > 0 && index < choices.length) {
      num = Integer.valueOf(choices[index]);
    }
    
    return num;
  }
  
  // 24 hours
  private boolean isUpdateDue(long lastUpdateTime) {
    // The difference must be strictly greater than 86,400,000 ms. With a last time of 1,000 and a
    // current time of 86,401,000, the difference is exactly 86,400,000, so no update is due.
    return System.currentTimeMillis() - lastUpdateTime > (24 * 3600 * 1000);
  }
}
