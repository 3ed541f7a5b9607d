/*
 * Builds call options for several contact names that matched a request, announces how many were
 * found and hands the options to the result listener. refresh first speaks the count through the
 * responder, tagged with the token. It then wraps each name in a ContactCallAction carrying the
 * same token. The list is delivered only if a listener is attached.
 */
package com.cyviren.vdrivo.a.search;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.contact.ContactCallAction;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;

import java.util.ArrayList;

public class ContactNameListAction extends ResultSource {

	private Context context;
	private ValueListener responder;
	private ArrayList<String> names;
	private ContactNumberFinder contactSearcher;
	private ContactsProvider speaker;
	private int token;

	public ContactNameListAction(Context context, ArrayList<String> names, ValueListener svr, ContactNumberFinder contactSearchTask, ContactsProvider contactSpeaker, int token) {
		this.context = context;
		this.names = names;
		this.contactSearcher = contactSearchTask;
		this.speaker = contactSpeaker;
		this.responder = svr;
		this.token = token;
	}

	@Override
	public void refresh() {
		super.refresh();
		// The count is announced before the listener check, so it is spoken even when no listener
		// is attached; an empty names list announces zero and then delivers an empty PoiList.
		announceNames(names);

		PoiList pois = new PoiList();
		for (String name : names) {
			// Each call action receives the listener as it is at this moment, which may be null.
			ContactCallAction callAction = new ContactCallAction(name, context, speaker, contactSearcher, listener);
			callAction.setToken(token);
			pois.add(callAction);
		}

		if (listener != null) {
			// The token is set on the list as well as on each item, so both can be compared
			// against the session token.
			pois.setToken(token);
			listener.onResults(pois);
		}

	}

	private void announceNames(ArrayList<String> names) {
		// The only format argument is the number of names, for example 3 for three matches; the
		// names themselves are not spoken here.
		String message = context.getString(ResourceIds.tts_contact_multiple_name_found, names.size());
		responder.update(message, token);
	}

}
