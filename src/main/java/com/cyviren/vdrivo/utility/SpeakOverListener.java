/*
 * When speech finishes, it waits one second on a Handler, then DelayedCallback asks the
 * DialerController to speak the contact.
 */
package com.cyviren.vdrivo.utility;

import android.os.Handler;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class SpeakOverListener implements TtsSpeakOverListener{
	
	final DialerController owner; 
	
	SpeakOverListener(DialerController owner)
	{
		this.owner = owner; 
	}
	
	@Override
	public void onSpeakOver() {
		new Handler().postDelayed(new DelayedCallback(this), 1000); 
	}

}
