/*
 * Looks up the phone numbers of one contact name, speaks a message chosen by how many were found
 * and offers each number as a dial option. refresh queries the finder on the calling thread and
 * announces the outcome through the responder with this source's token. It then builds one
 * PhoneNumberOption per number and passes the token-tagged list to the listener. When nothing is
 * found, only the message is produced.
 */
package com.cyviren.vdrivo.a.search;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.contact.ContactNumber;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;
import com.cyviren.vdrivo.datasearch.contact.PhoneNumberOption;

import java.util.ArrayList;

public class ContactNumberAction extends ResultSource {

	private Context context;
	private ValueListener responder;
	private String name;
	private ContactNumberFinder contactSearcher;
	private ContactsProvider speaker;
	private int token;

	public ContactNumberAction(Context context, String name, ValueListener svr, ContactNumberFinder contactSearchTask, ContactsProvider contactSpeaker, int token) {
		this.context = context;
		this.name = name;
		this.contactSearcher = contactSearchTask;
		this.speaker = contactSpeaker;
		this.responder = svr;
		this.token = token;
	}

	@Override
	public void refresh() {
		super.refresh();
		// The result must be non-null, because isEmpty is called on it below without a check.
		ArrayList<ContactNumber> numbers = contactSearcher.findNumbers(name);
		announceNumbers(numbers);

		// With no numbers the listener is never called, so no empty list is delivered; the user
		// hears only the not-found message.
		if (!numbers.isEmpty()) {
			PoiList pois = new PoiList();
			for (ContactNumber num : numbers) {
				// Each option's label is the number's type label resolved with the context, so it
				// can differ between numbers of the same contact.
				pois.add(new PhoneNumberOption(num.getTypeLabel(context), num.getPhoneNumber(), context, speaker));
			}

			if (listener != null) {
				pois.setToken(token);
				listener.onResults(pois);
			}
		}

	}

	private void announceNumbers(ArrayList<ContactNumber> numbers) {
		String message = buildNumberMessage(numbers);
		responder.update(message, token);
	}

	/**
	 * Chooses one of three strings by count. Zero gives the not-found text with the name, one
	 * gives the found text with the name, and for example 4 gives the multiple text with the name
	 * and 4.
	 */
	private String buildNumberMessage(ArrayList<ContactNumber> numbers) {
		String ttsResponse = "";
		switch (numbers.size()) {
			case 0:
				ttsResponse = context.getString(ResourceIds.tts_contact_number_not_found, name);
				break;

			case 1:
				ttsResponse = context.getString(ResourceIds.tts_contact_number_found, name);
				break;

			default:
				ttsResponse = context.getString(ResourceIds.tts_contact_multiple_number_found, name, numbers.size());
				break;
		}
		return ttsResponse;
	}

}
