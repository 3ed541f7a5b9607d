package com.cyviren.carspirit.common.device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.bluetooth.HeadsetConnectionBase;
import com.cyviren.utils.VLog;
import com.velmevia.ble.gatt.AddressStore;

/**
 * Declared in the manifest for BluetoothDevice.ACTION_ACL_CONNECTED and switched on or off by
 * AppController after the app_auto_start setting. When a known remote connects, the app's
 * launcher activity is started: a VTCP headset, or the BLE remote whose address is saved.
 */
public class BluetoothBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		if (HeadsetConnectionBase.isVtcpDevice(device)
				|| (device != null && device.getAddress().equalsIgnoreCase(new AddressStore(context).getAddress())))
		{
			VLog.debug("BluetoothBroadcastReceiver", "remote connected, start the app");

			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			if (launch != null)
			{
				launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launch);
			}
		}
	}
}
