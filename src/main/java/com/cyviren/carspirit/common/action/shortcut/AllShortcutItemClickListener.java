/*
 * Runs the shortcut behind a tapped list row by executing the controller's item at that position.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.carspirit.common.ui.ItemClickCallback;
import com.cyviren.vdrivo.datasearch.SearchController;

class AllShortcutItemClickListener implements ItemClickCallback {
	final AllShortcutActionActivity activity;
	final SearchController controller;
	AllShortcutItemClickListener(AllShortcutActionActivity activity, SearchController controller) {
		this.activity = activity;
		this.controller = controller;
	}

	@Override
	public void onItemClick( int position ) {
		// A null controller or a position outside the item list is ignored, so a tap on a row that
		// no longer exists does nothing.
		if ( controller != null ) {
			if ( position >= 0 && position < controller.getItems().size() ) {
				controller.getItems().get( position ).execute();
			}
		}
	}
}
