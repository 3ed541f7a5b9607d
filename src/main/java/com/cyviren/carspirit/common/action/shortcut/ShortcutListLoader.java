/*
 * Rebuilds the shortcut list from the configured actions on each refresh. It leaves out the
 * shortcut action itself and reports the result to the listener.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.core.PoiList;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.datasearch.ResultSource;

class ShortcutListLoader extends ResultSource {
	final ShortcutAction action;

	public ShortcutListLoader( ShortcutAction action ) {
		this.action = action;
		this.results = new PoiList();
	}

	@Override
	public void refresh() {
		super.refresh();
		results.clear();

		for (AbstractAction a : action.config.getActions()) {
			if (a.getId() != action.getId()) {
				// An action seen for the first time is stored as enabled. Example: with the map
				// {B: false} and actions A, B and C besides the owner, A and C become checked
				// entries and B an unchecked one.
				if (!action.enabledActions.containsKey(a.getId())) {
					action.enabledActions.put(a.getId(), true);
				}

				boolean bChecked = action.enabledActions.get(a.getId());
				results.add( new ShortcutItem( action, a, bChecked));
			}
		}

		if ( listener != null ) {
			// An empty list is reported through onStop, not onResults.
			if ( results.isEmpty() ) {
				listener.onStop();
			} else {
				listener.onResults( results );
			}
		}
	}
}
