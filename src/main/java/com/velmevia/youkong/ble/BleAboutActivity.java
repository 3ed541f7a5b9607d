/*
 * About screen that keeps the shared base screen but hides both the device-version title and the
 * device-version value, so no device version is shown.
 */
package com.velmevia.youkong.ble;

import android.view.View;
import android.widget.TextView;

import com.velmevia.youkong.R;
import com.cyviren.carspirit.common.setting.AboutActivity;

public class BleAboutActivity extends AboutActivity {

	@Override
	protected void showDeviceVersion() {
		
		TextView title = (TextView) findViewById(R.id.textview_device_version_title);
		title.setVisibility(View.GONE);
		
		TextView version = (TextView) findViewById(R.id.textview_device_version);
		version.setVisibility(View.GONE);
	}

}
