/*
 * Forwards each key command to the action's search controller and returns whether the controller
 * handled it.
 */
package com.cyviren.vdrivo.calllog;

import com.cyviren.core.device.KeyListener;

class DialKeyListener implements KeyListener
{
	final CallLogDialAction dialAction;
	
	DialKeyListener(CallLogDialAction dialAction)
	{
		this.dialAction = dialAction;
	}

	@Override
	public boolean onKeyPressed(final int command)
	{
		return dialAction.searcher.handleCommand(command);
	}
}
