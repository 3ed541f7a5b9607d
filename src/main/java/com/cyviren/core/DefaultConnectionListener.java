package com.cyviren.core;

public class DefaultConnectionListener implements ConnectionListener {
	public void report(String address, Notifier notifier) {}

	/**
	 * Always zero, and report ignores both of its arguments.
	 */
	public int count() { return 0; }
}
