/*
 * Schedules a daily wake-up alarm, and when it fires, starts an UpdateChannelTask on a new thread.
 * That task checks WiFi and then either starts UpdateChannelIntentService or re-arms a retry
 * alarm. retryCount is static, so it is shared across receiver instances and keeps counting
 * retries between broadcasts.
 */
package com.cyviren.carspirit.common.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.cyviren.utils.VLog;

import java.util.Calendar;
import java.util.Random;

/**
 * This manages the scheduling/launching of UpdateChannelIntentService.
 * Right now this is done every day at 9pm with a random delay at half
 * hour scale.
 */
public class UpdateChannelAlarmReceiver extends WakefulBroadcastReceiver {
  static int retryCount = 0;
  
  @Override
  public void onReceive(Context context, Intent intent) {
    VLog.debug("UpdateChannelAlarmReceiver", "onReceive");
    // Run task logic in a separate thread.
    Thread worker = new Thread(new UpdateChannelTask(this, context));
    worker.start();
  }
  
  public static void scheduleAlarm(Context context) {
    VLog.debug("UpdateChannelAlarmReceiver", "start");
    AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(context, UpdateChannelAlarmReceiver.class);
    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // Only hour and minute are set, so seconds and milliseconds keep their current values.
    calendar.set(Calendar.HOUR_OF_DAY, 21);
    calendar.set(Calendar.MINUTE, 0);
    
    // If 21:00 today has already passed, for example at 22:15, the first trigger moves to 21:00
    // tomorrow.
    if (calendar.before(Calendar.getInstance())) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    
    Random random = new Random();
    // Adds 0 up to 1,799,999 ms, so the trigger falls between 21:00 and just before 21:30.
    long delay = random.nextInt(30 * 60 * 1000);
    long trigger = calendar.getTimeInMillis() + delay;
    VLog.debug("UpdateChannelAlarmReceiver", "trigger: " + trigger);
    VLog.debug("UpdateChannelAlarmReceiver", "current: " + System.currentTimeMillis());
    alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, trigger, 24 * 3600 * 1000, alarmIntent); 
  }
}
