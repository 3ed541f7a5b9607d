/*
 * Voice action that lists recent calls and lets the user pick one to dial. Construction loads
 * stored settings. Initialization wires a CallLogSearch, capped at callLogLimit entries, into a
 * key-driven search controller whose events go to DialSearchCallback. Each run refreshes the
 * controller and opens the main activity, and exit pauses it. Key presses reach the controller
 * through DialKeyListener, and a failed load is shown as an alert through the handler.
 */
package com.cyviren.vdrivo.calllog;

import android.content.Context;
import android.os.Handler;

import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.SearchController;
import com.cyviren.vdrivo.datasearch.SearchListener;
import com.cyviren.vdrivo.datasearch.contact.ContactKeyHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CallLogDialAction extends AbstractAction
{
	private ContactsProvider tts = null;
	SearchController searcher = null;
	private CallLogSearch callLogSearch = null;
	CallLogDialCallback callback = null;
	private int callLogLimit = 10;
	// Message code sent when the call log could not be read
	private final int failureWhat = 1;
	final Handler handler = new CallLogDialHandler(this);

	private SearchListener searchCallback = new DialSearchCallback(this);

	public CallLogDialAction(Context context, Class<?> mainActivity, ContactsProvider tts)
	{
		super(context, mainActivity);		
		this.tts = tts;
		this.mId = 100002;
		this.mIcon = DrawableResources.icon_call_log_dial;
		this.mName = mContext.getString(ResourceIds.action_call_log_dial_name);
		this.mTtsResourceId = ResourceIds.tts_action_call_log_dial;
		this.mHelpMessage = mContext.getString(ResourceIds.title_help_message_call_log_dial);
		// This runs before internal_init, so whatever it sets, such as callLogLimit, is already in
		// place when initSearch passes the limit to CallLogSearch.
		load();
	}
	
	@Override
	protected void internal_init(InitCompleteListener completeListener)
	{
		// run, exit and key presses all use searcher, so the search is built here, ahead of the
		// superclass step.
		initSearch();
		super.internal_init(completeListener);
	}
	
	@Override
	public void run()
	{			
		super.run();
		searcher.refresh();
		openMainActivity();
	}

	@Override
	public void exit()
	{
		super.exit();
		searcher.onPause();
	}
	
	@Override
	protected void setupOnKeyPressedListener()
	{
		mOnKeyPressedListener = new DialKeyListener(this);
	}	
	
	public SearchController getSearcher()
	{
		return searcher;
	}

	public void setCallback(CallLogDialCallback callback)
	{
		this.callback = callback;
	}
	
    private void initSearch()
    {
    	callLogSearch = new CallLogSearch(mContext, tts);	
    	// With the default of 10, at most 10 distinct names are listed.
    	callLogSearch.setMaxResults(callLogLimit);
    	ItemList resultsService = new ItemList(tts, null);
    	ItemNavigator navigator = new ItemNavigator(resultsService);
		searcher = new ContactKeyHandler(callLogSearch, resultsService, navigator);
		searcher.setListener(searchCallback);
    }		
    
	@Override
	protected void readObject(JSONObject jsonObject)
	{	
		try
		{			
			// A missing or non-integer key throws here, which leaves callLogLimit at its current
			// value, 10 unless set earlier.
			callLogLimit = jsonObject.getInt("call_log_limit");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}		
	}

	@Override
	protected void writeObject(JSONObject jsonObject)
	{
		try
		{
			// Written under the same key that readObject reads, so the limit survives a save and
			// load.
			jsonObject.put("call_log_limit", callLogLimit);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

}
