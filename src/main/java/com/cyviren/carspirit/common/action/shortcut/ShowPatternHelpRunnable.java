/*
 * Sets the voice command response view on the UI thread.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.carspirit.common.StringResourceIds;

class ShowPatternHelpRunnable implements Runnable {
	final VoiceCommandCallback callback;

	final String text;

	ShowPatternHelpRunnable( VoiceCommandCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void run() {
		// An empty transcript shows the pattern help string instead of blank text. The text must
		// be non-null, because equals is called on it.
		if ( text.equals( "" ) ) {
			callback.activity.responseView.setText( StringResourceIds.voice_command_pattern_help );
		} else {
			callback.activity.responseView.setText( text );
		}
	}
}
