package com.cyviren.command;

import android.content.Context;

/**
 * A hidden voice command of type DUMMY which specifies nothing.
 */
public class DummyCommand extends VoiceCommand {

	/**
	 * Only the type string distinguishes this command.
	 */
	public DummyCommand(Context context) {
		super(context);
	}

	@Override
	public String getType() {
		return "DUMMY";
	}

}
