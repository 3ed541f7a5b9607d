/*
 * Supplies this app's handlers for the four factory methods overridden here: call gives
 * ContactSearchHandler, navigation gives PoiSearchHandler, unrecognized input gives
 * UnknownCommandHandler and error gives ErrorTtsHandler, each built with the factory's context.
 */
package com.cyviren.vdrivo.voicecommand;

import android.content.Context;

import com.cyviren.command.CallCommand;
import com.cyviren.command.DummyCommand;
import com.cyviren.command.ErrorCommand;
import com.cyviren.command.NaviCommand;

public class VoiceCommandFactory extends com.cyviren.command.VoiceCommandFactory {
	public VoiceCommandFactory(Context context) {
		super(context);
	}
	
	@Override
	public CallCommand createCall() {
		return new ContactSearchHandler(context);
	}
	
	@Override
	public NaviCommand createNavi() {
		return new PoiSearchHandler(context);
	}
	
	@Override
	public DummyCommand createDummy() {
		return new UnknownCommandHandler(context);
	}
	
	@Override
	public ErrorCommand createError() {
		return new ErrorTtsHandler(context);
	}
}
