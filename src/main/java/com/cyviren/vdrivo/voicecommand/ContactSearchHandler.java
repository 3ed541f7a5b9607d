/*
 * Runs a recognized call command by choosing one follow-up action and dispatching it through the
 * VoiceCommanderAction registered under 1000020, with that action's responder as the listener. A
 * recognized name comes first, then a list of several numbers, then a single number; when none of
 * these is present, nothing is dispatched.
 */
package com.cyviren.vdrivo.voicecommand;

import android.content.Context;

import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.search.ContactNameListAction;
import com.cyviren.vdrivo.a.search.ContactNumberAction;
import com.cyviren.vdrivo.a.search.PhoneDialAction;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.command.CallCommand;
import com.cyviren.core.voicecore.ContactsProvider;

public class ContactSearchHandler extends CallCommand {
	private ContactNumberFinder contactSearcher;
	
	public ContactSearchHandler(Context context) {
		super(context);
		// One number finder is built per handler and shared by the list action and the
		// single-number action.
		contactSearcher = new ContactNumberFinder(context);
	}

	@Override
	public void run() {
		super.run();
		VoiceCommanderAction voiceCommander = (VoiceCommanderAction) ServiceLocator.getDevice().
				getAction(1000020);
		ValueListener listener = voiceCommander.getResponder();
		ContactsProvider contactsProvider = ServiceLocator.getContactsProvider();
		if(this.hasName()) {
			voiceCommander.dispatchAction(new PhoneDialAction(getContext(),
					this.getName(), listener, contactsProvider, getCode()));
		} else if(this.hasMultipleNumbers()) {
			voiceCommander.dispatchAction(new ContactNameListAction(getContext(),
					getNumbers(), listener, contactSearcher, contactsProvider, getCode()));
		} else if(hasNumbers()) {
			voiceCommander.dispatchAction(new ContactNumberAction(getContext(),
					getFirstNumber(), listener, contactSearcher, contactsProvider, getCode()));
		}
	}
}
