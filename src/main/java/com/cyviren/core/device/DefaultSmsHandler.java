/*
 * RemoteControl implementation that never reports a connection: every query returns false, zero or
 * an empty string, and connect returns false, while start, close and release do nothing.
 */
package com.cyviren.core.device;

public class DefaultSmsHandler implements RemoteControl {
	public boolean isConnected() {
		return false;
	}

	public boolean dispatchKey(int clazz) {
		return false;
	}
	
	public boolean supportsVoice() {
		return false;
	}
	
	public boolean connect() {
		return false;
	}
	
	public long getTimestamp() {
		return 0;
	}

	public int getStatus() {
		return 0;
	}

	public String getName() {
		return "";
	}

	public void close() {}

	public void start() {}

	public void release() {}
}
