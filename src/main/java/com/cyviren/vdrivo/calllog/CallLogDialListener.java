/*
 * Dials the chosen number only after the spoken confirmation finishes, so the call does not start
 * over the announcement.
 */
package com.cyviren.vdrivo.calllog;

import com.cyviren.core.voicecore.TtsSpeakOverListener;
import com.cyviren.vdrivo.ServiceLocator;

class CallLogDialListener implements TtsSpeakOverListener
{
	final CallLogMatch owner;
	final String number;
	
	CallLogDialListener(CallLogMatch owner, String number)
	{
		this.owner = owner;
		this.number = number;
	}
	
	@Override
	public void onSpeakOver()
	{
		ServiceLocator.getConnectionListener().dial(number, null);
	}

}
