/*
 * Long-running service that keeps its live instance in a static field, owns the message table, and
 * listens for incoming SMS through a receiver registered at top priority and through a content
 * observer on the SMS provider. onSmsReceived sends messages containing a short map link to
 * AMapLocationShareTranslateService and stores the rest as type 3. A resolved location comes back
 * through onLocationResolved, where it is added to the search records, shown as a notification and
 * stored as type 1. Messages are stored only while the SMS handler reports a connection, each
 * stored message triggers the action_sms_received broadcast, and the table is emptied at creation
 * and destruction.
 */
package com.cyviren.vdrivo.sms;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.MainActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.location.LocationPoint;

import java.util.Date;

public class SmsService extends Service {

	private final IBinder binder = new SmsBinder(this);

	private SMSReceiver smsReceiver = null;

	private SmsChangeObserver observer = null;

	/**
	 * Time of creation; UnreadSmsChecker ignores provider messages dated before it.
	 */
	Date startTime;
	
	private static SmsService instance = null;
	
	private SmsDatabaseHelper database = null;

	// should only be set during test, otherwise false
	boolean testMode = false;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate() {
		// Setup runs only while no instance is recorded.
		if (instance == null) {
			instance = this;
			database = new SmsDatabaseHelper(this);
			// Messages left over from an earlier run are dropped.
			database.clearSms();
			VLog.debug("SmsService", "register SMS receiver dynamically");
			IntentFilter filter = new IntentFilter(
					"android.provider.Telephony.SMS_RECEIVED");
			// The filter priority orders this receiver among the ordered receivers of the same
			// broadcast.
			filter.setPriority(Integer.MAX_VALUE);
			smsReceiver = new SMSReceiver();
			registerReceiver(smsReceiver, filter);
			startTime = new Date();

			registerObserver();
			super.onCreate();
		}
	}

	@Override
	public void onDestroy() {
		if (database != null) {
			database.clearSms();
		}
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		unregisterObserver();
		// Clearing the static field lets the next startAndGetInstance start a new service.
		instance = null;
	}

	/**
	 * startService is asynchronous, so a call made while no instance exists returns null; callers
	 * that post with a delay get the instance on a later call.
	 */
	public static SmsService startAndGetInstance(Context context) {
		if (instance == null) { 
			Intent service = new Intent(context, SmsService.class);
			context.startService(service);
		}
		return instance;
	}

	public static SmsService getInstance() {
		return instance;
	}

	public void unregisterObserver() {
		if (observer != null) {
			getContentResolver().unregisterContentObserver(observer);
			observer = null;
		}
	}

	private void registerObserver() {
		if (observer == null) {
			observer = new SmsChangeObserver(this, new Handler());
		}
		getContentResolver().registerContentObserver(Uri.parse("content://sms"),
				true, observer);

		// The provider is scanned at once for an unread message only in test mode.
		if (testMode) {
			VLog.debug("SmsService",
					"registerObserver, for test only, check unread SMS");
			checkUnreadSms();
		}
	}

	final void checkUnreadSms() {
		VLog.debug("SmsService", "handleProviderSms");
		Handler handler = new Handler(this.getMainLooper());
		Runnable r = new UnreadSmsChecker(this);
		// The check runs on the main looper after 3000 ms.
		handler.postDelayed(r, 3000);
	}

	public void broadcastSmsReceived() {
		Intent intent = new Intent();
		intent.setAction("com.cyviren.sms.action_sms_received");
		intent.setPackage(this.getPackageName());
		sendBroadcast(intent);
	}

	public void onSmsReceived(String sender, String message) {
		// A message with a map link is a location share; the translate service resolves it and
		// calls onLocationResolved.
		if (message.contains("http://amap.com/")) {
			Intent intent = new Intent(this, AMapLocationShareTranslateService.class);
			intent.putExtra("sender", sender);
			intent.putExtra("message", message);
			startService(intent);
		} else {
			saveTextSms(sender, message);
		}
	}

	public void onLocationResolved(String smsphone, String smsbody,
			LocationPoint locationPoint) {
		// The location name serves as both the notification text and the stored title.
		LocationPoint.addSearchRecord(this, locationPoint.getName(), "",
				locationPoint.getLatitude(), locationPoint.getLongitude());
		showNavigationNotification(locationPoint.getName());
		recordSms(1, smsphone, smsbody, locationPoint.getName());
	}

	private void saveTextSms(String sender, String text) {
		recordSms(3, sender, text, "");
	}

	private void recordSms(int type, String phone, String body, String locationTitle) {
		// While the handler reports no connection, the message is neither stored nor announced,
		// and it is not kept for later.
		if (ServiceLocator.getSmsHandler().isConnected()) {
			database.insertSms(type, phone, body, locationTitle);
			broadcastSmsReceived();
		}
	}

	public void showNavigationNotification(String locationTitle) {
		Intent intent = new Intent(this, MainActivity.class);
		// Request code 0 with flags 0 makes repeated calls reuse the same PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent, 0);

		NotificationCompat.Builder nb = new NotificationCompat.Builder(
				this);

		nb.setContentTitle("Examplesoft Location Share").setContentText(
				"Navigation to " + locationTitle).setTicker(
				"Navigation to " + locationTitle);

		nb.setContentIntent(pendingIntent);
		nb.setAutoCancel(true);

		Notification notification = nb.build();
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		NotificationManager notificationMgr =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The fixed id 5000 makes each new location notification replace the previous one.
		notificationMgr.notify(5000, notification);
	}

	public SmsDatabaseHelper getDatabase() {
		return database;
	}

	public void markSmsRead(int type, String phone, String body) {
		database.markAsRead(type, phone, body);
	}

	public void clearSms() {
		database.clearSms();
	}

	public void broadcastNavigation(String address) {
		Intent intent = new Intent();
		intent.setAction("com.cyviren.sms.action_sms_navigation");
		intent.putExtra("address", address);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

}
