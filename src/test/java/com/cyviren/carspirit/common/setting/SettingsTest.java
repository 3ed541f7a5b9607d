package com.cyviren.carspirit.common.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.device.BluetoothBroadcastReceiver;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;
import com.velmevia.youkong.ble.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** A settings row is kept and read by the part that uses it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void autoStartSwitchedOnIsKeptAndEnablesTheBluetoothStarter() throws Exception
	{
		BleChannelMainActivity home = Host.loginToHome();
		ComponentName starter = new ComponentName(Host.app(), BluetoothBroadcastReceiver.class);
		PackageManager packages = Host.app().getPackageManager();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(starter));

		SettingActivity settings = openSettings(home);
		// the customize-switch row, which this app can't serve, is not offered
		assertEquals(View.GONE, settings.findViewById(ViewIds.layout_setting_customize_switch_action).getVisibility());
		assertEquals(DrawableResources.btn_uncheck, actionIcon(settings, ViewIds.layout_setting_auto_start));
		settings.findViewById(ViewIds.layout_setting_auto_start).performClick();
		assertEquals(DrawableResources.btn_check, actionIcon(settings, ViewIds.layout_setting_auto_start));
		// the app controller hears the change and lets a Bluetooth connection start the app
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(starter));

		settings.finish();
		assertEquals(DrawableResources.btn_check, actionIcon(openSettings(home), ViewIds.layout_setting_auto_start));
	}

	public static SettingActivity openSettings(BleChannelMainActivity home) throws ClassNotFoundException
	{
		home.findViewById(ViewIds.imageview_setting).performClick();
		return Host.waitFor(SettingActivity.class, 2000);
	}

	/** The app started with its storage mounted (so it logs to a file), logged in up to the home screen. */
	static BleChannelMainActivity homeWithStorage() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return Host.loginToHome();
	}

	/** From the home screen (storage mounted), the settings and the screen that a row of them opens. */
	static <T extends Activity> T openFromSettings(int row, Class<T> screen) throws Exception
	{
		openSettings(homeWithStorage()).findViewById(row).performClick();
		return Host.waitFor(screen, 2000);
	}

	static int actionIcon(SettingActivity settings, int row)
	{
		View view = settings.findViewById(row);
		ImageView icon = (ImageView) view.findViewById(ViewIds.imageview_setting_action);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
