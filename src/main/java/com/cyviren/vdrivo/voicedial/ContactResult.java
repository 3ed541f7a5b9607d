/*
 * A contact call action that also records whether the recognizer matched this name exactly;
 * ContactVoiceSearch sets the flag, and ContactResultSelector reads it to decide whether to
 * preselect the entry.
 */
package com.cyviren.vdrivo.voicedial;

import android.content.Context;

import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.datasearch.SourceListener;
import com.cyviren.vdrivo.datasearch.contact.ContactCallAction;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;

public class ContactResult extends ContactCallAction 
{
	private boolean exactMatch = false;
	
	public ContactResult(String name, boolean exactMatch, Context context, ContactsProvider tts, 
			ContactNumberFinder systemAction, SourceListener listener) 
	{
		super(name, context, tts, systemAction, listener);
		this.exactMatch = exactMatch;
	}
	
	public boolean getExactMatch()
	{
		return exactMatch;
	}
}
