/*
 * Adds an online album channel while Wi-Fi is off and lets its first download fail against a
 * catalogue with no tracks. It then retries from the home screen once the full catalogue is back.
 * Last, it adds two tracks to the catalogue, fires the daily alarm and runs the update service by
 * hand. StubServer's data folder is the shared state, swapped between steps and reset to null
 * before the retry. Songs are counted in the app's own table through downloadedSongs.
 */
package com.cyviren.carspirit.common.action;

import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.album;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.catalogue;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.device;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.downloadedSongs;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.music;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.showAgain;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.tap;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.wifi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.utility.UpdateChannelIntentService;
import com.cyviren.vdrivo.ServiceLocator;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** An online channel's downloads (Wi-Fi only, failed and downloaded again) and the daily update. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDownloadsTest
{
	@Test
	public void aFailedDownloadIsDownloadedAgainFromTheHomeScreenAndTheDailyUpdateAddsNewSongs() throws Exception
	{
		// The device's content provider, Android id and media info must be in place before login.
		device();
		BleChannelMainActivity home = Host.loginToHome();
		// Without Wi-Fi nothing downloads, which the zero count below checks.
		wifi(false);
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		hub.addChannel("{\"albumId\":1004,\"name\":\"钢琴曲\",\"categoryId\":2}", 10);
		Host.run(1500);
		OnlineChannel channel = (OnlineChannel) hub.getActionById(1201004);
		assertEquals(0, downloadedSongs(1004));

		// the song files are gone from the server when Wi-Fi comes: the channel shows it failed
		StubServer.setDataDir(catalogue(1004, new JSONArray()));
		wifi(true);
		// Polls at most 50 rounds of 200 ms for status 3, the state the retry starts from.
		for (int i = 0; i < 50 && channel.getSongProviderStatus() != 3; i++)
			Host.run(200);
		// The home screen is paused and resumed so it shows the failed status that is tapped next.
		showAgain(home);
		StubServer.setDataDir(null);
		tap(home, home.getString(StringResourceIds.text_song_status_failed));
		// The negative button is the one this test expects to start the download again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// With the full catalogue back, the album's four songs arrive and the status becomes 1.
		for (int i = 0; i < 50 && downloadedSongs(1004) < 4; i++)
			Host.run(200);
		assertEquals(4, downloadedSongs(1004));
		assertEquals(1, channel.getSongProviderStatus());

		// a day later the album has two more songs, and the daily alarm goes off
		JSONArray tracks = album(music(), 1004).getJSONArray("tracks");
		tracks.put(new JSONObject("{\"id\":100405,\"title\":\"钢琴曲 05\",\"duration\":201}"));
		tracks.put(new JSONObject("{\"id\":100406,\"title\":\"钢琴曲 06\",\"duration\":242}"));
		StubServer.setDataDir(catalogue(1004, tracks));
		// 25 × 3600 × 1000 ms puts the last update a little over a day back.
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit()
				.putLong("last_song_update_time", System.currentTimeMillis() - 25 * 3600 * 1000L).commit();
		AlarmManager alarms = (AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE);
		// Fires the next scheduled alarm's PendingIntent as if its time had come.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		Host.run(500);
		Intent update;
		// Skips started services until the update service's intent comes up.
		while (!(update = shadowOf(Host.app()).getNextStartedService()).getComponent().getClassName()
				.equals(UpdateChannelIntentService.class.getName()))
			;
		// Robolectric records started services without running them, so the service is built with
		// that intent and given one start command (flags 0, start id 1).
		Robolectric.buildService(UpdateChannelIntentService.class, update).create().startCommand(0, 1);
		for (int i = 0; i < 50 && downloadedSongs(1004) < 6; i++)
			Host.run(200);
		// The four earlier songs plus the two added tracks make six.
		assertEquals(6, downloadedSongs(1004));
	}
}
