/*
 * Steps through shortcut entries and skips the unchecked ones. It uses the index and item list
 * inherited from ItemNavigator.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;

class ShortcutPageNavigator extends ItemNavigator {
	
    final ShortcutAction action;
	
	public ShortcutPageNavigator( ShortcutAction action, ItemList results) {
		super(results);
		this.action = action;
	}

	@Override
	public void previous() {
		int oldIndex = findPreviousIndex();
		select( oldIndex );
	}
	
	@Override
	public void next() {
		int oldIndex = findNextIndex();
		select( oldIndex );
	}

	// Nearest checked item before the current index
	private int findPreviousIndex() {
		// Example: with checked flags [T, F, T] and index 2, index 1 is unchecked and index 0 is
		// checked, so 0 is returned. When no earlier entry is checked, the loop ends at -1, and
		// select receives that value unchanged.
		int newIndex = index - 1;
		while (newIndex >= 0) {
			if (newIndex < 0 || newIndex >= items.getItems().size()) {
				continue;
			}
			if (((ShortcutItem)items.getItems().get(newIndex)).isChecked()) {
				break;
			}
			newIndex--;
		}

		return newIndex;
	}

	// Nearest checked item after the current index
	private int findNextIndex() {
		// When no later entry is checked, the result is the list size, and select receives that
		// value unchanged.
		int newIndex = index + 1;
		while (newIndex < items.getItems().size()) {
			if (newIndex < 0 || newIndex >= items.getItems().size()) {
				continue;
			}
			if (((ShortcutItem)items.getItems().get(newIndex)).isChecked()) {
				break;
			}
			newIndex++;
		}

		return newIndex;
	}
}
