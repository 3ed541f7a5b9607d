package com.cyviren.vdrivo.datasearch.result;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyviren.core.PoiList;

/**
 * Stores shared places in table share of database navigation_share, schema version 1. Coordinates
 * are saved as text.
 */
public class ShareHistoryDb extends SQLiteOpenHelper {

    private static boolean ready = true;

    private PoiList history = null;

    private Context context = null;

    /**
     * Constructor. 
     * 
     * @param context the context in which the set is created
     */
    public ShareHistoryDb(Context context) {
        super(context, "navigation_share", null, 1);
        this.context = context;
        history = new PoiList();
        ready = true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement harmless when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS share("
                + "title TEXT, "
                + "detail TEXT, "
                + "latitude TEXT, "
                + "longitude TEXT);");
    }

    /**
     * A schema change needs a higher version in the constructor and migration code here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds POI to history database, keeping the 10 most recent entries.
     * 
     * @param title location title
     * @param nameDetail location name detail
     * @param latitude latitude
     * @param longitude longitude
     */
    public void addShare(String title, String nameDetail, double latitude, double longitude) {
        SQLiteDatabase db = getWritableDatabase();
        // Removing rows with the same coordinates or title first keeps one row per place, so the
        // new entry becomes the newest.
        deleteByLocation(latitude, longitude);
        deleteByTitle(title);
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("detail", nameDetail);
        // Stored through String.valueOf so the string comparison in deleteByLocation matches
        // exactly. For example, 48.0 is stored as "48.0".
        values.put("latitude", String.valueOf(latitude));
        values.put("longitude", String.valueOf(longitude));
        db.insert("share", null, values);
        db.beginTransaction();
        // Keeps only rows whose title is among the 10 highest rowids. The new row gets a rowid
        // above the existing ones, so it stays.
        db.execSQL("DELETE FROM share WHERE title NOT IN (SELECT title FROM share ORDER BY rowid DESC LIMIT 10)");
        db.setTransactionSuccessful();
        db.endTransaction();
        ready = true;
    }

    /**
     * Deletes POI of given geo location.
     * 
     * @param latitude latitude 
     * @param longitude longitude
     */
    public void deleteByLocation(double latitude, double longitude) {
        SQLiteDatabase db = getWritableDatabase();
        // The same String.valueOf form as addShare is needed, or stored rows will not match.
        db.delete("share", "latitude=? AND longitude=?", new String[] {String.valueOf(latitude), String.valueOf(longitude)});
        ready = true;
    }

    /**
     * Deletes POI of the given {@code title}.
     * 
     * @param title
     *            location title
     */
    public void deleteByTitle(String title) {
        SQLiteDatabase db = getWritableDatabase();
        // Exact, case-sensitive match on title under SQLite's default collation.
        db.delete("share", "title=?", new String[]{title});
        ready = true;
    }
}
