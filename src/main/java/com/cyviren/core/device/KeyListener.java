package com.cyviren.core.device;

public interface KeyListener {
	/**
	 * Handles a key press.
	 * @param userAction
	 * @return true if dispatched, otherwise return false.
	 */
	boolean onKeyPressed(int userAction);
}
