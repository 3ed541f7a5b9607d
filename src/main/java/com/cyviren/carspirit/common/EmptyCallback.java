/*
 * A location callback that ignores every result; PeriodicTask passes it when it only needs a
 * request issued.
 */
package com.cyviren.carspirit.common;

import com.cyviren.core.location.LocationCallback;
import com.cyviren.core.location.LocationInfo;

class EmptyCallback implements LocationCallback
{
	final PeriodicTask task;
	
	EmptyCallback(PeriodicTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onLocationReceived(LocationInfo location)
	{
	}
}
