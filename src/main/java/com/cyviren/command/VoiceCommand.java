/*
 * Base for voice commands that holds a code, text, source and extra strings plus the Android
 * Context, with each subclass naming its type through getType. Running it as a Runnable calls
 * execute.
 */
package com.cyviren.command;

import android.content.Context;

public abstract class VoiceCommand implements Runnable {
	private int code = 0;
	private String text = "", source = "", extra = "";
	private Context context;

	public VoiceCommand(Context context) {
		this.context = context;
	}

	public int getCode() {
		return code;
	}
	
	public void setCode(int code) {
		this.code = code;
	}

	protected Context getContext() {
		return this.context;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public abstract String getType();

	@Override
	public void run() {
		execute();
	}

	/**
	 * Does nothing by default, so run has no effect unless a subclass overrides this.
	 */
	protected void execute() {
	}

}
