/*
 * One call-log entry in the result list. Executing it looks its name up in the shared number
 * finder, announces the call by speech, then dials once the speech ends through
 * CallLogDialListener.
 */
package com.cyviren.vdrivo.calllog;

import android.content.Context;

import com.cyviren.core.SearchItem;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.datasearch.contact.ContactNumber;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;

import java.util.ArrayList;

public class CallLogMatch extends SearchItem
{
	private Context context = null;
	private ContactsProvider tts = null;
	private ContactNumberFinder contactProvider = null;

	public CallLogMatch(String name, Context context, ContactsProvider tts, ContactNumberFinder contactProvider)
	{
		super(name);
		this.context = context;
		this.tts = tts;
		this.contactProvider = contactProvider;
	}	
	
	@Override
	public void execute()
	{
		ArrayList<ContactNumber> contactNumbers = contactProvider.findNumbers(name);
		// When no number is found for this name, nothing is spoken or dialed; otherwise only the
		// first number is used.
		if (!contactNumbers.isEmpty())
		{
			String number = contactNumbers.get(0).getPhoneNumber();
			tts.startTTS(tts.getTtsResource().getTtsText(ResourceIds.tts_make_call, contactNumbers.get(0).getName()), new CallLogDialListener(this, number));
		}
	}
}
