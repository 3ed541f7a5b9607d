/*
 * Shows the recognized speech in the speech view on the UI thread.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class ShowRecognizedTextRunnable implements Runnable {
	final VoiceCommandCallback callback;

	final String text;

	ShowRecognizedTextRunnable( VoiceCommandCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void run() {
		callback.activity.speechView.setText( text );
		// The speech view is hidden while the text is empty and shown otherwise, so an empty
		// result leaves no blank box.
		if ( text.equals( "" ) ) {
			callback.activity.speechView.setVisibility( View.GONE );
		} else {
			callback.activity.speechView.setVisibility( View.VISIBLE );
		}
	}
}
