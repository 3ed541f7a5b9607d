/*
 * Factory and registry for AppDownload objects that share one context, target directory and toast
 * setting. createResult refuses a second download for a package already in the list. While an
 * install is pending, it holds one PackageInstallReceiver for package-added and package-install
 * broadcasts; registering twice creates no second receiver, and release unregisters it.
 */
package com.cyviren.vdrivo.utility;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.callback.ResultFactory;

import java.util.ArrayList;
import java.util.List;

public class AppDownloadManager implements ResultFactory {

	Context context = null;
	List<AppDownload> downloads = null;
	String directory = "";
	boolean showToasts = false;

	private PackageInstallReceiver receiver = null;
	InstallCallback installCallback = null;

	public AppDownloadManager(Context context, String directory) {
		this.context = context;
		downloads = new ArrayList<AppDownload>();
		this.directory = directory;
	}

	public void release() {
		unregisterReceiver();
	}

	@Override
	public AppDownload createResult(String packageName, String apkName,
			String downloadUrl) {
		AppDownload d = null;
		if (isDownloading(packageName)) {
			if (showToasts)
				Toast.makeText(
						context,
						context.getString(ResourceIds.download_running),
						Toast.LENGTH_SHORT).show();
		} else {
			d = new AppDownload(this, packageName, apkName, downloadUrl);
			downloads.add(d);
		}
		// Null when the package is already downloading, so callers must check before use.
		return d;
	}

	private boolean isDownloading(String packageName) {
		boolean ret = false;
		for (AppDownload d : downloads) {
			// Scans the whole list and returns true if any entry matches, e.g. a list of a and b
			// queried with b gives true.
			ret = d.getPackageName().equals(packageName) ? true : ret;
		}
		return ret;
	}

	final void registerReceiver() {
		if (receiver == null) {
			receiver = new PackageInstallReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
			intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
			// Package broadcasts carry a package: URI, so the filter needs this scheme to match
			// them.
			intentFilter.addDataScheme("package");
			context.registerReceiver(receiver, intentFilter);
		}
	}

	final void unregisterReceiver() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

}
