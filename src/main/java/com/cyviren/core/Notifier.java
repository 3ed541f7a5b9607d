/*
 * Callback contract with one method that takes a String name and a boolean enabled flag.
 */
package com.cyviren.core;

public interface Notifier {
	void onCallFinished(String name, boolean enabled);
}
