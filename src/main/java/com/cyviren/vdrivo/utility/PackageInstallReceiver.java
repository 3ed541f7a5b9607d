/*
 * AppDownloadManager's receiver for one pending install. On a package-added or package-install
 * broadcast, it unregisters itself, passes the package name from the intent's data URI to the
 * manager's install callback, and clears that callback so it fires at most once.
 */
package com.cyviren.vdrivo.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PackageInstallReceiver extends BroadcastReceiver {

	final AppDownloadManager manager;

	PackageInstallReceiver(AppDownloadManager manager) {
		super();

		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = "";
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
			manager.unregisterReceiver();
			if (manager.installCallback != null) {
				// The scheme-specific part of a package: URI is the package name itself.
				packageName = intent.getData().getSchemeSpecificPart();
				manager.installCallback.onPackageInstalled(packageName);
				manager.installCallback = null;
			}
		} else if (action.equals(Intent.ACTION_PACKAGE_INSTALL)) {
			manager.unregisterReceiver();
			if (manager.installCallback != null) {
				packageName = intent.getData().getSchemeSpecificPart();
				manager.installCallback.onPackageInstalled(packageName);
				manager.installCallback = null;
			}
		}
	}

}
