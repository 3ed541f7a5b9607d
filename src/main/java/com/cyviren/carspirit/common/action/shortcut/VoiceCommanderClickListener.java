/*
 * Starts listening for a voice command when the view is clicked. Clicks that come before the
 * activity has its action are ignored.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

class VoiceCommanderClickListener implements View.OnClickListener {
	final VoiceCommanderActivity activity;

	VoiceCommanderClickListener( VoiceCommanderActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		if ( activity.action != null ) {
			activity.action.startListening();
		}
	}
}
