/*
 * Abstract factory that keeps an Android Context for subclasses and declares one creation method
 * per concrete command type.
 */
package com.cyviren.command;

import android.content.Context;

public abstract class VoiceCommandFactory {
	protected Context context;

	public VoiceCommandFactory(Context context) {
		this.context = context;
	}

	public abstract CallCommand createCall();

	public abstract NaviCommand createNavi();

	public abstract DummyCommand createDummy();

	public abstract ErrorCommand createError();

}
