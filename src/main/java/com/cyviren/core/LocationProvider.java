package com.cyviren.core;

/**
 * Optional feature registered with the service: started and stopped with it, and told when the
 * remote device connects or disconnects.
 */
public interface LocationProvider {
	void start();

	void stop();

	void onConnected();

	void onDisconnected();
}
