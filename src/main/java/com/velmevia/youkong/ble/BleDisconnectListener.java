package com.velmevia.youkong.ble;

import android.content.DialogInterface;

import com.cyviren.bluetooth.BluetoothBleRemoteDevice;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * Resets the remote: the BLE remote forgets its saved device and drops the connection.
 */
class BleDisconnectListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	BleDisconnectListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BluetoothBleRemoteDevice bleRemoteDevice =
				(BluetoothBleRemoteDevice)ServiceLocator.getSmsHandler();
		if(bleRemoteDevice != null){
			bleRemoteDevice.disconnect();
		}
		activity.refreshResetValue();
		dialog.dismiss();
	}
}
