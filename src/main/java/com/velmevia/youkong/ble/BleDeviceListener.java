package com.velmevia.youkong.ble;

import com.cyviren.bluetooth.StringCallback;

/**
 * Refreshes the reset row whenever the remote reports a new saved address.
 */
class BleDeviceListener implements StringCallback {

	final SettingActivity activity;

	BleDeviceListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(String value) {
		activity.refreshResetValue();
	}
}
