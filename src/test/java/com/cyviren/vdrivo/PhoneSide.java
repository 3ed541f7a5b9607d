package com.cyviren.vdrivo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;

import com.velmevia.youkong.Host;
import com.velmevia.youkong.R;
import com.velmevia.youkong.ble.SettingActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The phone's and the user's part of the call tests: the contacts and call log providers (Robolectric has
 * none), the phone's call state, the BLE remote coming into range, and touching a row of a screen.
 */
public final class PhoneSide
{
	private PhoneSide()
	{
	}

	/** A provider over one table of its own, made by the SQL given; queries run the app's projection and selection on it. */
	public static class Table extends ContentProvider
	{
		private final String table;
		private final String create;
		SQLiteDatabase db;

		Table(String table, String create)
		{
			this.table = table;
			this.create = create;
		}

		@Override
		public boolean onCreate()
		{
			db = SQLiteDatabase.create(null);
			db.execSQL(create);
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return Uri.withAppendedPath(uri, String.valueOf(db.insert(table, null, values)));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}
	}

	/**
	 * The contacts provider, registered for ContactsContract's authority: phone rows (display_name, data1 = number,
	 * data2 = type, data3 = label, mimetype) and the lookup by number.
	 */
	public static class Contacts extends Table
	{
		public Contacts()
		{
			super("data", "CREATE TABLE data (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT, data2 INTEGER,"
					+ " data3 TEXT, mimetype TEXT)");
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			if (uri.getPathSegments().get(0).equals("phone_lookup"))
				return db.query("data", projection, "data1=?", new String[] { uri.getLastPathSegment() }, null, null, null);
			return super.query(uri, projection, selection, selectionArgs, sortOrder);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			ContentValues row = new ContentValues(values);
			row.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			return super.insert(uri, row);
		}
	}

	/** The call log provider: calls (number, name, date). */
	public static class Calls extends Table
	{
		public Calls()
		{
			super("calls", "CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, date INTEGER)");
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return db.delete("calls", selection, selectionArgs);
		}
	}

	private static void provide(Class<? extends ContentProvider> provider, String authority)
	{
		ContentProviderClient client = Host.app().getContentResolver().acquireContentProviderClient(authority);
		if (client == null)
			Robolectric.setupContentProvider(provider, authority);
		else
			client.close();
	}

	public static void addContact(String name, String number, int type)
	{
		provide(Contacts.class, ContactsContract.AUTHORITY);
		ContentValues row = new ContentValues();
		row.put(Phone.DISPLAY_NAME, name);
		row.put(Phone.NUMBER, number);
		row.put(Phone.TYPE, type);
		Host.app().getContentResolver().insert(Phone.CONTENT_URI, row);
	}

	static void addCall(String number, String name, long date)
	{
		provide(Calls.class, CallLog.AUTHORITY);
		ContentValues row = new ContentValues();
		row.put(CallLog.Calls.NUMBER, number);
		row.put(CallLog.Calls.CACHED_NAME, name);
		row.put(CallLog.Calls.DATE, date);
		Host.app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
	}

	static void callState(int state, String number)
	{
		TelephonyManager telephony = (TelephonyManager) Host.app().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(state, number);
		Host.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state == TelephonyManager.CALL_STATE_RINGING
						? TelephonyManager.EXTRA_STATE_RINGING : state == TelephonyManager.CALL_STATE_OFFHOOK
								? TelephonyManager.EXTRA_STATE_OFFHOOK : TelephonyManager.EXTRA_STATE_IDLE)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
	}

	/**
	 * The user turns the remote connection on in the settings, and the BLE remote comes into range and
	 * connects.
	 */
	static void connectRemote()
	{
		shadowOf(Host.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		SettingActivity settings = Host.launch(SettingActivity.class);
		settings.findViewById(R.id.layout_setting_ble_switch).performClick();
		settings.finish();
		Host.run(200);
		remoteInRange(-50);
	}

	/** The BLE remote comes into range, answers the app's scan with this signal strength and accepts the GATT connection. */
	static void remoteInRange(int rssi)
	{
		BluetoothAdapter adapter = ((BluetoothManager) Host.app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		BluetoothDevice remote = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(remote).setName("youkong");
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(remote, rssi, new byte[0]);
		Host.run(200);
		shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		Host.run(200);
	}

	/** Lets the app run until the condition holds; the speech engines take real time. */
	static void until(Callable<Boolean> condition, long millis) throws Exception
	{
		for (long done = 0; done < millis && !condition.call(); done += 100)
			Host.run(100);
	}

	/** Touches the row of the screen that shows the text. */
	static void touch(Activity screen, String text)
	{
		for (View view : screen.getWindow().getDecorView().getTouchables()) {
			ArrayList<View> found = new ArrayList<View>();
			view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty() && view.hasOnClickListeners()) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError(text + " is not shown");
	}

	/** The call the app places within the time, or null. */
	static Intent dialled(long millis)
	{
		for (long done = 0; done <= millis; done += 100) {
			Intent next;
			while ((next = shadowOf(Host.app()).getNextStartedActivity()) != null) {
				if (Intent.ACTION_CALL.equals(next.getAction()))
					return next;
			}
			Host.run(100);
		}
		return null;
	}
}
