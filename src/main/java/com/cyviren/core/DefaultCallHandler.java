package com.cyviren.core;

public class DefaultCallHandler implements ActionHandler {
	/**
	 * Checks the action to handle.
	 */
	public boolean isInCall() {
		// Always false, so this handler never takes an action.
		return false;
	}
}
