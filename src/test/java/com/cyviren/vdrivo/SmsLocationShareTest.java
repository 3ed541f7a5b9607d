package com.cyviren.vdrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyviren.vdrivo.sms.SmsService;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A shared map location by SMS: its short link is resolved on the map server, the place is kept in
 * the share history and offered as a notification, not spoken; choosing it searches the place.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLocationShareTest
{
	@Test
	public void aLocationShareSmsBecomesAStoredShareAndANotification() throws Exception
	{
		Host.loginToHome();
		Phone.startServices();
		Phone.connectRemote();
		Tts.clearSpokenTexts();

		String text = "我在天安门 http://amap.com/0Abc12 (来自地图)";
		Phone.receiveSms("+8613912345678", text);
		Phone.run(5000);

		SQLiteDatabase shares = SQLiteDatabase.openDatabase(Host.app().getDatabasePath("navigation_share").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		Cursor share = shares.rawQuery("SELECT title, latitude, longitude FROM share", null);
		share.moveToFirst();
		assertEquals("我在天安门 ", share.getString(0));
		assertEquals("39.908692", share.getString(1));
		assertEquals("116.397477", share.getString(2));
		share.close();
		shares.close();

		NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(5000);
		assertNotNull(notification);
		assertEquals("Navigation to 我在天安门 ", shadowOf(notification).getContentText().toString());
		// kept as a location record, which the reader doesn't speak
		assertEquals(0, Phone.stored("+8613912345678", text));
		assertFalse(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().toString().contains("+8613912345678"));

		// choosing the share (PlaceItem.execute) sends its title to the location action, which searches the
		// place and brings the app to the front
		SmsService.getInstance().broadcastNavigation("我在天安门 ");
		Phone.run(8000);
		assertTrue(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().contains("Searching for 我在天安门 , please wait"));
		assertEquals(MainActivity.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}
}
