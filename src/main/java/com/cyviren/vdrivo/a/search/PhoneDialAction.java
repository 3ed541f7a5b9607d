/*
 * Offers a single dial option for a spoken number and announces that number. refresh replaces the
 * inherited results with a fresh one-item list tagged with the token. It speaks the number through
 * the responder and then passes the list to the listener if one is attached.
 */
package com.cyviren.vdrivo.a.search;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.contact.PhoneNumberOption;

public class PhoneDialAction extends ResultSource {

	private Context context;
	private ValueListener responder;
	private String number;
	private ContactsProvider speaker;
	private int token;

	public PhoneDialAction(Context context, String number, ValueListener svr, ContactsProvider contactSpeaker, int token) {
		this.context = context;
		this.responder = svr;
		this.number = number;
		this.speaker = contactSpeaker;
		this.token = token;
	}

	@Override
	public void refresh() {
		super.refresh();
		// Unlike the contact sources, this one keeps its list in the inherited results field
		// instead of a local variable.
		results = new PoiList();
		results.setToken(token);
		results.add(new PhoneNumberOption("", number, context, speaker));
		
		// The number is inserted into the message as given, without formatting.
		String message = context.getString(ResourceIds.tts_phone_number_to_dial, number);
		responder.update(message, token);
		if (listener != null) {
			if (results.isEmpty()) {
				listener.onStop();
			} else {
				listener.onResults(results);
			}
		}
	}
	

}
