/*
 * Keeps the list of playable local songs. scanFolders wipes the table at ChannelManager's primary
 * URI, decodes each given path's tags and duration, stores files of at least one minute, and then
 * loadSongs reads the table back and appends rows not yet in the song list. The chosen folder list
 * is saved and restored through the JSON hooks, together with a last-exit time that decides
 * whether the playback position is kept.
 */
package com.cyviren.carspirit.common.action.channel.localmusic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.baidu.music.audiotag.MediaDecoder;
import com.baidu.music.audiotag.MusicFile;
import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.carspirit.common.player.SongProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalSongProvider extends SongProvider {

	// 保存当前选中的音乐文件夹
	private List<String> songFolders = null;

	public LocalSongProvider(Context context) {
		super(context);
		songFolders = new ArrayList<String>();
	}

	@Override
	public int loadSongs() {

		ArrayList<Song> songs = new ArrayList<Song>();

		// Rows are kept only when isPlayable passes, so a file deleted since insertion, shorter
		// than a minute or in an unlisted format is skipped.
		Cursor cursor = mContext.getContentResolver().query(
				ChannelManager.getInstance().getPrimaryUri(),
				Song.PROJECTION, null, null, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Song song = new Song();
					song.readFromCursor(cursor);

					if (isPlayable(song)) {
						songs.add(song);
					}
				}
			}
			cursor.close();
		}
		int count = 0;
		for (Song song : songs) {
			// Songs already in mSongs with the same title and path are skipped, so count is the
			// number newly added. Readiness is signalled only when count is above zero.
			if (isNewSong(song)) {
				mSongs.add(song);
				count++;
			}
		}
		if (count > 0) {
			// New songs were added, so rebuild the shuffled list.
			getTempFileName();
			this.onSongProviderReady();
		}
		return count;
	}

	private boolean isNewSong(Song song) {
		for (Song existingSong : mSongs) {
			if (song.title.equals(existingSong.title)
					&& song.path.equals(existingSong.path)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isSupportPlaybackMode() {
		return true;
	}

	public void scanFolders(List<String> allFolderList,
			SongCountListener listener) {

		// 每次扫描前把原数据清理干净
		mContext.getContentResolver().delete(
				ChannelManager.getInstance().getPrimaryUri(), "_id!=?",
				new String[] { "NULL" });

		// 遍历扫描文件列表（将扫描到的歌曲存储到数据库）
		for (String folderName : allFolderList) {
			readJsonFile(folderName);
		}

		// 加载数据库表音乐列表数据
		int count = this.loadSongs();
		if (listener != null) {
			listener.onSongCountLoaded(count);
		}
	}

	/**
	 * 保存已选文件夹列表
	 * 
	 * @param folderList
	 */
	public void setSongFolders(List<String> folderList) {
		songFolders = folderList;
		save();
	}

	/**
	 * 获取已选文件夹列表
	 * 
	 * @return List<String>
	 */
	public List<String> getJsonFileName() {
		return songFolders;
	}

	private void readJsonFile(final String filePath) {
		Log.d("TEST", "scan file: " + filePath);

		try {
			MediaDecoder decoder = new MediaDecoder();
			MusicFile music = new MusicFile();
			music.path = filePath;
			// Tags come from MediaDecoder and the duration from MediaMetadataRetriever, which is
			// released in finally even if reading fails.
			decoder.decode(music);
			MediaMetadataRetriever retr = new MediaMetadataRetriever();
			long duration;
			try {
				retr.setDataSource(filePath);
				duration = Long.valueOf(retr
						.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			} finally {
				retr.release();
			}

			// Files shorter than 60 * 1000 ms, one minute, are not stored. A missing duration
			// makes Long.valueOf throw, and the outer catch skips the file.
			if (duration >= 60 * 1000) {
				ContentValues values = new ContentValues();
				values.put("_data", filePath);
				String title = music.title;
				String artist = music.artist;

				// Without a title tag the file name minus its last extension is used, so
				// /music/song.mp3 gives song.
				if (title == null || title.isEmpty()) {
					title = new File(filePath).getName();
					int endPos = title.lastIndexOf(".");
					if (endPos != -1) {
						title = title.substring(0, endPos);
					}
				}

				values.put("title", title);
				values.put("artist", artist);
				values.put("duration", duration);
				mContext.getContentResolver().insert(
						ChannelManager.getInstance().getPrimaryUri(), values);
			}
		} catch (Exception e) {
		}
	}

	private boolean isPlayable(Song song) {
		return new File(song.path).exists() && (song.duration >= 60 * 1000)
				&& isSupportedFormat(song.path);
	}

	private boolean isSupportedFormat(String path) {
		boolean result = false;
		String[] supportMusicFormat = mContext.getResources().getStringArray(
				OptionResources.array_support_music_format);
		for (int nLoop = 0; nLoop < supportMusicFormat.length; nLoop++) {
			// The check is a case-sensitive suffix match against the configured formats.
			if (path.endsWith(supportMusicFormat[nLoop])) {
				result = true;
				break;
			}
		}
		return result;
	}

	private void getTempFileName() {
		// Rebuild the shuffled copy of the song list.
		mShuffleSongs.clear();
		// The shuffled list is rebuilt from the whole of mSongs, not just the new songs.
		mShuffleSongs.addAll(mSongs);
		Collections.shuffle(mShuffleSongs);
	}

	// {"song_scan_folder_list":[
	// {"folder":"/storage/extsd/music/"},
	// {"folder":"/mnt/sdcard/music"}
	// ]
	// }
	private static final String JSON_KEY_SONG_SCAN_FOLDER_LIST = "song_scan_folder_list";
	private static final String JSON_KEY_FOLDER = "folder";
	private static final String JSON_KEY_LAST_EXIT_TIME = "last_exit_time";

	@Override
	protected String getObjectId() {
		return "local_song_provider";
	}

	@Override
	protected void readObject(JSONObject data) {
		super.readObject(data);

		// If the array key is missing, the JSONException leaves the folder list empty.
		songFolders.clear();
		try {
			JSONArray jsonFolderArray = data
					.getJSONArray(JSON_KEY_SONG_SCAN_FOLDER_LIST);
			for (int i = 0; i < jsonFolderArray.length(); i++) {
				JSONObject dayDndObject = jsonFolderArray.getJSONObject(i);
				songFolders.add(dayDndObject.optString(JSON_KEY_FOLDER));
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		long time = data.optLong(JSON_KEY_LAST_EXIT_TIME);
		// A last exit more than 30 minutes ago (1,800,000 ms) resets the playback position. A
		// missing time reads as 0 and so always resets it.
		if (System.currentTimeMillis() - time > 30 * 60 * 1000) {
			mCurrentSongPlaybackPosition = 0;
		}

	}

	@Override
	protected void writeObject(JSONObject data) {
		super.writeObject(data);
		JSONArray dayDndArray = new JSONArray();
		// 保存选定文件夹到JSON文件
		try {
			// Each folder is stored as an object with a single folder key, matching what
			// readObject reads back.
			for (String folder : songFolders) {
				JSONObject dayDndObject = new JSONObject();
				dayDndObject.put(JSON_KEY_FOLDER, folder);
				dayDndArray.put(dayDndObject);
			}
			data.put(JSON_KEY_SONG_SCAN_FOLDER_LIST, dayDndArray);
			data.put(JSON_KEY_LAST_EXIT_TIME, System.currentTimeMillis());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
