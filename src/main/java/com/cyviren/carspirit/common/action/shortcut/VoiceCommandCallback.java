/*
 * Moves voice recognition output onto the UI thread. Transcripts go to the response view, which
 * falls back to pattern help when the text is empty, and recognized commands go to the speech
 * view.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.a.search.VoiceListener;

class VoiceCommandCallback implements VoiceListener {
	final VoiceCommanderActivity activity;
	
	VoiceCommandCallback( VoiceCommanderActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void showTranscript( String text) {
		activity.runOnUiThread( new ShowPatternHelpRunnable( this, text ) );
	}

	@Override
	public void showCommand( String text ) {
		activity.runOnUiThread( new ShowRecognizedTextRunnable( this, text ) );
	}
}
