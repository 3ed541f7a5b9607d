/*
 * Reads the device call log on a background thread into two parallel lists: CallLogMatch items for
 * the result list, and name-to-number pairs for the shared CallLogContactProvider. It then reports
 * to the listener. Each refresh starts a new thread, and loadCallLog is synchronized, so
 * overlapping refreshes run one after another.
 */
package com.cyviren.vdrivo.calllog;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.cyviren.core.SearchItem;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.PhoneContact;
import com.cyviren.vdrivo.datasearch.ResultSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CallLogSearch extends ResultSource
{
	private Context context = null;
	private ContactsProvider tts = null;
	private CallLogContactProvider contactProvider = null;
	private  int maxResults = 10;
	
	public CallLogSearch(Context context, ContactsProvider tts)
	{
		super();
		this.context = context;
		this.tts = tts;
		contactProvider = new CallLogContactProvider(this, context);
	}
	
	@Override	
	public void refresh()
	{
		super.refresh();
		new Thread(new CallLogSearchRunner(this)).start();
	}
	
	public void setMaxResults(int count)
	{
		this.maxResults = count;
	}
	
	final synchronized void loadCallLog()
	{
		ArrayList<Map<String,String>> contacts = new ArrayList<Map<String,String>>();
		// Sorted newest first, so the first row kept for a name is its most recent call, and the
		// limit keeps the most recent distinct names.
		Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
		// When the query returns no cursor, nothing is loaded and the listener is never called.
		if(cursor != null)
		{
			while(cursor.moveToNext())
			{
				String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
				String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
				// Check if this is a phone number
				try
				{			
					// Numbers that fail to parse as a long, such as null or "555-1234", are
					// skipped.
					Long.parseLong(number);
				}
				catch (Exception e) 
				{
				    continue;
				}
		        if ((number != null) && (!number.isEmpty()) && (Long.parseLong(number) >= (long)0))
				{	
					// The name falls back from the cached name to a contacts lookup by number,
					// then to the number itself.
					if ((name == null) || name.isEmpty())
						name = PhoneContact.GetNameByNumber(context, number);
					if ((name == null) || name.isEmpty())
						name = number;
					if (!isDuplicate(name))
					{
						results.add(new CallLogMatch(name, context, tts, contactProvider));
						Map<String, String> user = new HashMap<String, String>();
						user.put("name", name);
						user.put("number", number);
						contacts.add(user);
					}
					// Counts only kept, distinct entries and is checked after adding. With a limit
					// of 3 the loop stops at the third distinct name, and a limit of 0 still keeps
					// one entry.
					if (contacts.size() >= maxResults)
						break;
				}
			}
			cursor.close();
			contactProvider.setResults(contacts);
			if (listener != null)
			{
				// An empty list ends the search with onStop instead of delivering results.
				if (results.isEmpty())
					listener.onStop();
				else
					listener.onResults(results);
			}
		}	
	}
	
	/**
	 * A name counts as a duplicate when an earlier result has the same name.
	 */
	private boolean isDuplicate(String name)
	{
		for (SearchItem r : results)
		{
			if (r.getName().equals(name))
				return true;
		}
		return false;
	}
}
