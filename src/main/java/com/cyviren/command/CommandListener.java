package com.cyviren.command;

/**
 * Callback used to receive commands.
 */
public interface CommandListener {
	/**
	 * Called once for each command delivered to this listener.
	 */
	public void onCommand(VoiceCommand command);
}
