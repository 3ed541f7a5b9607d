package com.cyviren.core.location;

public interface Controller {
	void attach(CommandHandler handler);
	
	boolean isRunning();
	
	/**
	 * Start the controller.
	 */
	void start();
	
	/**
	 * Start the controller and set the target with the tag and position.
	 *
	 * @param tag target's tag
	 * @param position target's position
	 */
	void moveTo(String tag, GeoPoint position);

	/**
	 * Stop the controller.
	 */
	void stop();
	
	boolean isVisible();
	
	void update();
	
	void reset();
	
	boolean isLoading();
	
	String getStatus();
}
