package com.cyviren.command;

import android.content.Context;

/**
 * Hidden voice command of type ERROR which carries an error code.
 */
public class ErrorCommand extends VoiceCommand {
	/**
	 * These are public and not final, so any code can reassign them.
	 */
	public static int ERROR_CODE_1001 = 1001, ERROR_CODE_1002 = 1002, ERROR_CODE_1003 = 1003, ERROR_CODE_2000 = 2000;
	/**
	 * Kept apart from the code inherited from VoiceCommand; it stays 0 until set.
	 */
	private int errorCode = 0;

	public ErrorCommand(Context context) {
		super(context);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public String getType() {
		return "ERROR";
	}

}
