/*
 * Dialog click handler that only dismisses the dialog, leaving the remote and the reset row
 * untouched.
 */
package com.velmevia.youkong.ble;

import android.content.DialogInterface;

/**
 * Closes the reset dialog without resetting.
 */
class BleDialogCancelListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	BleDialogCancelListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
