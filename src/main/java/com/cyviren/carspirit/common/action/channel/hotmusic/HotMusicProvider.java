/*
 * Fetches up to 20 tracks from the channel info client, turns them into online songs in the
 * download list, and steps through the song list in a ring. getSongs stores the finish callback
 * and sets mIsUpdating. The request's listener or updateSongs then calls that callback and clears
 * the flag, so a call made while a request is running only replaces the callback and empties the
 * list.
 */
package com.cyviren.carspirit.common.action.channel.hotmusic;

import android.content.Context;

import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClient;
import com.cyviren.carspirit.common.action.channel.online.ChannelTrackInfo;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.utils.VLog;

import java.util.List;

public class HotMusicProvider extends OnlineSongProvider {

	private static final String TAG = "HotMusicProvider";
	private OnGetSongsFinishedCallback mOnGetSongsFinishedCallback = null;
	private boolean mIsUpdating = false;

	public HotMusicProvider(Context context, SongDownloader songDownloader,
			ChannelInfoClient channelInfoClient) {
		super(context, songDownloader, channelInfoClient);
	}

	@Override
	public boolean isSupportPlaybackOrder() {
		return false;
	}

	@Override
	public Song getPrevSong() {
		List<Song> songList = getSongList();
		// Stepping back from index 0 wraps to the last song, so with 3 songs index 0 goes to -1
		// and then to 2. With an empty list the index becomes -1, the range check fails and the
		// previous mCurrentSong is returned.
		mCurrentSongIndex--;
		if (mCurrentSongIndex < 0) {
			mCurrentSongIndex = songList.size() - 1;
		}
		if (mCurrentSongIndex >= 0 && mCurrentSongIndex < songList.size()) {
			mCurrentSong = songList.get(mCurrentSongIndex);
		}
		mCurrentSongPlaybackPosition = 0;
		return mCurrentSong;
	}

	@Override
	public Song getCurrentSong() {
		if (mCurrentSong == null) {
			// The index resets to the first song only when nothing is current. With an empty list
			// mCurrentSong stays null and null is returned.
			mCurrentSongIndex = 0;
			List<Song> songList = getSongList();
			if (mCurrentSongIndex >= 0 && mCurrentSongIndex < songList.size()) {
				mCurrentSong = songList.get(mCurrentSongIndex);
			}
		}
		return mCurrentSong;
	}

	@Override
	public Song getNextSong() {
		List<Song> songList = getSongList();
		// Moving past the end wraps to 0, so with 3 songs index 2 goes to 3 and then back to 0.
		mCurrentSongIndex++;
		if (mCurrentSongIndex >= songList.size()) {
			mCurrentSongIndex = 0;
		}
		if (mCurrentSongIndex >= 0 && mCurrentSongIndex < songList.size()) {
			mCurrentSong = songList.get(mCurrentSongIndex);
		}
		mCurrentSongPlaybackPosition = 0;
		return mCurrentSong;
	}

	@Override
	protected void getSongs(
			OnGetSongsFinishedCallback onGetSongsFinishedCallback) {

		mOnGetSongsFinishedCallback = onGetSongsFinishedCallback;
		// The list is cleared even when a request is already running. That request then fills it
		// and reports to the newest callback.
		mDownloadSongList.clear();
		if (!mIsUpdating) {
			mIsUpdating = true;
			if (null != mChannelInfoClient) {
				mChannelInfoClient.getChannelTrackInfo(0, 0, 20,
						new ChannelInfoClient.TrackUpdateListener() {

							@Override
							public void onChannelTrackInfoUpdated(
									List tracks, boolean hasNext) {
								// A null track list finishes the request here, so a later call
								// asks again.
								if (null != tracks) {
									updateSongs(tracks);
								} else {
									mOnGetSongsFinishedCallback.onGetSongsFinished();
									mIsUpdating = false;
								}

							}
						});
			} else {
				mOnGetSongsFinishedCallback.onGetSongsFinished();
				mIsUpdating = false;
			}
		}

	}

	final void updateSongs(final List<ChannelTrackInfo> tracks) {
		for (ChannelTrackInfo track : tracks) {
			VLog.debug(TAG, "get hot song: " + track.getTitle());
			OnlineSong song = new OnlineSong();

			song.path = track.getUrl();
			song.title = track.getTitle().trim();
			// The track duration is scaled by 1000, so 215.5 becomes 215500.
			song.duration = (long) (track.getDuration() * 1000.0);
			song.id = track.getId();
			song.channelId = mChannelId;
			song.downloadPath = track.getUrl();
			song.status = 0;
			song.createdTime = System.currentTimeMillis();
			song.songOrder = 0;
			mDownloadSongList.add(song);
		}
		mOnGetSongsFinishedCallback.onGetSongsFinished();
		mIsUpdating = false;
	}

	@Override
	protected void insertSongsToDB() {
		for (OnlineSong onlineSong : mDownloadSongList) {
			onlineSong.status = 0;
			insertSongToDB(onlineSong);
		}
	}

	public static boolean isHotMuisc(OnlineSongProvider provider) {
		// This provider is recognised only by the fixed channel id that HotMusicChannel assigns.
		if (provider.getChannelId() == -6000001L) {
			return true;
		}
		return false;
	}
}
