/*
 * Turns each search start or end in VoiceLocationSearch into an onRetry call on the action's
 * current view.
 */
package com.cyviren.vdrivo.navigation;

class NavigationStateBridge implements SearchStateListener 
{
	final NavigationAction owner;

	NavigationStateBridge(NavigationAction navigationAction)
	{
		owner = navigationAction;
	}

	@Override
	public void onStateChanged() 
	{
        owner.view.onRetry();
	}
}
