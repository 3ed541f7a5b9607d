/*
 * Writes four silent songs to external storage's Music folder, two over a minute long and two
 * shorter. It scans that folder through the player's scan dialog and folder chooser, and expects
 * only the two long songs in the local channel. It then plays, skips and pauses with the player's
 * buttons and the remote's play key. Last, audio becoming noisy must pause playback. The wav, mp3
 * and media helpers build real files and tell the media shadows their lengths, so the scan and the
 * player see durations.
 */
package com.cyviren.carspirit.common.action;

import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.find;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.key;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.SongListChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.carspirit.common.ui.ChooseScanMusicFolderActivity;
import com.cyviren.carspirit.common.ui.LocalMediaPlaybackActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.jaudiotagger.audio.AudioFileIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** Local music, a folder scan and the player under it. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest
{
	@Test
	public void aScanKeepsTheLongSongsWhichThenPlayGoOnAndPause() throws Exception
	{
		File music = new File(Environment.getExternalStorageDirectory(), "Music");
		// Songs of 61 and 62 seconds must be kept by the scan; those of 5 and 20 seconds must be
		// left out.
		File longWav = wav(music, "long.wav", 61);
		File longMp3 = mp3(music, "long.mp3", 62);
		wav(music, "short.wav", 5);
		mp3(music, "short.mp3", 20);

		// The provider must exist before login, as it would once the process has started.
		startProviders();
		BleChannelMainActivity home = Host.loginToHome();
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		tap(home, hub.getActionById(160001).getName());
		LocalMediaPlaybackActivity player = Host.waitFor(LocalMediaPlaybackActivity.class, 2000);

		// scan button, then "choose folders" in the dialog
		player.findViewById(ViewIds.imageview_scan_music).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Host.run(100);
		ChooseScanMusicFolderActivity chooser = Host.waitFor(ChooseScanMusicFolderActivity.class, 1000);
		// The folder name's parent row holds the checkbox that selects it.
		View row = (View) find(chooser.getWindow().getDecorView(), "Music").getParent();
		row.findViewById(ViewIds.checkbox_item_select).performClick();
		chooser.findViewById(ViewIds.button_ok).performClick();
		// Hands the chooser's result code and result intent to the player as the result of the
		// activity it started.
		shadowOf(player).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
				shadowOf(chooser).getResultIntent());
		// Gives the scan 2 s of run time before its songs are read.
		Host.run(2000);

		SongListChannel local = (SongListChannel) hub.getActionById(160001);
		List<String> paths = new ArrayList<String>();
		for (Song song : local.getSongProvider().getSongs())
			paths.add(song.path);
		assertEquals(2, paths.size());
		assertTrue(paths.toString(), paths.contains(longWav.getAbsolutePath()) && paths.contains(longMp3.getAbsolutePath()));

		MusicPlayer musicPlayer = local.getMediaPlayer();
		player.findViewById(ViewIds.play_pause).performClick();
		Host.run(500);
		assertTrue(musicPlayer.isPlaying());
		Song first = musicPlayer.getCurrentSong();
		player.findViewById(ViewIds.next).performClick();
		Host.run(500);
		assertTrue(musicPlayer.isPlaying());
		// Both the object and the path must differ, so a new object for the same file would fail.
		assertTrue(first != musicPlayer.getCurrentSong() && !first.path.equals(musicPlayer.getCurrentSong().path));
		// Key 1005 toggles between play and pause, as the assertions that follow show.
		key(1005);
		assertFalse(musicPlayer.isPlaying());

		// playing again, it pauses when the audio output goes away
		key(1005);
		assertTrue(musicPlayer.isPlaying());
		// The system's broadcast for the audio output going away.
		Host.app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		Host.run(300);
		assertFalse(musicPlayer.isPlaying());
	}

	/**
	 * Android creates the content providers the manifest names when the process starts; Robolectric only
	 * creates one on its first use.
	 */
	static void startProviders()
	{
		// Asking for a type makes Robolectric create the provider behind this authority.
		Host.app().getContentResolver().getType(Uri.parse("content://com.velmevia.youkong.provider/local"));
	}

	/** A silent PCM WAV file (8 kHz, 8 bit, mono) of the given length. */
	static File wav(File dir, String name, int seconds) throws Exception
	{
		// One byte per sample at 8000 samples a second: 61 s gives 488000 data bytes after a
		// 44-byte header.
		int samples = 8000 * seconds;
		ByteBuffer data = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after its own 8 bytes: 36 more header bytes plus the
		// data.
		data.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
		// A 16-byte format chunk: PCM, one channel, 8000 Hz, 8000 bytes a second, 1 byte per
		// sample frame, 8 bits.
		data.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
				.putShort((short) 1).putShort((short) 8);
		data.put("data".getBytes()).putInt(samples);
		// Fills the data with 128, the midpoint and so silence for unsigned 8-bit samples.
		while (data.hasRemaining())
			data.put((byte) 128);
		return media(dir, name, data.array());
	}

	/** A silent MP3 file (MPEG-1 layer III, 32 kHz, 32 kbit/s, mono) of about the given length. */
	static File mp3(File dir, String name, int seconds) throws Exception
	{
		// Each frame carries 1152 samples at 32000 Hz: 62 s gives 62 × 32000 / 1152 = 1722 frames
		// plus one, 1723 frames or about 62.03 s.
		int frames = seconds * 32000 / 1152 + 1;
		// At 32 kbit/s and 32 kHz a frame is 144 × 32000 / 32000 = 144 bytes; all but each frame's
		// first four bytes stay zero.
		byte[] data = new byte[144 * frames];
		for (int i = 0; i < frames; i++) {
			data[144 * i] = (byte) 0xFF;
			data[144 * i + 1] = (byte) 0xFB;
			data[144 * i + 2] = (byte) 0x18;
			data[144 * i + 3] = (byte) 0xC0;
		}
		return media(dir, name, data);
	}

	/**
	 * Writes the file and lets the platform's media framework (Robolectric's retriever and player) know its
	 * length, as measured from the file itself.
	 */
	private static File media(File dir, String name, byte[] data) throws Exception
	{
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		String path = file.getAbsolutePath();
		// The length comes from parsing the written file and is rounded to whole milliseconds, so
		// the registered duration matches the data.
		long ms = Math.round(AudioFileIO.read(file).getAudioHeader().getPreciseTrackLength() * 1000);
		// The retriever and the player are both keyed by the file's absolute path, which is how
		// the app's lookups find these lengths.
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
		return file;
	}
}
