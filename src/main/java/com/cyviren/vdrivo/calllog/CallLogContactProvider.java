/*
 * Resolves a spoken contact name to a phone number from the name-to-number pairs that
 * CallLogSearch collected from the call log, rather than from the contacts store; each call-log
 * load replaces those pairs.
 */
package com.cyviren.vdrivo.calllog;

import android.content.Context;

import com.cyviren.vdrivo.datasearch.contact.ContactNumber;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;

import java.util.ArrayList;
import java.util.Map;

public class CallLogContactProvider extends ContactNumberFinder
{
	final CallLogSearch owner;
	private ArrayList<Map<String,String>> results = null;

	public CallLogContactProvider(CallLogSearch owner, Context context)
	{
		super(context);
		this.owner = owner;
		// Starts empty, so findNumbers returns an empty list until the first call-log load has
		// finished.
		results = new ArrayList<Map<String,String>>();
	}
	
	public void setResults(ArrayList<Map<String,String>> contacts)
	{
		this.results = contacts;
	}

	@Override
	public ArrayList<ContactNumber> findNumbers(String name)
	{
		ArrayList<ContactNumber> numbers = new ArrayList<ContactNumber>();
		for (Map<String,String> r : results)
		{
			// Returns at most one number: the first pair whose name matches. Pairs arrive newest
			// call first, so this is the number of the most recent call under that name.
			if (r.get("name").equals(name))
			{
				numbers.add(new ContactNumber(0, name, 0, r.get("number")));
				break;
			}
		}
		return numbers;
	}

}
