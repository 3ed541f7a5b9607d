/*
 * Routes voice dial key events: event code 1013 reloads the search controller and counts as
 * handled, and every other code goes to its handleCommand, whose answer is returned.
 */
package com.cyviren.vdrivo.voicedial;

import com.cyviren.core.device.KeyListener;

class VoiceDialKeyListener implements KeyListener
{
	final VoiceDialAction action;

	VoiceDialKeyListener(VoiceDialAction voiceDialAction)
	{
		action = voiceDialAction;
	}

	@Override
	public boolean onKeyPressed(int eventCode)
	{
		boolean handled = false;
		switch(eventCode)
		{
		case 1013:
			action.getSearchController().reload();
			handled = true;
			break;
		}

		if(!handled)
			handled = action.getSearchController().handleCommand(eventCode);
		return handled;
	}
}
