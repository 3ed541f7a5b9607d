package com.cyviren.core.location;

public interface CommandHandler {
	void open(String src, String tag, GeoPoint position);
	
	boolean isActive();
	
	void close();
	
	void refresh();
	
	Class<?> getTargetClass();
}
