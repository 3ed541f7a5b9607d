package com.cyviren.carspirit.common.action;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.player.MusicContentProvider;
import com.cyviren.vdrivo.ServiceLocator;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The channel tests' device: the device's and the system's part around the app (Android id, content provider, media
 * framework, Wi-Fi, screens coming back to the front), the user's taps, and the stub catalogue's data.
 */
public final class OnlineChannelsDevice
{
	private OnlineChannelsDevice()
	{
	}

	/**
	 * The device's part: its Android id, the app's content provider created at the start of its process,
	 * and a media framework that plays any song file.
	 */
	static void device()
	{
		Robolectric.setupContentProvider(MusicContentProvider.class, "com.velmevia.youkong.provider");
		Settings.Secure.putString(Host.app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0d7b1e4a36");
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200000, 0));
	}

	/** The system's part: the Wi-Fi network comes up (or goes) and the connectivity broadcast tells so. */
	static void wifi(boolean connected)
	{
		ConnectivityManager manager = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
		shadowOf(manager).setActiveNetworkInfo(info);
		Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.run(300);
	}

	/** The system's part when the screens above one close: it comes to the front again. */
	static void showAgain(Activity activity)
	{
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
		Host.run(300);
	}

	/** Taps the view that shows the text (or the nearest clickable view holding it). */
	static void tap(Activity activity, String text)
	{
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text + " not shown in " + Host.texts(activity), view);
		clickable(view).performClick();
		Host.run(300);
	}

	/** Ticks the add box of the list row that shows the text. */
	static void tick(Activity activity, String text, int boxId)
	{
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text + " not shown in " + Host.texts(activity), view);
		((View) view.getParent()).findViewById(boxId).performClick();
		Host.run(300);
	}

	/** The view itself, or the nearest view holding it, that answers a tap. */
	static View clickable(View view)
	{
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		return view;
	}

	/** The visible text view that shows the text, or null. */
	static View find(View view, String text)
	{
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView
				&& text.equals(String.valueOf(((TextView) view).getText())))
			return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** A key as the remote delivers it. */
	public static void key(int key)
	{
		ServiceLocator.getSmsHandler().dispatchKey(key);
		Host.run(300);
	}

	/**
	 * Back twice stops the service. The splash screens finished long ago; Android destroys finished activities,
	 * and a splash screen's onDestroy unbinds the service. Robolectric leaves them, so their connections are
	 * unbound here.
	 */
	public static void leave(BleChannelMainActivity home)
	{
		home.onBackPressed();
		home.onBackPressed();
		for (ServiceConnection connection : new ArrayList<ServiceConnection>(shadowOf(Host.app()).getBoundServiceConnections()))
			Host.app().unbindService(connection);
		Host.run(500);
	}

	/** The user starts the app again: the splash screen, then the home screen. */
	public static BleChannelMainActivity startAgain() throws ClassNotFoundException
	{
		shadowOf(Host.app()).clearNextStartedActivities();
		Host.launch(SplashScreenActivity.class);
		return Host.waitFor(BleChannelMainActivity.class, 10000);
	}

	/** Whether the TTS was asked to say a text that starts so. */
	static boolean spoken(String start)
	{
		for (String text : Tts.getSpokenTexts())
			if (text.startsWith(start))
				return true;
		return false;
	}

	/** The songs of a channel that the app keeps as downloaded in its own table, each with the time it was added. */
	static int downloadedSongs(int channelId)
	{
		Cursor cursor = Host.app().getContentResolver().query(ChannelManager.getInstance().getSecondaryUri(), null,
				"channelId=? AND status=1 AND created_time>0", new String[] { String.valueOf(channelId) }, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/** The catalogue's data as the stub server is given it. */
	static JSONObject music() throws Exception
	{
		InputStream in = StubServer.class.getResourceAsStream("/server/music.json");
		try {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} finally {
			in.close();
		}
	}

	static JSONObject album(JSONObject music, int albumId) throws Exception
	{
		JSONArray albums = music.getJSONArray("albums");
		for (int i = 0;; i++)
			if (albums.getJSONObject(i).getInt("id") == albumId)
				return albums.getJSONObject(i);
	}

	/** A folder for StubServer.setDataDir holding the catalogue with one album's tracks replaced. */
	static File catalogue(int albumId, JSONArray tracks) throws Exception
	{
		JSONObject music = music();
		album(music, albumId).put("tracks", tracks);
		return dataDir(music.toString());
	}

	/** A folder for StubServer.setDataDir whose music.json holds this text. */
	static File dataDir(String music) throws Exception
	{
		File folder = Files.createTempDirectory("music").toFile();
		Files.write(new File(folder, "music.json").toPath(), music.getBytes("UTF-8"));
		return folder;
	}
}
