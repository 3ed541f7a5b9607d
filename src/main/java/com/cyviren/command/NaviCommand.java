/*
 * Carries the data for a NAVI command: a destination string read and written through accessors,
 * and an index that callers can set.
 */
package com.cyviren.command;

import android.content.Context;

/**
 * Voice command of type NAVI holding a destination.
 */
public class NaviCommand extends VoiceCommand {
	private String destination = "", label = "";
	private int index = 0;

	public NaviCommand(Context context) {
		super(context);
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	@Override
	public String getType() {
		return "NAVI";
	}
}
