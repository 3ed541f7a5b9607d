/*
 * Wraps one action as a selectable search entry with a checked flag. Executing the entry makes
 * that action the shortcut action's pending action and runs it.
 */
package com.cyviren.carspirit.common.action.shortcut;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.action.AbstractAction;

public class ShortcutItem extends SearchItem {
	final ShortcutAction action;
	
	private AbstractAction item = null;
	
	private boolean checked = true;

	public ShortcutItem( ShortcutAction action,
						 AbstractAction item, boolean checked ) {
		super( "" );
		this.action = action;
		this.item = item;
		this.checked = checked;
		// The display name always comes from the wrapped action and replaces the name passed to
		// the superclass.
		this.name = this.item.getName();
	}

	@Override
	public void execute() {
		// The previously pending action is exited first, so it is closed before the new one
		// starts.
		if ( action.pendingAction != null ) {
			action.pendingAction.exit();
		}
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put( "from_device", true );
		} catch ( JSONException e ) {
			e.printStackTrace();
		}

		action.pendingAction = this.item;

		if ( !action.isQuickNavigation( action.pendingAction ) ) {
			action.tts.startTTS( action.pendingAction.getTTS(), null );
		}
		action.pendingAction.run( jSONObject );
		
		// A quick-navigation action closes the whole shortcut action after it runs, and it is not
		// announced by text-to-speech beforehand.
		if ( action.isQuickNavigation( action.pendingAction ) ) {
			action.exit();
		}
	}
	
	public AbstractAction getItem() {
		return item;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
