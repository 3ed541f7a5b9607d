/*
 * Routes event notifications to one EventCallbacks held by a static dispatcher. Each static notify
 * method passes its context and JSON text to the matching callback. Each does nothing while no
 * dispatcher has been installed through setInstance.
 */
package com.cyviren.vdrivo;

import android.content.Context;

public class EventDispatcher
{
	private EventCallbacks	callbacks = null;
	
	/**
	 * Process-wide slot. VDrivoService.setEventCallbacks fills it, and a later call replaces the
	 * earlier dispatcher.
	 */
	private static EventDispatcher instance = null;
	
	public EventDispatcher(EventCallbacks callbacks)
	{
		this.callbacks = callbacks;
	}
	
	public static void setInstance(EventDispatcher instance)
	{
		EventDispatcher.instance = instance;
	}
	
	public static void notifyStart(Context context, String jsonData)
	{
		if (instance != null)
			instance.callbacks.onStartWithData(context, jsonData);
	}
	
	public static void notifyStop(Context context, String jsonData)
	{
		if (instance != null)
			instance.callbacks.onStopWithData(context, jsonData);
	}
	
	public static void notifyError(Context context, String jsonData)
	{
		if (instance != null)
			instance.callbacks.onError(context, jsonData);
	}
	
	public static void notifyStartDefault(Context context)
	{
		if (instance != null)
			instance.callbacks.onStart(context);
	}
	
	public static void notifyStopDefault(Context context)
	{
		if (instance != null)
			instance.callbacks.onStop(context);
	}
}
