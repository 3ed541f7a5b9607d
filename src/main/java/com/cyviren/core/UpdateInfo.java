package com.cyviren.core;

/**
 * Result of an update check. Status 1 means a newer version was found; the version, package,
 * download address and description are set only then.
 */
public class UpdateInfo {
	private int status = 0;
	private int versionCode = 0;
	private String versionName = null;
	private String packageName = null;
	private String downloadUrl = null;
	private String description = null;

	public UpdateInfo(int status) {
		this.status = status;
	}

	public UpdateInfo(int status, int versionCode, String versionName, String packageName,
			String downloadUrl, String description) {
		this.status = status;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.packageName = packageName;
		this.downloadUrl = downloadUrl;
		this.description = description;
	}

	public int getStatus() {
		return status;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getDescription() {
		return description;
	}
}
