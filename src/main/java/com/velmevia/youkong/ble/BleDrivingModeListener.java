/*
 * Click handler of the driving-mode list dialog. The clicked position goes into the default
 * preferences under navi_driving_mode, and items supplies the row's label.
 */
package com.velmevia.youkong.ble;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores the chosen driving mode as its index and shows its label in the row.
 */
class BleDrivingModeListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	final String[] items;

	BleDrivingModeListener(SettingActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences sharedPref =
				PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = sharedPref.edit();
		// The position is stored as is. NavigationTest clicks position
		// AMapNavi.DrivingShortDistance and expects that same route strategy back.
		edit.putInt("navi_driving_mode", which);
		edit.commit();
		activity.naviModeValueView.setText(items[which]);
		dialog.dismiss();
	}
}
