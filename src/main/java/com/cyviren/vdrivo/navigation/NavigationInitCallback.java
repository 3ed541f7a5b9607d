/*
 * Bridges recognizer initialisation back to NavigationAction by running the action's base
 * internal_init with the stored listener.
 */
package com.cyviren.vdrivo.navigation;

import com.cyviren.core.voicecore.RecognizerInitCallback;
import com.cyviren.vdrivo.action.InitCompleteListener;

class NavigationInitCallback implements RecognizerInitCallback
{
	final NavigationAction owner;
	final InitCompleteListener callback;

	NavigationInitCallback(NavigationAction voiceNavigationAction, InitCompleteListener initCompleteListener)
	{
		owner = voiceNavigationAction;
		callback = initCompleteListener;
	}

	@Override
	public void onInitComplete(boolean success)
	{
		// The success flag is ignored, so the base init runs even if the recognizer failed.
		owner.superInternalInit(callback);
	}
}
