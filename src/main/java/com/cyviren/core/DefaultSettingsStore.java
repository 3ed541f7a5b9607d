package com.cyviren.core;

public class DefaultSettingsStore implements SettingsStore {
	public boolean isValid() {
		// Always reports the store as not valid.
		return false;
	}
}
