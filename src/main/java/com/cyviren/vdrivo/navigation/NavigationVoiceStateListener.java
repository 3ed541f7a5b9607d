/*
 * Tracks recognizer voice activity for NavigationAction: navigating is set on start and cleared on
 * stop, and the view is told to update each time.
 */
package com.cyviren.vdrivo.navigation;

import com.cyviren.core.voicecore.VoiceStateListener;

class NavigationVoiceStateListener implements VoiceStateListener 
{
	final NavigationAction owner;

	NavigationVoiceStateListener(NavigationAction voiceNavigationAction)
	{
		owner = voiceNavigationAction;
	}

	@Override
	public void onVoiceStart()
	{
		owner.navigating = true;
		owner.view.onStateUpdated();
	}

	@Override
	public void onVoiceStop()
	{
		owner.navigating = false;
		owner.view.onStateUpdated();
	}
}
