/*
 * Shows the app's version name, marked on debug builds, and a device version string, and wires a
 * check-update button. onCreate locks the screen to portrait, sets the layout and calls initView.
 * initView reads the package info, fills the two text views and attaches CheckUpdateClickListener.
 */
package com.cyviren.carspirit.common.setting;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.utils.BuildVariantDetector;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;

/**
 * Activity use to display current version of application.
 */
public class AboutActivity extends BaseActionBarActivity {
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(LayoutIds.activity_about);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setupActionBarText(StringResourceIds.activity_about_title);
        try {
            // Flags 0 ask only for basic package info, which is enough for versionName. A lookup
            // failure lands in the catch below, which logs it and skips both text fields. The
            // update button is still wired, because that step sits after the try.
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(),0);
            String version = info.versionName;
            if (BuildVariantDetector.isDebug()) {
                // Example: a versionName of "1.2" is shown as "1.2 debug".
                version = version + " debug";
            }
            TextView textview = (TextView) this.findViewById(ViewIds.textview_app_version);
            textview.setText(version);
            showDeviceVersion();
        } catch (PackageManager.NameNotFoundException e) {
            VLog.error("AboutActivity", Log.getStackTraceString(e));
        }

        findViewById(ViewIds.button_check_update)
                .setOnClickListener(new CheckUpdateClickListener(this));
    }

    protected void showDeviceVersion() {
        TextView deviceVersionText = (TextView) findViewById(ViewIds.textview_device_version);

        String deviceVersion = ServiceLocator.getSmsHandler().getName();
        // An empty name is shown as "--" so the field never looks blank. isEmpty is called
        // directly on the returned name, so a null from getName would throw here.
        if (deviceVersion.isEmpty()) {
            deviceVersion = "--";
        }

        deviceVersionText.setText(deviceVersion);
    }
}
