/*
 * Song read from the online_music table, adding channel, download path, creation time, status and
 * order fields. It reads them by fixed cursor index, so cursors must use the COLUMNS projection,
 * supplies no artwork, and orders songs by channel and then id.
 */
package com.cyviren.carspirit.common.player;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;

public class OnlineSong extends Song {
    /**
     * Order matters: the first five entries match Song.PROJECTION for the base read, and
     * readFromCursor takes indices 5 to 9 as channelId, created_time, download_path, status and
     * song_order.
     */
    public static final String[] COLUMNS = new String[] {BaseColumns._ID, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, 
            MediaStore.Audio.Media.DURATION, "channelId",
            "created_time",
            "download_path",
            "status",
            "song_order"};

    public long channelId = 0;
    public int status = 0;
    public long createdTime = 0;
    public String downloadPath = "";
    public long songOrder = 0;

    @Override
    public int compareTo(Object o) {
        return compareSong((Song) o);
    }

    @Override
    public void readFromCursor(Cursor c) {
        super.readFromCursor(c);

        channelId = c.getLong(5);
        createdTime = c.getLong(6);
        downloadPath = c.getString(7);
        status = c.getInt(8);

        songOrder = c.getLong(9);
    }

    @Override
    public Bitmap loadArtwork() {
        return null;
    }

    /**
     * Delete the local file of the asset.
     */
    public void deleteLocalFile() {
        // The file is deleted only for status 1; other status values leave it on disk.
        if (status == 1) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public int compareSong(Song song) {
        // Equal only when both id and channelId match. Otherwise a greater channelId, or the same
        // channelId with a greater id, gives 1, else -1, and any non-OnlineSong gives -1.
        int result = -1;

        if (song instanceof OnlineSong) {
            OnlineSong onlineSong = (OnlineSong) song;
            // For example channel 2 with id 5 against channel 1 with id 9 gives 1, because channel
            // is compared first.
            if (id == onlineSong.id && channelId == onlineSong.channelId) {
                result = 0;
            } else if (channelId > onlineSong.channelId
                    || (channelId == onlineSong.channelId && id > onlineSong.id)) {
                result = 1;
            }
        }
        return result;
    }
}
