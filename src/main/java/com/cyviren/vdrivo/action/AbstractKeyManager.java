package com.cyviren.vdrivo.action;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;
import com.cyviren.utils.VLog;

import org.json.JSONObject;

/**
 * Key manager for action control.
 * 
 */
public abstract class AbstractKeyManager extends JSONStorageObject {

	//Context
	public Context context = null;

	protected KeyHandler handler = null; 

	/**
	 * Set handler
	 */
	public void setHandler(KeyHandler handler) {
		this.handler = handler;
	}

	/**
	 * With no handler set, the key counts as unhandled and dispatch falls through to the down and
	 * up hooks.
	 */
	protected boolean handleKeyByHandler(int key) {
		boolean ret = false;
		if (handler != null) {
			ret = handler.handleKey(key);
		}
		return ret;
	}

	/**
	 * The constructor does not set the context field. Call setContext before code reads it.
	 */
	public AbstractKeyManager(Context context) {
		super(context);
	}

	//--------------------------------------------------------------------------------
	// Override of JSONStorageObject
	//--------------------------------------------------------------------------------
	@Override
	protected String getObjectId() {
		return "";
	}

	/**
	 * Reading and writing store nothing, so this manager keeps no persistent state.
	 */
	@Override
	protected void writeObject(JSONObject jsonObj) {

	}

	@Override
	protected void readObject(JSONObject jsonObj) {

	}

	/**
	 * Set the context.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	//--------------------------------------------------------------------------------
	// APIs
	//--------------------------------------------------------------------------------
	/**
	 * Does nothing by default.
	 */
	public void getJsonFileName() {
	}

	/**
	 * Handle the key pressed.
	 * 
	 * @param key
	 *          The key ID.
	 * @return True if the key is handled.
	 */
	public boolean dispatchKey(int key) {
		VLog.debug("AbstractKeyManager", "onKeyPressed: " + key);

		// The order is the installed handler, then handleKeyDown, then handleKeyUp. The first that
		// returns true stops the chain, and each gets the same key.
		boolean ret = handleKeyByHandler(key);
		if(!ret)
		{
			ret = handleKeyDown(key);
			if(!ret)
			{
				ret = handleKeyUp(key);
			}
		}
		return ret;
	}

	/**
	 * Handle Key Down
	 */
	protected boolean handleKeyDown(int key) {
		return false;
	}

	/**
	 * Handle Key Up
	 */
	protected boolean handleKeyUp(int key) {
		return false;
	}



}
