/*
 * SQLite helper for the database "carspirit_music_store" at schema version 4, holding a
 * local_music table and an online_music table with extra channel, download, status and ordering
 * columns. The provider calls its thin query, insert, delete and update wrappers with a table
 * name, and each call opens the readable or writable database through the helper. Online inserts
 * are deduplicated by a lookup on six fields before writing, while local inserts rely on the
 * UNIQUE _data column.
 */
package com.cyviren.carspirit.common.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.provider.MediaStore;

public class MusicDatabase extends SQLiteOpenHelper {
    private static final String TAG_LOCAL_MUSIC = "local_music";
    private static final String TAG_ONLINE_MUSIC = "online_music";
    private static final int VERSION = 4;

    private Context context = null;

    public MusicDatabase(Context context) {
        super(context, "carspirit_music_store", null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        final String CREATE_MUSIC_TABLE = 
                "CREATE TABLE IF NOT EXISTS "
                + TAG_LOCAL_MUSIC
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, _data TEXT UNIQUE, title TEXT, artist TEXT, duration LONG);";
        // Because _data is UNIQUE, inserting a path that is already stored fails inside
        // SQLiteDatabase.insert, which returns -1 instead of throwing.
        db.execSQL(CREATE_MUSIC_TABLE);

        final String CREATE_CHANNEL_MUSIC_TABLE = 
                "CREATE TABLE IF NOT EXISTS "
                + TAG_ONLINE_MUSIC
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, _data TEXT, title TEXT, artist TEXT, duration LONG, channelId LONG, download_path TEXT, created_time LONG, song_order LONG, status INTEGER);";

        db.execSQL(CREATE_CHANNEL_MUSIC_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Only the step from 3 to 4 keeps data, adding song_order with default 0 to existing
    	// online rows. Any other upgrade drops and recreates the online table, while local_music
    	// survives because onCreate uses IF NOT EXISTS; for example 2 to 4 loses every online row
    	// but keeps local ones.
    	if (oldVersion == 3 && newVersion == 4) {
    		db.execSQL("ALTER TABLE " + TAG_ONLINE_MUSIC + " ADD COLUMN song_order LONG DEFAULT 0");
    	} else {
	        db.execSQL("DROP TABLE IF EXISTS " + TAG_ONLINE_MUSIC);
	        onCreate(db);
    	}
    }

    public Cursor queryTable(String tb, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No grouping or having clause is applied; the caller owns the returned cursor and must
        // close it.
        return getReadableDatabase().query(tb, projection, selection, selectionArgs, null, null, sortOrder);
    }

    public void insertSong(String table, ContentValues values) {
        if (table.equals(TAG_ONLINE_MUSIC)) {
            // Every value is bound as a string, so all six keys must be present and non-null. A
            // row that differs only in _data, status or song_order still counts as a duplicate.
            String where = "title=? AND artist=? AND duration=? AND channelId=? AND download_path=? AND created_time=?";
            String[] condition = new String[] {values.getAsString(MediaStore.Audio.Media.TITLE),
                    values.getAsString(MediaStore.Audio.Media.ARTIST),
                    values.getAsString(MediaStore.Audio.Media.DURATION),
                    values.getAsString("channelId"),
                    values.getAsString("download_path"),
                    values.getAsString("created_time")};

            Cursor cur = queryTable(TAG_ONLINE_MUSIC, new String[] {
                    BaseColumns._ID
            }, where, condition, null);

            if (cur != null) {
                // When the lookup cursor is null nothing is inserted.
                if (cur.getCount() <= 0) {
                    getWritableDatabase().insert(table, null, values);
                }

                cur.close();
            }
        } else {
            getWritableDatabase().insert(table, null, values);
        }
    }

    public void deleteSongs(String table, String where, String[] whereArgs) {
        getWritableDatabase().delete(table, where, whereArgs);
    }

    public void updateSongs(String table, ContentValues values, String where, String[] whereArgs) {
        getWritableDatabase().update(table, values, where, whereArgs);
    }

    public boolean hasData(String table) {
        boolean hasData = false;

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            // Reads every row just to count them; true as soon as one row exists.
            Cursor cur = db.rawQuery("select * from " + table, null);
            if (null != cur) {
                if (cur.getCount() > 0) {
                    hasData = true;
                }
                cur.close();
            }
        }
        return hasData;
    }
}
