package com.cyviren.core.device;

public class DefaultSmsHandler implements RemoteControl {
	public boolean isConnected() {
		return false;
	}

	public boolean supports(int clazz) {
		return false;
	}
	
	public boolean isEnabled() {
		return false;
	}
	
	public boolean isBusy() {
		return false;
	}
	
	public long getTimestamp() {
		return 0;
	}

	public int getStatus() {
		return 0;
	}

	/**
	 * Returns an empty string, never null.
	 */
	public String getName() {
		return "";
	}

	public void close() {}

	public void open() {}

	public void reset() {}
}
