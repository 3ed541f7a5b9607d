/*
 * Answers an unrecognized command by sending the fixed unknown-command text, with the command's
 * code, to the voice commander's responder; no action is dispatched.
 */
package com.cyviren.vdrivo.voicecommand;

import android.content.Context;

import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.command.DummyCommand;

public class UnknownCommandHandler extends DummyCommand {
	public UnknownCommandHandler(Context context) {
		super(context);
	}

	@Override
	public void run() {
		super.run();
		ValueListener listener = ((VoiceCommanderAction) ServiceLocator.getDevice().
				getAction(1000020)).getResponder();
		speakUnknownCommand(listener);
	}
	
	private void speakUnknownCommand(ValueListener listener) {
		// The text comes from the app's string resources, not from the TTS resource that the error
		// handler uses.
		listener.update(this.getContext().getString(ResourceIds.tts_unknown_voicecommand), getCode());
	}
}
