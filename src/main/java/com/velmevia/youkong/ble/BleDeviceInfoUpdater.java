package com.velmevia.youkong.ble;

/**
 * Shows the remote's value in the reset row.
 */
class BleDeviceInfoUpdater implements Runnable {

	final SettingActivity activity;

	BleDeviceInfoUpdater(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.resetValueView.setText(activity.getRemoteVersion());
	}
}
