/*
 * Contract that exposes one query, isWifiConnected, which returns a boolean.
 */
package com.cyviren.core;

public interface SettingsStore {
	boolean isWifiConnected();
}
