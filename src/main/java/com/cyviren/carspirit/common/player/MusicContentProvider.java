/*
 * Exposes the two song tables of MusicDatabase through an authority built from the app package
 * name, with path "local" matched to code 1 and "online" to code 2. onCreate builds the helper,
 * the URIs and the matcher and hands both URIs to ChannelManager, so every other method depends on
 * it having run. Insert, delete, update and query route by match code to the "local_music" or
 * "online_music" table, and an unmatched URI does nothing. Local queries fall back to the system
 * MediaStore external audio table while the local table is empty.
 */
package com.cyviren.carspirit.common.player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.utils.VLog;

public class MusicContentProvider extends ContentProvider {
    private UriMatcher matcher = null;
    private MusicDatabase dbHelper = null;
    private Uri localUri = null;
    private Uri onlineUri = null;

    @Override
    public boolean onCreate() {
        dbHelper = new MusicDatabase(getContext());

        String authority = getContext().getPackageName() + ".provider";
        localUri = Uri.parse("content://" + authority + "/local");
        onlineUri = Uri.parse("content://" + authority + "/online");

        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, "local", 1);
        matcher.addURI(authority, "online", 2);

        ChannelManager channelManager = ChannelManager.getInstance();
        channelManager.setPrimaryUri(localUri);
        channelManager.setSecondaryUri(onlineUri);

        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for either URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int matchValue = matcher.match(uri);
        switch (matchValue) {
        case 1:
            // -- local asset
            dbHelper.insertSong("local_music", values);
            break;
        case 2:
            // -- online asset
            dbHelper.insertSong("online_music", values);
            break;
        }

        // Every path returns null, whether or not a row was written.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int matchValue = matcher.match(uri);
        switch (matchValue) {
        case 1:
            // -- local asset
            dbHelper.deleteSongs("local_music", selection, selectionArgs);
            break;
        case 2:
            // -- online asset
            dbHelper.deleteSongs("online_music", selection, selectionArgs);
            break;
        }
        // The count returned is 0 whatever the helper deleted.
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        int matchValue = matcher.match(uri);
        switch (matchValue) {
        case 1:
            // -- local asset
            if (dbHelper.hasData("local_music")) {
                // -- data in internal db
                VLog.debug("MusicContentProvider", "custom content provider");

                cursor = dbHelper.queryTable("local_music", projection, selection, selectionArgs, sortOrder);
                break;
            } else {
                // -- no data in internal db, use system provider
                VLog.debug("MusicContentProvider", "system content provider");

                // Projection, selection and sort order pass through unchanged, so callers use
                // MediaStore column names; those match the local table's columns (_id, _data,
                // title, artist, duration), which lets Song.PROJECTION read from either source.
                cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection, selection, selectionArgs, sortOrder);
            }
            break;
        case 2:
            // -- online asset
            cursor = dbHelper.queryTable("online_music", projection, selection, selectionArgs, sortOrder);
            break;
        }
        // Null when the URI matched neither path.
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int matchValue = matcher.match(uri);
        switch (matchValue) {
        case 1:
            // -- local asset
            dbHelper.updateSongs("local_music", values, selection, selectionArgs);
            break;
        case 2:
            // -- online asset
            dbHelper.updateSongs("online_music", values, selection, selectionArgs);
            break;
        }

        // As with delete, 0 is returned whatever the helper updated.
        return 0;
    }
}
