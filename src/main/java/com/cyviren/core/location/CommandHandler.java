/*
 * Contract to open a target by source, tag and GeoPoint, query navigation, and bring itself
 * forward.
 */
package com.cyviren.core.location;

public interface CommandHandler {
	void open(String src, String tag, GeoPoint position);
	
	boolean isNavigating();
	
	void bringToFront();
	
	void requestNavigation();
	
	Class<?> getTargetClass();
}
