/*
 * Supplies the songs for a previewed album. setChannelId stores the album id, and loadSongs
 * requests its first 20 tracks from the ChannelInfoClient. When they arrive, the tracks replace
 * mSongs as OnlineSong entries, the first one is selected, and onSongProviderReady signals
 * readiness. The JSON persistence hooks are empty, and getObjectId returns null.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.Context;

import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.SongProvider;

import java.util.List;

import org.json.JSONObject;

public class PreviewOnlineSongProvider extends SongProvider {

    /**
     * Zero means no album is set, and loadSongs then sends no request.
     */
    private int mChannelId = 0;    
    private ChannelInfoClient mChannelInfoClient = null;

    public PreviewOnlineSongProvider(Context context, ChannelInfoClient client) {
        super(context);
        mChannelInfoClient = client;
    }

    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    @Override
    public int loadSongs() {
        // Returns 0 at once because the tracks arrive later through the callback.
        // onSongProviderReady is called even when the reply is null, in which case mSongs and the
        // current song are left as they were.
        if ((mChannelId != 0) && (mSongs != null) && (mChannelInfoClient != null)) {
        	mChannelInfoClient.getChannelTrackInfo(mChannelId, 0,
        			20, new ChannelInfoClient.TrackUpdateListener() {
        		@Override
        		public void onChannelTrackInfoUpdated(List<ChannelTrackInfo> trackList, boolean startFetchUrl) {
        			if (trackList != null) {
        				updateSongList(trackList);
        				mCurrentSongIndex = 0;
        				mCurrentSong = mSongs.isEmpty() ? null : mSongs.get(mCurrentSongIndex);
        			}

        			onSongProviderReady();
        		}
        	});
        }

        return 0;
    }

    /**
     * Replaces mSongs. Track durations are multiplied by 1000 into a long, so 215.5 becomes
     * 215500. Titles are trimmed, and the track URL fills both path and downloadPath.
     */
    final void updateSongList(List<ChannelTrackInfo> trackList) {
        mSongs.clear();

        for (ChannelTrackInfo trackInfo : trackList) {
            OnlineSong song = new OnlineSong();

            song.id = trackInfo.getId();
            song.path = trackInfo.getUrl();
            song.title = trackInfo.getTitle().trim();
            song.duration = (long)(trackInfo.getDuration() * 1000);
            song.channelId = mChannelId;
            song.status = 1;
            song.downloadPath = trackInfo.getUrl();

            mSongs.add(song);
        }
    }

    @Override
    protected void readObject(JSONObject json) {
    }

    @Override
    protected void writeObject(JSONObject json) {
    }

    @Override
    protected String getObjectId() {
        return null;
    }
}
