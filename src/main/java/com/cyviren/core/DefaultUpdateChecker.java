package com.cyviren.core;

public class DefaultUpdateChecker implements UpdateChecker {
	/**
	 * Does nothing and never calls onUpdateChecked on the listener, so no update info is ever delivered.
	 */
	public void handle(UpdateCheckListener checkListener) {
	}
}
