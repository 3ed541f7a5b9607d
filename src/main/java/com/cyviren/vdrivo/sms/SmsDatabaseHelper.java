/*
 * Keeps received messages in the SQLite table sms, with type, sender, text, location title and a
 * status of 0 for unread and 1 for read. insertSms skips a row whose type, sender and text already
 * exist, getUnreadSms returns the status-0 rows, markAsRead sets status 1 on matching rows, and
 * clearSms empties the table. The public methods are synchronized on the helper, so calls from
 * different threads run one at a time.
 */
package com.cyviren.vdrivo.sms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyviren.utils.VLog;

import java.util.ArrayList;

public class SmsDatabaseHelper extends SQLiteOpenHelper {

	public SmsDatabaseHelper(Context context) {
		// Schema version 3; raising it makes onUpgrade run for existing databases.
		super(context, "received_sms", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String smsSql = "CREATE TABLE IF NOT EXISTS sms(sender TEXT, text TEXT, type integer, locationTitle TEXT, status integer);";
		db.execSQL(smsSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version-1 database gets both blocks, first type and locationTitle and then status,
		// while a version-2 database gets only status; a failed ALTER is logged and the upgrade
		// carries on.
		if (oldVersion < 2) {
			try {
				db.execSQL("ALTER TABLE sms ADD type integer;");
				db.execSQL("ALTER TABLE sms ADD locationTitle TEXT;");
			} catch (SQLException e) {
				VLog.debug("SmsDBHelper", "update table failed");
			}
		}
		if (oldVersion < 3) {
			try {
				db.execSQL("ALTER TABLE sms ADD status integer;");
			} catch (SQLException e) {
				VLog.debug("SmsDBHelper", "update table failed");
			}
		}
	}

	public synchronized ArrayList<SmsRecord> getUnreadSms() {
		String columns[] = new String[] { "sender", "text", "type", "locationTitle", "status" };
		SQLiteDatabase dbReader = getReadableDatabase();

		Cursor cursor = dbReader.query("sms", columns, "status=0", null, null, null, null);

		ArrayList<SmsRecord> messages = new ArrayList<SmsRecord>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int type = cursor.getInt(cursor.getColumnIndex("type"));
				String sender = cursor.getString(cursor.getColumnIndex("sender"));
				String body = cursor.getString(cursor.getColumnIndex("text"));
				String locationTitle = cursor.getString(cursor.getColumnIndex("locationTitle"));
				SmsRecord sms = new SmsRecord(this, type, sender, body, locationTitle);
				messages.add(sms);
			}
			cursor.close();
			// No rows gives null rather than an empty list, so callers must check for null.
			if (messages.isEmpty())
				messages = null;

		}
		return messages;
	}

	private boolean hasSms(int type, String sender, String body) {
		String columns[] = new String[] { "sender", "text", "type" };
		boolean exist = false;
		try {
			SQLiteDatabase dbReader = getReadableDatabase();
			// A null sender or body is passed as the string "null", so it never matches a stored
			// NULL.
			Cursor c = dbReader
					.query("sms", columns, "type=? AND sender=? AND text=?",
							new String[] { String.valueOf(type), String.valueOf(sender), String.valueOf(body) },
							null, null, null);
			if (c == null) {
				exist = false;
			} else {
				// Any matching row means the message is already stored; a query error leaves the
				// answer false.
				exist = c.moveToFirst();
				c.close();
			}
		} catch (SQLException e) {
			VLog.debug("SmsDBHelper", "query SMS failed");
		}
		return exist;
	}

	public synchronized void insertSms(int type, String sender, String text, String locationTitle) {
		if (hasSms(type, sender, text)) {
			VLog.debug("SmsDBHelper", "Is duplicate from:" + sender);
		} else {
			SQLiteDatabase dbWriter = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("sender", sender);
			values.put("text", text);
			// The type is put as text, but the column's integer affinity stores it as a number, so
			// the type=? lookups still match.
			values.put("type", String.valueOf(type));
			values.put("locationTitle", locationTitle);
			// New rows always start unread.
			values.put("status", 0);
			try {
				dbWriter.insert("sms", null, values);
			} catch (SQLException e) {
				VLog.debug("SmsDBHelper", "insert SMS failed");
			}
		}
	}

	public synchronized void clearSms() {
		SQLiteDatabase dbWriter = getWritableDatabase();
		dbWriter.delete("sms", null, null);
	}

	public synchronized void markAsRead(int type, String sender, String body) {
		SQLiteDatabase dbWriter = getWritableDatabase();
		String updateSql = "UPDATE sms SET status=1 WHERE type=? AND sender=? AND text=?;";
		try {
			// Every row matching type, sender and text is set to read; when no row matches,
			// nothing changes.
			dbWriter.execSQL(updateSql, new Object[] { type, String.valueOf(sender), String.valueOf(body) });
		} catch (SQLException e) {
			VLog.debug("SmsDBHelper", "update failed");
		}
	}
}
