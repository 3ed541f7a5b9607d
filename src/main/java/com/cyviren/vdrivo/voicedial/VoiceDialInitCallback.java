/*
 * Completes VoiceDialAction's deferred init: once the recognizer finishes, it runs the base
 * internal_init with the stored listener, whatever the success flag says.
 */
package com.cyviren.vdrivo.voicedial;

import com.cyviren.core.voicecore.RecognizerInitCallback;
import com.cyviren.vdrivo.action.InitCompleteListener;

class VoiceDialInitCallback implements RecognizerInitCallback
{
	final VoiceDialAction owner;
	final InitCompleteListener callback;

	VoiceDialInitCallback(VoiceDialAction voiceDialAction, InitCompleteListener initCompleteListener)
	{
		owner = voiceDialAction;
		callback = initCompleteListener;
	}

	@Override
	public void onInitComplete(boolean success)
	{
		owner.superInternalInit(callback);
	}
}
