/*
 * Forwards search events to the shortcut action's callback and runs the current entry when the
 * search is done.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.datasearch.SearchListener;

class ShortcutSearchListener implements SearchListener {
	final ShortcutAction action;
	ShortcutSearchListener( ShortcutAction action ) {
		this.action = action;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSearchFailed() {
	}

	@Override
	public void onItemsUpdated() {
		if (action.callback != null) {
			action.callback.showResults();
		}
	}

	@Override
	public void onItemsChanged() {
		// A changed list is handled the same way as an updated one.
		onItemsUpdated();
	}

	@Override
	public void onPlay() {
		// Play scrolls to the selection. Without a callback, both this event and the update events
		// are dropped.
		if (action.callback != null) {
			action.callback.scrollToSelected();
		}
	}

	@Override
	public void onDone() {
		action.searchManager.getItems().get(action.searchManager.getIndex()).execute();
	}
}
