/*
 * Callback through which services deliver each finished VoiceCommand.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.command.VoiceCommand;

public interface ResultListener {

	public void onResult(VoiceCommand cmd);
}
