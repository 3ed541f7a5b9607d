/*
 * Used when keys 1007 or 1008 choose an action: it speaks the chosen action's text id through the
 * contacts provider, if one is set, then posts a DeferredRunnable 100 ms later.
 */
package com.cyviren.carspirit.common;

import android.os.Handler;

import com.cyviren.vdrivo.action.IndexListener;

class TtsActionListener implements IndexListener
{
	final KeyEventController controller;
	
	TtsActionListener(KeyEventController controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void onSelect(int string)
	{
		// 朗读 TTS
		if (controller.recognizer != null) {
			controller.recognizer.startTTS(string, null);
		}

		// The handler uses the main looper, so the deferred task runs on the UI thread.
		Handler handler = new Handler(controller.context.getMainLooper());
        handler.postDelayed(new DeferredRunnable(this), 100);
	}
}
