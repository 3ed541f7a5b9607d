package com.cyviren.command;

/**
 * CommandListener that drops commands on the floor.
 */
public class NoOpCommandListener implements CommandListener {

	/**
	 * Use where a listener is required but commands can be ignored.
	 */
	@Override
	public void onCommand(VoiceCommand command) {
		// This space intentionally left blank
	}

}
