package com.cyviren.core.location;

public class DefaultCommandHandler implements CommandHandler {
	public void open(String tag, String paras, GeoPoint position) {}

	public boolean isActive() {
		return false;
	}

	/**
	 * Always null, so callers must check before using the class.
	 */
	public Class<?> getTargetClass() {
		return null;
	}

	public void close() {}

	public void refresh() {}
}
