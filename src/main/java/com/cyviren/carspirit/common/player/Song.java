/*
 * Holds one audio row (id, file path, title, artist, duration) read from a cursor laid out as
 * PROJECTION, and can pull embedded artwork from the file itself. Sorting compares ids alone;
 * OnlineSong overrides reading, artwork and comparison.
 */
package com.cyviren.carspirit.common.player;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.BaseColumns;
import android.provider.MediaStore;

public class Song implements Comparable {
    /**
     * The order fixes the indices 0 to 4 used by readFromCursor; the names are shared by
     * MediaStore and the local_music table.
     */
    public static final String[] PROJECTION = new String[] {BaseColumns._ID, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};

    public long id;
    public String path;
    public String title;
    public String artist;
    public long duration;

    @Override
    public int compareTo(Object another) {
        // A non-Song argument fails the cast with ClassCastException.
        return compareSong((Song) another);
    }

    public void readFromCursor(Cursor c) {

        // _id, data, title, artist, duration
        id = c.getLong(0);
        path = c.getString(1);
        title = c.getString(2);
        artist = c.getString(3);
        duration = c.getLong(4);
    }

    /**
     * Clear the captured data like cache
     */
    public void clearCache() {
        // no cache by default
    }

    public Bitmap loadArtwork() {
        // Returns null when path is null, the file has no embedded picture, or any step throws;
        // the retriever is released in every case.
        Bitmap bitmap = null;

        if (null != path) {
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(path);
                byte[] buffer = mediaMetadataRetriever.getEmbeddedPicture();
                if (buffer != null) {
                    bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (mediaMetadataRetriever != null) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }

        return bitmap;
    }

    @Override
    public String toString() {
        // For id 7 and path "/m/a.mp3" this gives "7 /m/a.mp3".
        return String.format("%d %s", id, path);
    }

    public int compareSong(Song song) {
        // Explicit comparisons rather than a subtraction keep large long ids from overflowing an
        // int; id 3 against id 5 gives -1.
        return (id == song.id) ? 0 : ((id > song.id) ? 1 : -1);
    }
}
