package com.cyviren.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.shortcut.InstanceVoiceNavigationActionActivity;
import com.cyviren.carspirit.common.device.BluetoothBroadcastReceiver;
import com.cyviren.vdrivo.ServiceLocator;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.R;
import com.velmevia.youkong.ble.BleChannelMainActivity;
import com.velmevia.youkong.ble.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.UUID;

/**
 * The BLE key remote of this app. The remote is the host's: Robolectric's adapter, device and GATT
 * shadows stand for it, and the test plays its part (it shows up in a scan, takes the connection, offers its key
 * characteristic and notifies key packets FE EF 01 key). The VTCP remote, the FM transmitter screen and the
 * private headset's recognition are not reached in this app: its service factory builds the BLE remote only.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest
{
	static final UUID KEYS = UUID.fromString("d9aeedde-703b-4c5b-bfdb-30633777459d");
	static final UUID NOTIFICATIONS = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	@Test
	public void theRemoteFoundByScanConnectsItsKeysSwitchChannelsResetForgetsItAndAKnownRemoteStartsTheApp() throws Exception
	{
		BleChannelMainActivity home = Host.loginToHome();
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		home.findViewById(ViewIds.imageview_setting).performClick();
		SettingActivity settings = (SettingActivity) Host.next();

		// the auto-connect switch turns Bluetooth on and scans; the remote is found and connects
		settings.findViewById(R.id.layout_setting_ble_switch).performClick();
		BluetoothDevice remote = remote("C4:BE:84:00:00:01", "youkong01");
		BluetoothGatt gatt = connect(remote);
		assertTrue(ServiceLocator.getSmsHandler().isConnected());
		assertEquals(remote.getAddress(), resetRowValue(settings));

		// its key notifications reach the channel hub: 0x04 (1004) goes to the next channel
		notifyKey(gatt, 0x04);
		int first = hub.getCurrentChannel().getId();
		notifyKey(gatt, 0x04);
		assertTrue(first != hub.getCurrentChannel().getId());

		// voice navigation from the remote's key listens through the phone's microphone, the BLE remote carrying
		// no voice (the recognition would throw here if it took the remote for a voice remote)
		notifyKey(gatt, 0x06);
		Activity navigation = Host.waitFor(InstanceVoiceNavigationActionActivity.class, 3000);
		navigation.findViewById(ViewIds.button_add_location).performClick();
		Host.run(500);

		// with a remote saved, auto-connect switched off and on again takes that one back and no other;
		// reset forgets it and the next one found is taken
		settings.findViewById(R.id.layout_setting_ble_switch).performClick();
		assertFalse(ServiceLocator.getSmsHandler().isConnected());
		settings.findViewById(R.id.layout_setting_ble_switch).performClick();
		BluetoothDevice other = remote("C4:BE:84:00:00:02", "vkey01");
		scanFinds(other);
		assertEquals(0, shadowOf(other).getBluetoothGatts().size());
		connect(remote);
		assertTrue(ServiceLocator.getSmsHandler().isConnected());
		settings.findViewById(R.id.layout_setting_reset_remote_control).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.run(100);
		assertFalse(ServiceLocator.getSmsHandler().isConnected());
		assertEquals("", resetRowValue(settings));
		connect(other);
		assertTrue(ServiceLocator.getSmsHandler().isConnected());
		assertEquals(other.getAddress(), resetRowValue(settings));

		// the saved remote connecting starts the app, once the auto-start setting allows it
		shadowOf(Host.app()).clearNextStartedActivities();
		aclConnected(other);
		assertNull(shadowOf(Host.app()).getNextStartedActivity());
		settings.findViewById(ViewIds.layout_setting_auto_start).performClick();
		aclConnected(other);
		assertEquals(SplashScreenActivity.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}

	static BluetoothDevice remote(String address, String name)
	{
		BluetoothDevice device = adapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		return device;
	}

	static BluetoothAdapter adapter()
	{
		return ((BluetoothManager) Host.app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
	}

	/** The remote advertises: every running scan sees it. */
	static void scanFinds(BluetoothDevice device)
	{
		for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter()).getLeScanCallbacks())
			scan.onLeScan(device, -60, new byte[0]);
		Host.run(100);
	}

	/** The remote is found by the scan, accepts the GATT connection the app opens and offers its key characteristic. */
	static BluetoothGatt connect(BluetoothDevice device)
	{
		scanFinds(device);
		List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
		BluetoothGatt gatt = gatts.get(gatts.size() - 1);
		BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic keys = new BluetoothGattCharacteristic(KEYS, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
		keys.addDescriptor(new BluetoothGattDescriptor(NOTIFICATIONS, BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(keys);
		shadowOf(gatt).addDiscoverableService(service);
		shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		Host.run(100);
		return gatt;
	}

	/** The remote notifies a key packet, which it does once the app has switched its notifications on. */
	static void notifyKey(BluetoothGatt gatt, int key)
	{
		BluetoothGattCharacteristic keys = gatt.getServices().get(0).getCharacteristic(KEYS);
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, keys.getDescriptor(NOTIFICATIONS).getValue());
		keys.setValue(new byte[] { (byte) 0xFE, (byte) 0xEF, 0x01, (byte) key });
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, keys);
		Host.run(500);
	}

	/**
	 * The system tells of the link to a device, as Android does: to the app's manifest receivers that are
	 * enabled (Robolectric would deliver to disabled ones too).
	 */
	static void aclConnected(BluetoothDevice device)
	{
		ComponentName receiver = new ComponentName(Host.app(), BluetoothBroadcastReceiver.class);
		if (Host.app().getPackageManager().getComponentEnabledSetting(receiver) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
			Host.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		Host.run(100);
	}

	static String resetRowValue(SettingActivity settings)
	{
		Host.run(100);
		return ((TextView) settings.findViewById(R.id.layout_setting_reset_remote_control)
				.findViewById(ViewIds.textview_setting_value)).getText().toString();
	}
}
