/*
 * One APK download owned by an AppDownloadManager. startDownload starts a DownloadTask, or
 * installs at once when the .apk is already in the manager's directory. The task reads this
 * object's cancelled flag, listener and self reference. installApk registers the manager's package
 * receiver, removes this entry from the manager's list and opens the file with a package-archive
 * VIEW intent. The install callback is held on the manager, so each startDownload replaces the one
 * any other download set.
 */
package com.cyviren.vdrivo.utility;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cyviren.utils.FileUtil;
import com.cyviren.vdrivo.ResourceIds;

import java.io.File;

public class AppDownload {

	final AppDownloadManager manager;

	private String packageName = "";
	private String downloadUrl = "";
	private String fileName = "";
	DownloadTask task = null;
	DownloadListener listener = null;
	boolean cancelled = false;
	/**
	 * Alias of this, which the task uses to remove this entry from the manager's list.
	 */
	AppDownload self = null;

	public AppDownload(AppDownloadManager manager, String packageName,
			String fileName, String downloadUrl) {
		this.manager = manager;
		this.self = this;

		this.packageName = packageName;
		this.downloadUrl = downloadUrl;
		this.fileName = fileName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void start() {
		startDownload(null);
	}

	public void startDownload(InstallCallback callback) {
		// start() passes null here, which clears a callback set by an earlier download.
		manager.installCallback = callback;
		cancelled = false;
		File apkfile = FileUtil.GetSdcardFile(manager.directory + "/"
				+ fileName + ".apk");
		if (apkfile == null || !apkfile.exists()) {
			task = new DownloadTask(this, manager.context, packageName,
					fileName);
			task.execute(downloadUrl);

			if (manager.showToasts)
				Toast.makeText(manager.context,
						manager.context.getString(ResourceIds.download_start),
						Toast.LENGTH_SHORT).show();
		} else {
			// already downloaded earlier, install straight away
			if (listener != null) {
				listener.onDownloadEnded();
			}
			installApk();
		}
	}

	public void cancel() {
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
		// Set even when no task exists; the task's read loop checks this flag as well as its own
		// cancel state.
		cancelled = true;
		if (listener != null) {
			listener.onCancelled();
		}
	}

	final void installApk() {
		manager.registerReceiver();
		String path = "file://"
				+ FileUtil.GetSdcardFile(
						manager.directory + "/" + fileName + ".apk")
						.getAbsolutePath();
		manager.downloads.remove(self);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.parse(path),
				"application/vnd.android.package-archive");
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		manager.context.startActivity(install);
	}

}
