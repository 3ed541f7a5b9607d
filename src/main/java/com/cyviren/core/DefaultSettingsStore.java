/*
 * SettingsStore implementation whose isWifiConnected always returns false.
 */
package com.cyviren.core;

public class DefaultSettingsStore implements SettingsStore {
	public boolean isWifiConnected() {
		return false;
	}
}
