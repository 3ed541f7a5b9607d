/*
 * Posted by DialerController five seconds after a call ends; it re-enables channel action 160000,
 * which onHeadsetState disabled, if that action exists.
 */
package com.cyviren.carspirit.common;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.vdrivo.ServiceLocator;

class ChannelResumeTask implements Runnable
{
	final DialerController dialer;
	
	ChannelResumeTask(DialerController dialer)
	{
		this.dialer = dialer;
	}
	
	@Override
	public void run()
	{
		ChannelAction ca = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		if (ca != null)
			ca.setEnabled(true);
	}
}
