/*
 * Contract whose handle method takes an UpdateCheckListener as its only argument.
 */
package com.cyviren.core;

public interface UpdateChecker {
	void handle(UpdateCheckListener checkListener);
}
