/*
 * Forwards key-down events from a focused view to the activity's keyCode-only onKeyDown and
 * reports its result; key-up and other actions are never consumed.
 */
package com.cyviren.vdrivo;

import android.view.KeyEvent;
import android.view.View;

class ActivityKeyListener implements View.OnKeyListener
{
	final BaseActivity activity;
	
	ActivityKeyListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		boolean consumed = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			consumed = activity.onKeyDown(keyCode);
		}
		return consumed;
	}
}
