/*
 * Abstract playlist that tracks the current song, its index and its saved playback position, and
 * stores these with playback mode and order as JSON through JSONStorageObject. getSongList returns
 * the shuffled list in shuffle mode and the plain list otherwise, and every index move works on
 * whichever list it returns. Previous and next wrap around the ends of the list and reset the
 * saved position to 0. Subclasses fill the lists in loadSongs and call onSongProviderReady, and a
 * listener registered after that is notified at once.
 */
package com.cyviren.carspirit.common.player;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SongProvider extends JSONStorageObject {
    /**
     * File playback mode
     */
    public final static int PLAYBACK_MODE_REPEAT = 0;
    public final static int PLAYBACK_MODE_SHUFFLE = 1;

    public final static int PLAYBACK_ORDER_ASC = 0;
    public final static int PLAYBACK_ORDER_DESC = 1;

    /**
     * List of songs
     */
    public List<Song> mSongs = null;

    /**
     * Shuffled Songs
     */
    protected List<Song> mShuffleSongs = null;
    
    /**
     * The index of the current song
     */
    public int mCurrentSongIndex = 0;

    /**
     * Current song
     */
    public Song mCurrentSong = null;

    /**
     * Default playback mode
     */
    protected int mPlaybackMode = PLAYBACK_MODE_REPEAT;

    protected int mPlaybackOrder = PLAYBACK_ORDER_ASC;

    /**
     * Current song playback position
     */
    protected int mCurrentSongPlaybackPosition = 0;

    protected SongProviderReadyListener mOnSongProviderReadyListener = null;

    protected boolean mIsReady = false;

    public SongProvider(Context context) {
        super(context);

        mSongs = new ArrayList<Song>();
        mShuffleSongs = new ArrayList<Song>();
    }

    public void destroy() {
    }

    public void remove() {
        mCurrentSong = null;
        mCurrentSongPlaybackPosition = 0;
        mCurrentSongIndex = 0;

        mPlaybackMode = PLAYBACK_MODE_REPEAT;
        mPlaybackOrder = PLAYBACK_ORDER_ASC;
        clear();
    }

    public void setOnSongProviderReadyListener(SongProviderReadyListener l) {
        this.mOnSongProviderReadyListener = l;
        // A listener set after the provider is ready is called immediately, so readiness is not
        // missed.
        if (mOnSongProviderReadyListener != null && mIsReady) {
            mOnSongProviderReadyListener.onReady();
        }
    }

    public void onSongProviderReady() {
        this.mIsReady = true;
        if (this.mOnSongProviderReadyListener != null) {
            this.mOnSongProviderReadyListener.onReady();
        }
    }

    public boolean isSupportPlaybackMode() {
        return false;
    }

    public boolean isSupportPlaybackOrder() {
        return false;
    }

    /**
     * Load the songs of this provider.
     */
    public abstract int loadSongs();

    public void setCurrentSong(Song song) {
        // Matches by id only. If the song is absent from the list, index and current song stay as
        // they were but the position is still reset; passing the current song's id changes
        // nothing, including the position.
        if (mCurrentSong == null || mCurrentSong.id != song.id) {
            List<Song> list = getSongList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == song.id) {
                    mCurrentSongIndex = i;
                    mCurrentSong = list.get(mCurrentSongIndex);
                    break;
                }
            }

            mCurrentSongPlaybackPosition = 0;
        }
    }

    public void setCurrentSongPlaybackPosition(int milli) {
        mCurrentSongPlaybackPosition = milli;
    }

    public int getCurrentSongPlaybackPosition() {
        return mCurrentSongPlaybackPosition;
    }

    /**
     * set the playback mode
     *
     * @param mode Playback mode to set
     */
    public void setPlaybackMode(int mode) {
        mPlaybackMode = mode;

        List<Song> list = getSongList();
        if (mCurrentSong == null) {
            // -- set with the first index
            mCurrentSongIndex = 0;
        } else {
            // Re-finds the current song in the list of the new mode; for example, if it sits at
            // position 4 of the shuffle list the index becomes 4, and if it is absent the index
            // drops to 0 while mCurrentSong stays.
            int index = list.indexOf(mCurrentSong);
            if (index != -1) {
                mCurrentSongIndex = index;
            } else {
                mCurrentSongIndex = 0;
            }
        }
    }

    public int getPlaybackMode() {
        return mPlaybackMode;
    }

    public void setPlaybackOrder(int order) {
        mPlaybackOrder = order;
    }

    public int getPlaybackOrder() {
        return mPlaybackOrder;
    }

    /**
     * get the previous song
     *
     * @return Song returned, or null
     */
    public Song getPrevSong() {
        List<Song> list = getSongList();
        mCurrentSongIndex--;
        if (mCurrentSongIndex < 0) {
            // With 3 songs, index 0 goes to -1 and wraps to 2. On an empty list the index ends at
            // -1, the current song is left unchanged, and only the position is reset.
            mCurrentSongIndex = list.size() - 1;
        }

        if (mCurrentSongIndex >= 0 && mCurrentSongIndex < list.size()) {
            mCurrentSong = list.get(mCurrentSongIndex);
        }
        mCurrentSongPlaybackPosition = 0;
        return mCurrentSong;
    }

    /**
     * get the current song
     *
     * @return Song returned
     */
    public Song getCurrentSong() {
        // Picks the first song lazily; the result stays null while the list is empty.
        if (mCurrentSong == null) {
            // -- use the first
            mCurrentSongIndex = 0;
            List<Song> list = getSongList();
            if (mCurrentSongIndex >= 0 && mCurrentSongIndex < list.size()) {
                mCurrentSong = list.get(mCurrentSongIndex);
            }
        }

        return mCurrentSong;
    }

    /**
     * get the next song
     *
     * @return Song returned, or null
     */
    public Song getNextSong() {
        List<Song> list = getSongList();
        mCurrentSongIndex++;
        // With 3 songs, index 2 goes to 3 and wraps to 0.
        if (mCurrentSongIndex >= list.size()) {
            mCurrentSongIndex = 0;
        }

        if (mCurrentSongIndex >= 0 && mCurrentSongIndex < list.size()) {
            mCurrentSong = list.get(mCurrentSongIndex);
        }
        mCurrentSongPlaybackPosition = 0;
        return mCurrentSong;
    }

    public List<Song> getSongList() {
        List<Song> list = null;

        if (mPlaybackMode == PLAYBACK_MODE_SHUFFLE) {
            list = mShuffleSongs;
        }  

        // Falls back to the plain list only when the shuffle list is null; an empty shuffle list
        // is still returned.
        if (list == null) {
            list = mSongs;
        }
        return list;
    }

    public List<Song> getSongs() {
        return mSongs;
    }

    @Override
    public void load() {
        super.load();

        List<Song> list = getSongList();
        // After the inherited load, resolves mCurrentSong from the stored index when it is within
        // range.
        if (mCurrentSongIndex >= 0 && mCurrentSongIndex < list.size()) {
            mCurrentSong = list.get(mCurrentSongIndex);
        }
    }

    @Override
    protected void readObject(JSONObject jo) {
        mCurrentSongPlaybackPosition = jo.optInt("current_song_playback_position");
        mPlaybackMode = jo.optInt("playback_mode", PLAYBACK_MODE_REPEAT);
        mPlaybackOrder = jo.optInt("playback_order", PLAYBACK_ORDER_ASC);
        long songId = jo.optLong("current_song_id");
        // The song is searched by id in the list of the restored mode, so songs must already be
        // loaded or the current song stays unset; a missing id reads as 0.
        List<Song> songs = getSongList();
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).id == songId) {
                mCurrentSongIndex = i;
                mCurrentSong = songs.get(mCurrentSongIndex);
                break;
            }
        }
    }

    @Override
    protected void writeObject(JSONObject jo) {
        long currentSongId = 0;
        // 0 is stored when there is no current song.
        if (mCurrentSong != null) {
            currentSongId = mCurrentSong.id;
        }
        try {
            jo.put("current_song_id", currentSongId);
            jo.put("current_song_playback_position", mCurrentSongPlaybackPosition);
            jo.put("playback_mode", mPlaybackMode);
            jo.put("playback_order", mPlaybackOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
