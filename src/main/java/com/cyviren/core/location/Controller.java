package com.cyviren.core.location;

public interface Controller {
	void setCommandHandler(CommandHandler handler);
	
	boolean isReady();
	
	/**
	 * Start the controller.
	 */
	void resume();
	
	/**
	 * Start the controller and set the target with the tag and position.
	 *
	 * @param tag target's tag
	 * @param position target's position
	 */
	void navigateTo(String tag, GeoPoint position);

	/**
	 * Stop the controller.
	 */
	void pause();
	
	boolean isInForeground();
	
	void bringToFront();
	
	void reset();
	
	boolean isPaused();
	
	String getPackageName();
}
