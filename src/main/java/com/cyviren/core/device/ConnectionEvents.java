/*
 * Callback contract with onConnected and onDisconnected notifications, neither of which carries
 * arguments.
 */
package com.cyviren.core.device;

public interface ConnectionEvents {
	void onDisconnected();
	
	void onConnected();
}
