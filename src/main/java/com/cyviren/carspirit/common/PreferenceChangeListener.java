/*
 * Sends two preference keys to AppController: "keep_screen_on" acquires or releases the screen
 * keeper, and "app_auto_start" enables or disables the Bluetooth receiver. Other keys are ignored.
 */
package com.cyviren.carspirit.common;

import android.content.SharedPreferences;

/** 设置变化的监听器 */
class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
	final AppController 		owner;

	/** constructor */
	PreferenceChangeListener(AppController owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		if (key.equals("keep_screen_on"))
		{
			// 获取更新的值
			Boolean value = sharedPreferences.getBoolean("keep_screen_on", false);
			// The value is read fresh from the preferences, and a missing key counts as false.
			owner.setScreenOn(value);
		}
		else if (key.equals("app_auto_start"))
		{
			Boolean value = sharedPreferences.getBoolean("app_auto_start", false);
			owner.setBluetoothEnabled(value);
		}
	}
}
