package com.cyviren.vdrivo;

import android.content.Context;

/**
 * Abstract class that needs to be extended to handle various callbacks.
 */
public abstract class EventCallbacks
{
	/**
	 * onStart and onStop are the variants without data, reached through notifyStartDefault and
	 * notifyStopDefault.
	 */
	public abstract void onStart(Context context);
	
	public abstract void onStop(Context context);
	
	/**
	 * Event callback for events started
	 */
	public abstract void onStartWithData(Context context, String jsonData);
	
	/**
	 * Event callback for events stopped
	 */
	public abstract void onStopWithData(Context context, String jsonData);
	
	/**
	 * Event callback for events encountered an error
	 */
	public abstract void onError(Context context, String jsonData);
}
