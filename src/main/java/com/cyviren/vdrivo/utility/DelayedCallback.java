/*
 * Runnable that makes the listener's owning DialerController speak the contact when run.
 */
package com.cyviren.vdrivo.utility;

class DelayedCallback implements Runnable{
	
	final SpeakOverListener owner; 
	
	DelayedCallback(SpeakOverListener owner)
	{
		this.owner = owner; 
	}
	
	@Override
	public void run() {
		owner.owner.speakContact();
	}

}
