/*
 * Routes navigation key events: event code 1013 reloads the search handler and counts as handled,
 * while every other code goes to the handler's handleCommand, whose answer is returned.
 */
package com.cyviren.vdrivo.navigation;

import com.cyviren.core.device.KeyListener;

class NavigationKeyListener implements KeyListener 
{
	final NavigationAction owner;

	NavigationKeyListener(NavigationAction navigationAction)
	{
		owner = navigationAction;
	}

	@Override
	public boolean onKeyPressed(int eventCode)
	{
		boolean handled = false;
		switch(eventCode)
		{
		case 1013:
			owner.searchHandler.reload();
			handled = true;
			break;				
		}

		if(!handled)
			handled = owner.searchHandler.handleCommand(eventCode);
		return handled;
	}
}
