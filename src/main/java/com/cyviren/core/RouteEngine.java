/*
 * Abstract base that declares only start and stop and leaves both to subclasses.
 */
package com.cyviren.core;

public abstract class RouteEngine {
	public abstract void start();
	
	public abstract void stop();
}
