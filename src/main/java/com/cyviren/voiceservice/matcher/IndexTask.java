/*
 * Builds the fuzzy index off the main thread. doInBackground clears indexed and indexes only the
 * first contact set. onPostExecute then runs on the main thread, sets indexed and notifies the
 * listener if one was given.
 */
package com.cyviren.voiceservice.matcher;

import android.os.AsyncTask;

import java.util.HashSet;

class IndexTask extends AsyncTask<HashSet<String>,Object,Object>
{
	final FuzzyContactMatcher owner; 
	
	IndexTask(FuzzyContactMatcher matcher)
	{
		this.owner = matcher; 
	}

	@Override
	protected Object doInBackground(HashSet<String>... params) {
		return indexInBackground(params); 
	}

	protected Object indexInBackground(HashSet<String>... params)
	{
		owner.indexed = false; 

		owner.indexContacts(params[0]);			
		
		return null; 
	}

	@Override
	protected void onPostExecute(Object result)
	{
		owner.indexed = true; 

		if(owner.listener != null)
		{
			owner.listener.onIndexed(); 
		}
	}	
}
