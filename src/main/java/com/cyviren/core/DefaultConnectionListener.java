package com.cyviren.core;

public class DefaultConnectionListener implements ConnectionListener {
	public void dial(String address, Notifier notifier) {}

	/**
	 * Always zero, and dial ignores both of its arguments.
	 */
	public int getCallState() { return 0; }
}
