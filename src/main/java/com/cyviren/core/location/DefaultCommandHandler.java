/*
 * CommandHandler stub in which open, bringToFront and requestNavigation do nothing, isNavigating
 * returns false, and getTargetClass returns null.
 */
package com.cyviren.core.location;

public class DefaultCommandHandler implements CommandHandler {
	public void open(String tag, String paras, GeoPoint position) {}

	public boolean isNavigating() {
		return false;
	}

	public Class<?> getTargetClass() {
		return null;
	}

	public void bringToFront() {}

	public void requestNavigation() {}
}
