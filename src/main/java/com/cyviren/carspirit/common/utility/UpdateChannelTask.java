/*
 * Runs on the receiver's worker thread and decides what each alarm firing leads to. It starts the
 * update service once WiFi is up, re-arms a one-shot alarm 30 minutes later, or gives up after
 * enough retries. The static retryCount on UpdateChannelAlarmReceiver carries the count between
 * firings.
 */
package com.cyviren.carspirit.common.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;

class UpdateChannelTask implements Runnable {

  final static String TAG = "UpdateChannelAlarmReceiver";
  
  final UpdateChannelAlarmReceiver receiver;
  final Context context;
  
  UpdateChannelTask(UpdateChannelAlarmReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }
  
  @Override
  public void run() {
    int i = 0;
    for (i = 0; i < 3; i++) {
      if (!ServiceLocator.getPrefs().isWifiConnected()) {
        // wait 5 sec before checking again
        CommonUtil.wait(5000); 
      } else {
        break;
      }
    }
    
    // i stays below 3 only when the loop broke on a connected check. Three misses, about 15 s of
    // waiting, leave i at 3.
    if (i < 3) {
      VLog.debug(TAG, "start update service");
      receiver.retryCount = 0;
      
      Intent intent = new Intent(context, UpdateChannelIntentService.class);
      WakefulBroadcastReceiver.startWakefulService(context, intent);
    } else if (receiver.retryCount < 4) {  // max 2 hours
      Intent intent = new Intent(context, UpdateChannelAlarmReceiver.class);
      PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
      AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 30 * 60 * 1000, alarmIntent);
      // Counts 0 to 3 allow a retry, so the fifth consecutive failure finds 4, logs and resets the
      // count to 0.
      receiver.retryCount++;
    } else {
      receiver.retryCount = 0;
      VLog.debug(TAG, "exceed max update retry time!");
    }
  }
}
