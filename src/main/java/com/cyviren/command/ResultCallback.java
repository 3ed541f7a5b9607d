package com.cyviren.command;

import java.util.HashSet;

/**
 * Callback interface that receives result codes, result names and a command
 * listener.
 */
public interface ResultCallback {
	/**
	 * Sets the listener that receives the commands.
	 */
	public void setListener(CommandListener value);

	public void onResultNames(HashSet<String> names);

	public void onResultCode(int code);

}
