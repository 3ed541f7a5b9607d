/*
 * Contract to dial a String address while passing a Notifier, and to read an int call state.
 */
package com.cyviren.core;

public interface ConnectionListener {
	void dial(String address, Notifier notifier);

	int getCallState();
}
