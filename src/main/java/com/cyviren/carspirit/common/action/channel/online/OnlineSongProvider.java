/*
 * Manages the songs of one online channel, split into mSongs (downloaded and playable) and
 * mDownloadSongList (still to download). Each song's status is mirrored in the content-provider
 * table from ChannelManager, keyed by channelId. Tracks fetched from the ChannelInfoClient go into
 * the download queue, are written to the table on a worker thread, and are reloaded on the main
 * looper, which starts the SongDownloader. Per-song results come back through updateSongStatus,
 * which moves songs into mSongs and sets the channel-level mStatus reported through
 * OnlineSongProviderCallback. Playback navigation skips any song whose status is not 1, and the
 * last cached song id and the playback-order flag are persisted per channel.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.action.channel.hotmusic.HotMusicProvider;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.carspirit.common.player.SongProvider;
import com.cyviren.utils.VLog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Song status values as the code uses them: 1 is downloaded and playable, and 0 is queued. 4 is
 * written by cancelDownloadSong and is skipped on reload. 3 is written by the pause methods and is
 * also handled as a failed download. 0 and 2 are the only pausable states.
 */
public class OnlineSongProvider extends SongProvider {
	private static final String TAG = "OnlineSongProvider";
    /**
     * Joined with the channel id in getObjectId, so each channel's saved state is kept under its
     * own key.
     */
    private static final String OBJECT_ID = "online_song_provider_";

    public int mChannelId = 0;

    /**
     * Stays -1 until hasNewSong first records the id of the last song in mSongs; the value
     * survives restarts through writeObject and readObject.
     */
    protected long mLastCachedSongId = -1;

    /**
     * Holds songs that are not yet playable, in song_order. Several methods lock on this list
     * before changing it.
     */
    protected List<OnlineSong> mDownloadSongList = new ArrayList<OnlineSong>();
    protected SongDownloader mSongDownloader = null;
    /**
     * Used as the track count asked from the ChannelInfoClient in each getSongs call.
     */
    protected int mDownloadCount = 10;
    /**
     * Holds one of the STATUS_ constants below and is changed by the load, download and per-song
     * update paths.
     */
    protected int mStatus = 0;

    public final static int STATUS_UNKNOWN = 0;
    public final static int STATUS_READY = 1;
    public final static int STATUS_DOWNLOADING = 2;
    public final static int STATUS_DOWNLOAD_FAILED = 3;
    public final static int STATUS_DOWNLOAD_PAUSED = 4;
    public final static int STATUS_WAITING = 5;

    protected OnlineSongProviderCallback mOnlineSongProviderCallback = null;

    /**
     * Only persisted and restored here; isSupportPlaybackOrder returns false for this provider.
     */
    protected boolean mIsCalculatedPlaybackOrder = false;

    public ChannelInfoClient mChannelInfoClient = null;

    public interface OnlineSongProviderCallback{
        void onStatusChanged();
    }

    public interface OnGetSongsFinishedCallback{
        void onGetSongsFinished();
    }

    public OnlineSongProvider(Context context, SongDownloader downloader, ChannelInfoClient channelInfoClient) {
        super(context);
        mSongDownloader = downloader;
        mChannelInfoClient = channelInfoClient;
    }

    public void setChannelId(int channelId){
        this.mChannelId = channelId;
    }

    public long getChannelId(){
        return mChannelId;
    }

    public void setOnlineSongProviderCallback(OnlineSongProviderCallback callback){
        mOnlineSongProviderCallback = callback;
    }

    public ChannelInfoClient getChannelClient(){
        return mChannelInfoClient;
    }


    /**
     * Scans the queue in order and returns the first song with status 0, or null when none is
     * waiting. updateSongStatus uses null to decide whether a failure should fail the whole
     * channel.
     */
    public OnlineSong getDonloadSong(){
        synchronized (mDownloadSongList){
            for (OnlineSong song : mDownloadSongList){
                if (song.status == 0)
                    return song;
            }
        }
        return null;
    }

    /**
     * Stores the given status, then may override it. With three or more playable songs the result
     * is READY whatever was passed; for example, DOWNLOADING with 3 songs becomes READY. The
     * listener is notified in every case.
     */
    public void updateDownloadStatus(int status){
        mStatus = status;
        // A WAITING channel that has nothing queued and nothing playable would never progress, so
        // a remote fetch is started.
        if (status == STATUS_WAITING && mDownloadSongList.isEmpty() && mSongs.isEmpty()){
            getSongsFromRemote();
        }

        if (mSongs.size() >= 3){
            mStatus = STATUS_READY;
        }

        if (mOnlineSongProviderCallback != null){
            mOnlineSongProviderCallback.onStatusChanged();
        }
    }

    /**
     * Appends under the mSongs lock. For a channel that HotMusicProvider reports as hot music,
     * reaching 20 songs drops the oldest. Index 0 is removed and its file deleted, so the list
     * falls back to 19.
     */
    private void addDownloadedSong(OnlineSong song){
        synchronized (mSongs){
            mSongs.add(song);
            if (mSongs.size() > 19 && HotMusicProvider.isHotMuisc(this)) {
                OnlineSong oldSong = (OnlineSong) mSongs.get(0);
                VLog.debug(TAG, "Downloaded new song:" + song.title + " delete old:" +
                        oldSong.title);

                mSongs.remove(oldSong);
                removeSong(oldSong);
            }
        }
    }

    /**
     * The new status is written to the table first, so the stored row matches the in-memory song
     * before any list changes.
     */
    public void updateSongStatus(OnlineSong song){
        updateSong(song);
        if (song.status == 1){
            synchronized (mDownloadSongList){
                VLog.debug(TAG, "Downloaded song, remove from download list:" + song.title);
                if (mDownloadSongList.contains(song)){
                    mDownloadSongList.remove(song);
                }

                // Guards against adding the same channelId and id pair twice when a completion is
                // reported more than once.
                if (!isDownloaded(song)) {
                    addDownloadedSong(song);
                }
                // The channel counts as ready once the queue is empty or three songs are playable,
                // even while other songs are still downloading.
                if (mDownloadSongList.isEmpty() || mSongs.size() >= 3){
                    VLog.debug(TAG, "Channel download complete:" + mChannelId);
                    mStatus = STATUS_READY;
                    if (mOnlineSongProviderCallback != null){
                        mOnlineSongProviderCallback.onStatusChanged();
                    }
                }
            }
        } else if (song.status == 3){
            // A song whose download failed (DownloadTask) marks the channel failed when no queued
            // song remains and fewer than three songs are playable.
            OnlineSong onlineSong = getDonloadSong();
            if (onlineSong == null){
                VLog.debug(TAG, "Channel:" + mChannelId + " mo waiting songs, pause it");

                if (mSongs.size() < 3){
                    mStatus = STATUS_DOWNLOAD_FAILED;
                    if (mOnlineSongProviderCallback != null){
                        mOnlineSongProviderCallback.onStatusChanged();
                    }
                }
            }
        } else if (song.status == 4){
            synchronized (mDownloadSongList){
                mDownloadSongList.remove(song);
            }
            removeSong(song);
        }
    }

    @Override
    public void load(){
        super.load();
    }

    @Override
    public int loadSongs(){
        // Construct the auto loading list from DB
        loadSongsFromContentProvider();

        initStatus();

        if (mSongs.isEmpty() && mDownloadSongList.isEmpty()){
            mStatus = STATUS_WAITING;
            getSongsFromRemote();
        }

        return mSongs.size();
    }

    /**
     * Reloads the lists from the table, then tries a remote fetch. getSongs queries the client
     * only when the queue is empty.
     */
    public void updateSongs(){
        // Construct the auto loading list from DB
        loadSongsFromContentProvider();

        getSongsFromRemote();
    }

    /**
     * True while a remote fetch is in flight; read and cleared only by getSongsFromRemote and
     * getSongs.
     */
    boolean mIsUpdating = false;
    protected void getSongsFromRemote(){
        // Only one remote fetch runs at a time. The flag is cleared from the finish callback, or by
        // getSongs when it does not query the client.
        if (!mIsUpdating){
            mIsUpdating = true;
            getSongs(new OnGetSongsFinishedCallback() {
                @Override
                public void onGetSongsFinished() {
                    // Writes the fetched queue to the table on a worker thread, which then reloads
                    // the lists on the main looper.
                    updateSongsDB();
                    mIsUpdating = false;
                }
            });
        }
    }

    @Override
    public void destroy(){
        super.destroy();
        for (Song song : mSongs){
            song.clearCache();
        }
    }

    /**
     * A song that is not yet downloaded may still have an active download, so that is cancelled
     * first. The local file is deleted in every case.
     */
    private void removeSong(OnlineSong song){
        if (song.status != 1){
            mSongDownloader.cancel(song);
        }

        song.deleteLocalFile();
    }

    @Override
    public void remove(){
        super.remove();

        clear();

        Song song = null;
        // Repeatedly takes the head of the list until the list is empty, so each song is cleaned
        // up exactly once.
        while (true){
            if (!mSongs.isEmpty()){
                song = mSongs.get(0);
            } else {
                song = null;
            }

            if (song == null)
                break;

            removeSong((OnlineSong) song);

            mSongs.remove(song);

        }

        mSongs.clear();

        // The queue drain runs under the queue lock, so other locked users of the list cannot see
        // it half emptied.
        synchronized (mDownloadSongList){
            while (true){
                if (!mDownloadSongList.isEmpty()){
                    song = mDownloadSongList.get(0);
                } else {
                    song = null;
                }

                if (song == null)
                    break;

                removeSong((OnlineSong) song);

                mDownloadSongList.remove(song);
            }
        }

        mSongDownloader.remove(this);

        mStatus = STATUS_UNKNOWN;

        String[] selctionKeys = {String.valueOf(mChannelId)};

        mContext.getContentResolver().delete(ChannelManager.getInstance().getSecondaryUri(), "channelId=?",
                selctionKeys);
    }

    @Override
    public boolean isSupportPlaybackOrder() {
        return false;
    }

    @Override
    public Song getPrevSong(){
        Song oldSong = mCurrentSong;
        // Steps back through the base class until a song with status 1 is found. If index 0 is
        // reached without one, the song that was current on entry is returned.
        while (mCurrentSongIndex > 0){
            Song currentSong = super.getPrevSong();
            if (((OnlineSong)currentSong).status == 1){
                return currentSong;
            }
        }

        return oldSong;
    }

    @Override
    public Song getCurrentSong(){
       // A current song that is not downloaded is hidden as null, so callers never get an
       // unplayable song.
       Song currentSong =  super.getCurrentSong();
       if (currentSong == null || ((OnlineSong)currentSong).status == 1)
           return currentSong;
       else
           return null;
    }

    @Override
    public Song getNextSong(){
        Song oldSong = mCurrentSong;
        List<Song> songs = getSongList();
        // The local index caps how many times the base getNextSong is called. For 5 songs at index
        // 4, the index wraps to 0 and at most 4 calls are made; at index 1, at most 3 calls are
        // made. If none has status 1, the song current on entry is returned.
        int index = mCurrentSongIndex;
        if (index >= songs.size() - 1)
            index = 0;

        while (index < songs.size() - 1){
            index++;
            Song currentSong = super.getNextSong();
            if (((OnlineSong)currentSong).status == 1){
                return currentSong;
            }
        }

        return oldSong;
    }

    /**
     * Re-queues the channel's download list. A ready song whose file is missing is reset to 0.
     * Every other song has any partial file deleted, is reset to 0 and is collected by id.
     */
    public void download(){
        VLog.debug(TAG, "Start download, channel id:" + mChannelId);

        List<OnlineSong> songs = new ArrayList<OnlineSong>();

        List<String> songIds = new ArrayList<String>();
        for (Song song : mDownloadSongList){
            OnlineSong onlineSong = (OnlineSong)song;
            File file = new File(onlineSong.path);
            if (onlineSong.status == 1){
                if (!file.exists()){ // If ready but file not exist
                    onlineSong.status = 0;
                }
            } else {
                if (file.exists()){
                    file.delete();
                }
                onlineSong.status = 0;
                songs.add(onlineSong);
                songIds.add(String.valueOf(onlineSong.id));
            }
        }

        ContentValues values = new ContentValues();
        values.put("status", 0);
        // Builds an id list for the IN clause; for example, ids 7 and 9 give "_id IN (7,9)".
        String condition = "(" + TextUtils.join(",", songIds) + ")";

        String whereClause = "_id IN " + condition;
        mContext.getContentResolver().update(ChannelManager.getInstance().getSecondaryUri(),
                values, whereClause, null);

        // Marks the channel WAITING before handing the whole provider to the downloader.
        mStatus = STATUS_WAITING;
        mSongDownloader.download(this);
    }

    /**
     * Sets every row of this channel with status 0 or 2 to 3 in the table. Then each in-memory
     * queued song that is not ready is marked 3 and paused in the downloader.
     */
    public void pause(){
	    ContentValues values = new ContentValues();
        values.put("status", 3);

        String[] selctionKeys = {String.valueOf(mChannelId), String.valueOf(2),
                String.valueOf(0)};

        mContext.getContentResolver().update(ChannelManager.getInstance().getSecondaryUri(),
                values, "channelId=? AND (status=? OR status=?)", selctionKeys);


        for (Song song : mDownloadSongList){
            OnlineSong onlineSong = (OnlineSong)song;
            if (onlineSong.status != 1){
                onlineSong.status = 3;
                mSongDownloader.pause(onlineSong);
            }
        }
    }

    /**
     * Rebuilds both lists from the table in song_order, without checking whether the files exist.
     * Rows with status 1 become playable, rows with status 4 are dropped, and all others are
     * queued with status 0.
     */
    public void subscribe(){
        List<OnlineSong> oldDownloadList = new ArrayList<OnlineSong>();

        Cursor cursor = mContext.getContentResolver().query(ChannelManager.getInstance().getSecondaryUri(), OnlineSong.COLUMNS,
                "channelId=?", new String[]{String.valueOf(mChannelId)}, "song_order ASC");
        if (cursor != null){
            if (cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    OnlineSong song = new OnlineSong();
                    song.readFromCursor(cursor);
                    oldDownloadList.add(song);
                }
            }

            cursor.close();
        }

        mSongs.clear();

        mDownloadSongList.clear();
        for (OnlineSong song : oldDownloadList){
            if (song.status == 1){
                mSongs.add(song);
            } else if (song.status != 4){ // try download
                song.status = 0;
	            mDownloadSongList.add(song);
            }

        }

        if (!mDownloadSongList.isEmpty()){
            mStatus = STATUS_WAITING;
            mSongDownloader.download(this);
        }

        // Resets every stored row of this channel that is neither ready nor cancelled to 0, so the
        // table agrees with the queue built above.
        ContentValues values = new ContentValues();
        values.put("status", 0);

        String[] selctionKeys = {String.valueOf(mChannelId), String.valueOf(1),
                String.valueOf(4)};

        mContext.getContentResolver().update(ChannelManager.getInstance().getSecondaryUri(), values,
                "channelId=? AND status!=? AND status!=?", selctionKeys);

        // Persists provider state after the lists have been rebuilt.
        save();
    }

    /**
     * Queries the client for up to mDownloadCount tracks only when nothing is queued and a client
     * exists. The listener fills the queue and then runs the callback.
     */
    protected void getSongs(final OnGetSongsFinishedCallback callback) {
        if (mDownloadSongList.isEmpty() && mChannelInfoClient != null) {
            mChannelInfoClient.getChannelTrackInfo(mChannelId, 0, mDownloadCount, new ChannelInfoClient.TrackUpdateListener() {
                @Override
                public void onChannelTrackInfoUpdated(List<ChannelTrackInfo> list, boolean updateToCloud) {
                    updateSongList(list);
                    if (callback != null){
                        callback.onGetSongsFinished();
                    }
                }
            });
        } else {
            // No query runs on this path, so the in-flight flag is cleared here to let a later
            // fetch start.
            mIsUpdating = false;
        }
    }
    
    /**
     * Turns track infos into queued songs with status 0, using the URL as both path and
     * downloadPath.
     */
    final void updateSongList(List<ChannelTrackInfo> trackInfos){
        if (trackInfos != null) {
            for (ChannelTrackInfo info : trackInfos) {
                OnlineSong song = new OnlineSong();

                song.path = info.getUrl();
                song.title = info.getTitle().trim();
                // The duration is converted from seconds to milliseconds; for example, 215.5
                // becomes 215500.
                song.duration = (long) (info.getDuration() * 1000.0);
                song.id = info.getId();
                song.channelId = mChannelId;
                song.downloadPath = info.getUrl();
                song.status = 0;
                song.createdTime = System.currentTimeMillis();

                // Duplicates are checked against the queue only, by channelId and id. A new song's
                // songOrder is its position in the queue at the time it is appended.
                if (checkDownloadSong(song) == null) {
                    song.songOrder = mDownloadSongList.size();
                    mDownloadSongList.add(song);
                }
            }
        }
    }

    /**
     * Matches by channelId and id against the playable list.
     */
    private boolean isDownloaded(OnlineSong song){
        for (Song si : mSongs){
            if (((OnlineSong) si).channelId == song.channelId && ((OnlineSong) si).id == song.id)
                return  true;
        }

        return false;
    }

    private OnlineSong checkDownloadSong(OnlineSong song){
        for (OnlineSong si : mDownloadSongList){
            if (si.channelId == song.channelId && si.id == song.id)
                return si;
        }

        return null;
    }

    public void setDownloadCount(int downloadCount){
        mDownloadCount = downloadCount;
    }

    public int getStatus(){
        return mStatus;
    }

    /**
     * Reports whether the last playable song has changed since the last call. Starting at -1 with
     * last id 42, it returns false and stores 42. If the last id later becomes 57, it returns true
     * and stores 57. State is saved only when the id changes.
     */
    public boolean hasNewSong(){
	    boolean result = false;
        // -1 means no song id has been cached yet; the first id is then recorded without counting
        // as new.
        if (!mSongs.isEmpty()
                && mLastCachedSongId != mSongs.get(mSongs.size() - 1).id){
            result = mLastCachedSongId != -1;
            mLastCachedSongId = mSongs.get(mSongs.size() - 1).id;
	        save();
        }

        return result;
    }

    /**
     * A ready song whose file is gone is reset to 0. Any song that is not ready is then stored
     * with status 0, and the downloader is started for the whole provider.
     */
    public void downloadSong(OnlineSong onlineSong){
        if (onlineSong.status == 1){
            if (!new File(onlineSong.path).exists()){ // If ready but file not exist
                onlineSong.status = 0;
            }
        }
        if (onlineSong.status != 1){
            onlineSong.status = 0;
            updateSong(onlineSong);
            mStatus = STATUS_WAITING;
            mSongDownloader.download(this);
        }
    }

    /**
     * Status 4 is persisted before the song leaves the queue, so loadSongsFromContentProvider and
     * subscribe skip it later.
     */
    public void cancelDownloadSong(OnlineSong onlineSong){
        onlineSong.status = 4;
        updateSong(onlineSong);

        synchronized (mDownloadSongList){
            if (mDownloadSongList.contains(onlineSong)){
                mDownloadSongList.remove(onlineSong);
            }
        }

        mSongDownloader.cancel(onlineSong);
    }

    // Pause downloading
    public void pauseDownloadSong(OnlineSong onlineSong){
        if (isCanPause(onlineSong)){
            onlineSong.status = 3;
            updateSong(onlineSong);
            mSongDownloader.pause(onlineSong);
        }
    }

    /**
     * Only queued (0) or status-2 songs can move to 3.
     */
    private boolean isCanPause(OnlineSong onlineSong){
        if (onlineSong.status == 0 ||
                onlineSong.status == 2){
            return true;
        }

        return false;
    }

    /**
     * Writes every queued song to the table with status 0 on a worker thread.
     */
    protected void insertSongsToDB(){
        new Thread(new Runnable() {
            @Override
            public void run() {

                int count = Math.min(mDownloadCount, mDownloadSongList.size());

                for (int i = 0; i < mDownloadSongList.size(); i ++){
                    mDownloadSongList.get(i).status = 0;
                    insertSongToDB(mDownloadSongList.get(i));
                }
            }
        }).start();
    }

    /**
     * True only when there is at least one playable song and none of them has status 0. An empty
     * list gives false.
     */
    public boolean isFullSubscribe(){
        boolean result = false;
        if (!mSongs.isEmpty()){
            result = true;
            for (Song song : mSongs){
                if (((OnlineSong)song).status == 0){
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Parses the yyyy-MM-dd HH:mm:ss pattern in the default time zone into epoch milliseconds.
     * Text that cannot be parsed gives 0.
     */
    protected long getTime(String strTime){
        long time = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try{
            java.util.Date date = sdf.parse(strTime);
            time = date.getTime();
        } catch (ParseException e){
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Rebuilds both lists under the mSongs lock from this channel's rows in song_order. A row is
     * playable only if its status is 1 and its file exists. A status-1 row without a file is reset
     * to 0 and queued, status 4 is skipped, and every other row is queued with status 0.
     */
    protected void loadSongsFromContentProvider(){
        synchronized (mSongs){
            mSongs.clear();

            // Load from DB
            Cursor cursor = mContext.getContentResolver().query(ChannelManager.getInstance().getSecondaryUri(), OnlineSong.COLUMNS,
                    "channelId=?", new String[]{String.valueOf(mChannelId)}, "song_order ASC");
            if (cursor != null){
                // With no rows, mSongs is left empty but the existing queue is kept, and
                // onSongProviderReady is not called.
                if (cursor.getCount() > 0){
                    mSongs.clear();
                    mDownloadSongList.clear();
                    while (cursor.moveToNext()){
                        OnlineSong song = new OnlineSong();
                        song.readFromCursor(cursor);

                        boolean isFullReadySong = false;
                        if (song.status == 1){
                            File local = new File(song.path);
                            if (local.exists()){
                                isFullReadySong = true;
                            } else {
                                song.status = 0; // Reset the status
                            }
                        }

                        if (isFullReadySong){
                            if (!isDownloaded(song)){
                                mSongs.add(song);
                            }
                        } else if (song.status != 4){ // try download
                            song.status = 0;
                            mDownloadSongList.add(song);
                        }

                    }

                    // Starts downloading right away when anything was queued.
                    if (!mDownloadSongList.isEmpty()){
                        mStatus = STATUS_WAITING;
                        mSongDownloader.download(this);
                    }

                    onSongProviderReady();
                }

                cursor.close();
            }
        }
    }


    /**
     * Derives the channel status from the lists: READY if any song is playable, otherwise WAITING
     * if any is queued, otherwise UNKNOWN. The listener is always notified.
     */
    public void initStatus(){
        int status = mStatus;
        if (mSongs.isEmpty() && mDownloadSongList.isEmpty()){
            status = STATUS_UNKNOWN;
        } else if (!mSongs.isEmpty()){ // owns full ready mp3
            status = STATUS_READY;
        } else if(!mDownloadSongList.isEmpty()){ // doesn't have ready mp3
            status = STATUS_WAITING;
        }

        mStatus = status;
        VLog.debug(TAG, "song provider status: " + mStatus);

        if (mOnlineSongProviderCallback != null){
            mOnlineSongProviderCallback.onStatusChanged();
        }
    }

    /**
     * Inserts one row only when downloadPath is set. The song id is stored as the row _id, and
     * null text fields are stored as empty strings.
     */
    protected void insertSongToDB(OnlineSong onlineSong){
        if (onlineSong.downloadPath != null){
            ContentValues values = new ContentValues();

            values.put(MediaStore.Audio.AudioColumns.DATA,
                    onlineSong.path != null ? onlineSong.path : "");
            values.put(MediaStore.Audio.AudioColumns.TITLE,
                    onlineSong.title != null ? onlineSong.title : "");

            values.put(MediaStore.Audio.AudioColumns.ARTIST,
                    onlineSong.artist != null ? onlineSong.artist : "");
            values.put(MediaStore.Audio.AudioColumns.DURATION,
                    onlineSong.duration);

            values.put(MediaStore.Audio.AudioColumns._ID,
                    onlineSong.id);

            values.put("channelId",
                    onlineSong.channelId);

            values.put("created_time",
                    onlineSong.createdTime);

            values.put("download_path",
                    onlineSong.downloadPath != null ? onlineSong.downloadPath : "");

            values.put("status",
                    onlineSong.status);

            values.put("song_order",
                    onlineSong.songOrder);

            mContext.getContentResolver().insert(ChannelManager.getInstance().getSecondaryUri(), values);
        }
    }

    /**
     * Writes only the status column, matching on _id alone.
     */
    private void updateSong(OnlineSong onlineSong){
        ContentValues values = new ContentValues();
        values.put("status", onlineSong.status);

        String[] selectionKeys = {String.valueOf(onlineSong.id)};
        mContext.getContentResolver().update(ChannelManager.getInstance().getSecondaryUri(), values,
                "_id=?", selectionKeys);
    }

    /**
     * Under the queue lock on a worker thread, queued songs not found in mSongs are inserted with
     * status 0. Songs already stored only get their song_order updated.
     */
    protected void updateSongsDB(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mDownloadSongList){
                    for (OnlineSong song : mDownloadSongList){
                        if (isNewSong(song)){
                            song.status = 0;
                            insertSongToDB(song);
                        } else { // else update order
                            ContentValues values = new ContentValues();
                            values.put("song_order", song.songOrder);

                            String[] selctionKeys = {String.valueOf(song.id), String.valueOf(song.channelId)};
                            mContext.getContentResolver().update(ChannelManager.getInstance().getSecondaryUri(),
                                    values, "_id=? AND channelId=?", selctionKeys);
                        }
                    }
                }

                // The reload is posted to the main looper; it can start the downloader and calls
                // onSongProviderReady.
                new Handler(mContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadSongsFromContentProvider();
                    }
                });
            }
        }).start();

    }

    /**
     * A song counts as new unless compareSong returns 0 for some playable song.
     */
    protected boolean isNewSong(OnlineSong onlineSong){
        boolean isNewSong = true;
        for (Song song : mSongs){
            if (song.compareSong(onlineSong) == 0){
                isNewSong = false;
                break;
            }
        }

        return isNewSong;
    }

    @Override
	protected String getObjectId(){
		return OBJECT_ID + mChannelId;
	}
	
	@Override
	protected void readObject(JSONObject object){
		super.readObject(object);
		mLastCachedSongId = object.optLong("last_cached_song_id", -1L);
        mIsCalculatedPlaybackOrder = object.optBoolean("calculate_playback_order", false);
	}
	
	@Override
	protected void writeObject(JSONObject object){
		super.writeObject(object);
		try {
			object.put("last_cached_song_id", mLastCachedSongId);
            object.put("calculate_playback_order", mIsCalculatedPlaybackOrder);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
