package com.cyviren.core.device;

/**
 * DefaultSmsHandler answers every query here with false, 0 or an empty name.
 */
public interface RemoteControl {
	
	void release();
	
	/**
	 * Checks if the remote device supports a protocol class.
	 * @return true if supports, otherwise return false.
	 */
	boolean dispatchKey(int clazz);
	
	/**
	 * Enable the device.
	 */
	void start();
	
	/**
	 * Disable the device.
	 */
	void close();
	
	/**
	 * Status of the device.
	 * @return status
	 */
	int getStatus();
	
	/**
	 * Name of the device
	 */
	String getName();
	
	long getTimestamp();
	
	/**
	 * Checks if the lib is connected or not.
	 * @return true if connected, otherwise return false.
	 */
	boolean isConnected();
	
	boolean supportsVoice();
	
	boolean connect();
}
