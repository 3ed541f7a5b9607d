/*
 * Drives the channel hub through one long scenario. A category is browsed down to an album that is
 * previewed on Wi-Fi. A search is made to fail and is then retried. The album it finds is ticked
 * and becomes an online channel whose songs download and play. Last, the private category's
 * hot-music entry is ticked and fills with its list. The steps share the home activity, the hub
 * action and the category screen, so their order matters: the search is opened from the category
 * screen left on top by the browsing step.
 */
package com.cyviren.carspirit.common.action;

import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.dataDir;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.device;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.downloadedSongs;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.showAgain;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.tap;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.tick;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.AddChannelAlbumActivity;
import com.cyviren.carspirit.common.action.channel.AddChannelCategoryActivity;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.SearchChannelAlbumActivity;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.ui.OnlineMediaPlaybackActivity;
import com.cyviren.carspirit.common.ui.PreviewMediaPlaybackActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import java.io.File;

/** The add-channel screens (160004) and the online and hot-music channels they add. */
@RunWith(RobolectricTestRunner.class)
public class OnlineChannelsTest
{
	@Test
	public void albumsFoundByBrowsingAndSearchingAndHotMusicBecomeChannelsWhoseSongsDownloadAndPlay() throws Exception
	{
		device();
		BleChannelMainActivity home = Host.loginToHome();
		wifi(true);
		// The hub is action 160000 cast to ChannelAction, and every channel the test adds is
		// looked up in it by id.
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);

		// browse: a category's albums under its title, and a title tapped plays its tracks as a preview, whose
		// "add channel" asks for the song count at once on Wi-Fi
		tap(home, hub.getActionById(160004).getName());
		AddChannelCategoryActivity categories = Host.waitFor(AddChannelCategoryActivity.class, 2000);
		// Each Host.run after a waitFor gives the new screen time to load its list before its
		// texts are tapped or read.
		Host.run(1000);
		tap(categories, "音乐");
		AddChannelAlbumActivity albums = Host.waitFor(AddChannelAlbumActivity.class, 2000);
		Host.run(1000);
		assertEquals("音乐", ((TextView) albums.findViewById(ViewIds.title_action_bar)).getText().toString());
		tap(albums, "轻音乐");
		PreviewMediaPlaybackActivity preview = Host.waitFor(PreviewMediaPlaybackActivity.class, 2000);
		Host.run(1000);
		assertTrue(Host.texts(preview).toString(), Host.texts(preview).contains("轻音乐 01"));
		preview.findViewById(ViewIds.textview_add).performClick();
		// The dialog is read from Robolectric's record of the latest alert dialog, so it must be
		// fetched right after the click that opened it.
		AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(preview.getString(StringResourceIds.text_download_song_count_dialog_title),
				shadowOf(count).getMessage().toString());
		count.dismiss();
		// Backing out of the preview and the album list leaves the category screen on top, and the
		// next step clicks its search icon.
		preview.onBackPressed();
		albums.onBackPressed();
		Host.run(300);

		// search: one the catalogue cannot answer shows the error row, whose refresh button asks again
		categories.findViewById(ViewIds.imageview_search).performClick();
		SearchChannelAlbumActivity search = Host.waitFor(SearchChannelAlbumActivity.class, 2000);
		// While this other data folder is set, the typed search ends on the error row. The folder
		// is cleared before the refresh, so the repeated search can list the album ticked next.
		StubServer.setDataDir(dataDir("-"));
		((EditText) search.findViewById(ViewIds.edittext_searchbox_search_input)).setText("经典");
		Host.run(1000);
		assertEquals(View.VISIBLE, search.findViewById(ViewIds.linearlayout_search_error).getVisibility());
		StubServer.setDataDir(null);
		tap(search, search.getString(StringResourceIds.text_refresh));
		Host.run(1000);

		// ticked, the album is added with the default song count; its songs download and it plays
		tick(search, "经典老歌", ViewIds.linearlayout_add_album);
		// The negative button here leads to the album being added with the default song count,
		// since the channel must be in the hub right after.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.run(300);
		OnlineChannel channel = (OnlineChannel) hub.getActionById(1201002);
		assertNotNull(hub.getActions().toString(), channel);
		// Waits up to 100 rounds of Host.run(200) for the provider status to reach 1. The
		// assertion after the loop then fails with the hub's actions if it never does.
		for (int i = 0; i < 100 && channel.getSongProviderStatus() != 1; i++)
			Host.run(200);
		assertEquals(1, channel.getSongProviderStatus());
		search.onBackPressed();
		categories.onBackPressed();
		showAgain(home);
		tap(home, "经典老歌");
		assertNotNull(Host.waitFor(OnlineMediaPlaybackActivity.class, 2000));
		Host.run(1000);
		assertTrue(channel.getMediaPlayer().isPlaying());
		assertEquals("经典老歌 01", channel.getMediaPlayer().getCurrentSong().title);
		// The current song must be a file on disk as well as a title, so playback is of a
		// downloaded song.
		assertTrue(new File(channel.getMediaPlayer().getCurrentSong().path).isFile());

		// hot music (160005), ticked in the private category, downloads the catalogue's hot list
		tap(home, hub.getActionById(160004).getName());
		categories = Host.waitFor(AddChannelCategoryActivity.class, 2000);
		tap(categories, categories.getString(StringResourceIds.title_private_channel));
		albums = Host.waitFor(AddChannelAlbumActivity.class, 2000);
		tick(albums, albums.getString(StringResourceIds.text_hot_music_channel_name), ViewIds.linearlayout_add_album);
		assertNotNull(hub.getActions().toString(), hub.getActionById(160005));
		// downloadedSongs counts songs for the given id, and the loop allows up to 50 rounds of
		// 200 ms for all 12 to arrive.
		for (int i = 0; i < 50 && downloadedSongs(-6000001) < 12; i++)
			Host.run(200);
		assertEquals(12, downloadedSongs(-6000001));
		assertEquals(1, ((OnlineChannel) hub.getActionById(160005)).getSongProviderStatus());
	}
}
