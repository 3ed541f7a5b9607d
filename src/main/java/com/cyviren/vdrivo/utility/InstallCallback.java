/*
 * Receives the package name once the pending install's broadcast arrives.
 */
package com.cyviren.vdrivo.utility;

public interface InstallCallback {
	void onPackageInstalled(String packageName);
}
