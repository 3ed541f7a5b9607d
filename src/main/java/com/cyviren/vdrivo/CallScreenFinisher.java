package com.cyviren.vdrivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that finishes the AcceptCallActivity on any broadcast it receives.
 */
class CallScreenFinisher extends BroadcastReceiver
{
	final AcceptCallActivity activity;
	
	CallScreenFinisher(AcceptCallActivity activity)
	{
		this.activity = activity;
	}
	
	@Override 
	public void onReceive(Context context, Intent intent) 
	{ 
		// The intent's action and extras are ignored; any broadcast delivered to this receiver
		// closes the activity.
		activity.finish(); 
	}
}
