/*
 * Opens a help dialog on the call log activity when clicked and shows the dialer help image in it.
 * A new dialog is built on every click.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.ui.ActionHelpDialog;

class HelpClickListener implements View.OnClickListener {
	final CallLogDialActionActivity activity;
	HelpClickListener( CallLogDialActionActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActionHelpDialog dialog = new ActionHelpDialog( activity );
		dialog.setHelpImageResId( DrawableResources.help_action_dialer );
		dialog.show();
	}
}
