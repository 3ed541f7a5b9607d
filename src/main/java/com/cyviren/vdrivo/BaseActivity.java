package com.cyviren.vdrivo;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.cyviren.vdrivo.action.AbstractAction;

public class BaseActivity extends Activity
{
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus)
		{
			// Only the view focused at that moment gets the listener, so key presses sent straight
			// to it still reach the shared handler.
			View v = getCurrentFocus();
			if (v != null)
			{
				ActivityKeyListener onKeyListener = new ActivityKeyListener(this);
				
				v.setOnKeyListener(onKeyListener);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean consumed = false;

		// Only key-down events reach the shared handler; keys it does not consume fall through to
		// the default behaviour.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			consumed = onKeyDown(keyCode);
		}

		if (!consumed)
		{
			return super.onKeyDown(keyCode, event);
		}
		else
		{
			return true;
		}
	}

	/**
	 * Method to provide a default implementation of onKeyDown that can be used
	 * by different widgets.
	 * 
	 * @param keyCode
	 *            the keycode to be processed
	 * 
	 * @return true if the keydown is consumed, false otherwise
	 */
	final boolean onKeyDown(int keyCode)
	{
		boolean result = false;
		
		// Only handled while the SMS handler is in state 3
		if (ServiceLocator.getSmsHandler().getStatus() == 3)
		{
			result = ServiceLocator.getSmsHandler().dispatchKey(keyCode);
		}

		return result;
	}
	
	/* -----------------------------------------------
	 * Methods added to help access the action object
	 * from a non-Action-UI
	 * ----------------------------------------------*/
	/**
	 * Get the action from intent that "launched" this activity.
	 * <p>
	 * The ID of the action is read from the <b>action_id</b> field
	 * of the intent and used to retrieve the action.
	 * 
	 * @return
	 * 	the action, null otherwise
	 */
	protected AbstractAction getAction()
	{
		AbstractAction action = null;
		// An id of 0 means no action_id extra was passed, and null is returned.
		int id = getIntent().getIntExtra("action_id", 0);
		if (id !=0)
		{
			action = ServiceLocator.getDevice().getAction(id);
			// init(null) runs on every lookup, not only the first.
			action.init(null);
		}
		return action;
	}
	
	protected AbstractAction getAction(int id)
	{
	   // The id is not checked; the lookup result is used directly.
	   AbstractAction action = ServiceLocator.getDevice().getAction(id);
	   action.init(null);
	   return action;
	}
	
	/**
	 * Get the action from intent that "launched" this activity
	 * and set this activity as its main activity.
	 * 
	 * @see #getAction()
	 * 
	 * @return
	 * 	the action
	 */
	protected AbstractAction initAction()
	{
		AbstractAction action = getAction();
		// Requires an action_id extra; without one, getAction returns null and this line throws.
		action.setMainActivity(this);
		return action;
	}
}
