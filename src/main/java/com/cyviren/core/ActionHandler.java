package com.cyviren.core;

public interface ActionHandler {
	/**
	 * Verify the action to handle.
	 */
	boolean isInCall();
}
