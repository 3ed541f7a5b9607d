/*
 * Copies recognizer voice activity into VoiceDialAction's recognizing flag and asks the action's
 * ttsPlayer to refresh on each start and stop.
 */
package com.cyviren.vdrivo.voicedial;

import com.cyviren.core.voicecore.VoiceStateListener;

class VoiceDialStateListener implements VoiceStateListener
{
	final VoiceDialAction action;

	VoiceDialStateListener(VoiceDialAction voiceDialAction)
	{
		action = voiceDialAction;
	}

	@Override
	public void onVoiceStart()
	{
		action.recognizing = true;
		action.ttsPlayer.refresh();
	}

	@Override
	public void onVoiceStop()
	{
		action.recognizing = false;
		action.ttsPlayer.refresh();
	}
}
