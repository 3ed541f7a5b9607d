package com.cyviren.vdrivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.cyviren.bluetooth.BluetoothBleRemoteDevice;
import com.cyviren.vdrivo.sms.SmsService;
import com.velmevia.youkong.Host;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone's part in the SMS tests, as Android and the phone's own apps would do it: the SMS
 * provider (content://sms), the network delivering an SMS (the SMS_RECEIVED broadcast with its PDU),
 * starting the services the app asks for, and the BLE remote connecting.
 */
final class Phone
{
	private static final Map<String, Service> running = new HashMap<String, Service>();
	private static int startId = 0;

	private Phone()
	{
	}

	/** The phone's SMS store, as the system's messaging provider keeps it. */
	public static class SmsProvider extends PhoneSide.Table
	{
		public SmsProvider()
		{
			super("sms", "CREATE TABLE sms(_id INTEGER PRIMARY KEY, type INTEGER, read INTEGER, address TEXT, body TEXT, date INTEGER)");
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return db.update("sms", values, selection, args);
		}

		@Override
		public int delete(Uri uri, String selection, String[] args)
		{
			return db.delete("sms", selection, args);
		}
	}

	private static SmsProvider provider;

	private static SmsProvider provider()
	{
		if (provider == null)
			provider = Robolectric.setupContentProvider(SmsProvider.class, "sms");
		return provider;
	}

	/** Starts the services the app asked for with startService, as Android would (the bound VDrivoService runs already). */
	static void startServices()
	{
		Intent intent;
		while ((intent = shadowOf(Host.app()).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			if (name.equals(VDrivoService.class.getName()))
				continue;
			Service service = running.get(name);
			if (service == null || shadowOf(service).isStoppedBySelf()) {
				try {
					service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				running.put(name, service);
			}
			service.onStartCommand(intent, 0, ++startId);
		}
	}

	/** Lets the app run, starting the services it asks for on the way. */
	static void run(long millis)
	{
		for (long done = 0; done < millis; done += 100) {
			startServices();
			Host.run(100);
		}
		startServices();
	}

	/**
	 * The BLE remote comes in reach and connects: the settings' remote switch makes the app scan,
	 * the remote answers the scan and accepts the GATT connection.
	 */
	static void connectRemote()
	{
		BluetoothBleRemoteDevice remote = (BluetoothBleRemoteDevice) ServiceLocator.getSmsHandler();
		remote.setAutoConnect(true);
		PhoneSide.remoteInRange(-40);
		if (!remote.isConnected())
			throw new AssertionError("remote not connected");
	}

	/** The network delivers an SMS: the provider stores it in the inbox and the system broadcasts it with its PDU. */
	static void receiveSms(String from, String text)
	{
		ContentValues row = new ContentValues();
		row.put("type", 1);
		row.put("read", 0);
		row.put("address", from);
		row.put("body", text);
		row.put("date", System.currentTimeMillis());
		provider().insert(Uri.parse("content://sms"), row);
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { deliverPdu(from, text) });
		intent.putExtra("format", "3gpp");
		Host.app().sendBroadcast(intent);
	}

	/** The read flag of the provider's inbox message, -1 when there is none. */
	static int smsRead(String from, String text)
	{
		Cursor c = provider().query(Uri.parse("content://sms"), new String[] { "read" }, "address=? AND body=?",
				new String[] { from, text }, null);
		try {
			return c.moveToFirst() ? c.getInt(0) : -1;
		} finally {
			c.close();
		}
	}

	/** The status of the app's own stored record (0 unread, 1 read), -1 when none is stored. */
	static int stored(String sender, String text)
	{
		Cursor c = SmsService.getInstance().getDatabase().getReadableDatabase().rawQuery(
				"SELECT status FROM sms WHERE sender=? AND text=?", new String[] { sender, text });
		try {
			return c.moveToFirst() ? c.getInt(0) : -1;
		} finally {
			c.close();
		}
	}

	/** A 3GPP SMS-DELIVER PDU with no service centre, an international sender and a UCS-2 text. */
	static byte[] deliverPdu(String from, String text)
	{
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00);
		pdu.write(0x04);
		String digits = from.startsWith("+") ? from.substring(1) : from;
		pdu.write(digits.length());
		pdu.write(from.startsWith("+") ? 0x91 : 0x81);
		semiOctets(pdu, digits);
		pdu.write(0x00);
		pdu.write(0x08);
		semiOctets(pdu, "24061512000000");
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(body.length);
		pdu.write(body, 0, body.length);
		return pdu.toByteArray();
	}

	private static void semiOctets(ByteArrayOutputStream out, String digits)
	{
		if (digits.length() % 2 == 1)
			digits += "F";
		for (int i = 0; i < digits.length(); i += 2)
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
	}
}
