/*
 * Receives call-state values for DialerController and always forwards them to the music player.
 * Only while the SMS handler reports a connection does it do more: states 1 and 2 stop every
 * non-null recognizer, and each value is then passed to DialerController.onHeadsetState.
 */
package com.cyviren.carspirit.common;

import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.utility.ValueListener;

import java.util.List;

class CallStateListener implements ValueListener
{
	final DialerController dialer;
	final List recognizers;
	
	CallStateListener(DialerController dialer, List recognizers)
	{
		this.dialer = dialer;
		this.recognizers = recognizers;
	}
	
	@Override
	public void onValue(int value)
	{
		// 通知播放器电话状态
		if (dialer.player != null)
			dialer.player.onCallStateChanged(value);

		// When there is no connection, the recognizers and headset handling are skipped.
		if (ServiceLocator.getSmsHandler().isConnected() == true) {
			switch (value)
			{
			case 1:
			case 2:
				VLog.warn("CarSpiritDialerController", "in CALLING state, stop voice recognization");
				if (this.recognizers != null) {
					for (int i = 0; i < this.recognizers.size(); i++) {
						if (this.recognizers.get(i) != null) {
							((VoiceRecognizer)this.recognizers.get(i)).Stop();
						}
					}
				}	
				break;
			
			default:
				{
					break;
				}
			}

			dialer.onHeadsetState(value);
		}
	}
}
