/*
 * Application setup: after the base onCreate, BleServiceFactory is installed as the app component
 * and the build is marked non-debug. Logging always goes to logcat, and also to files when a log
 * folder can be obtained.
 */
package com.velmevia.youkong.ble;

import com.velmevia.youkong.R;
import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.utils.BuildVariantDetector;
import com.cyviren.utils.FileUtil;
import com.cyviren.utils.VLog;

import java.io.File;

public class BleApplication extends CarSpiritApplication {
	@Override
	public void onCreate() {
		super.onCreate();

		appComponent = new BleServiceFactory();

		BuildVariantDetector.setDebugVariant(false);
	}

	@Override
	protected void initLogging() {
		VLog.enableLogcat(true);

		File logfolder = FileUtil.GetSdcardFolder(getString(R.string.app_dir)
				+ "/" + getString(R.string.log_dir) 
				);
		// When no folder is returned, no file path is set and only logcat logging stays on;
		// VLog.init runs last so it sees the final settings.
		if (logfolder != null) {
			VLog.setLogFileSavePath(logfolder.getAbsolutePath());
			VLog.enableLogToFile(true);
		}

		VLog.init(this);
	}
}
