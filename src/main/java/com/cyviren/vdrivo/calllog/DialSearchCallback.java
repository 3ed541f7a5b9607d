/*
 * Turns search events into UI effects for CallLogDialAction. Failures become an alert through its
 * handler, and item updates or playback show or hide the list through the optional callback.
 * Completion runs the selected entry.
 */
package com.cyviren.vdrivo.calllog;

import android.os.Message;

import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.datasearch.SearchListener;

class DialSearchCallback implements SearchListener
{
	final CallLogDialAction dialAction;
	
	DialSearchCallback(CallLogDialAction dialAction)
	{
		this.dialAction = dialAction;
	}
	
	@Override
	public void onStart()
	{
	}
	
	@Override
	public void onSearchFailed()
	{
		Message message = new Message();
		// 1: the call log could not be read
		message.what = 1;
		dialAction.handler.sendMessage(message);
	}
	
	@Override
	public void onItemsUpdated()
	{
		if (dialAction.callback != null)
			dialAction.callback.onShow();
	}
	
	@Override
	public void onItemsChanged()
	{
		onItemsUpdated();
	}

	@Override
	public void onPlay()
	{
		if (dialAction.callback != null)
			dialAction.callback.onHide();
	}
	
	@Override
	public void onDone()
	{
		// Runs the item at the controller's current index; for a CallLogMatch, that announces the
		// call and then dials the number.
		dialAction.searcher.getItems().get(dialAction.searcher.getIndex()).execute();
		EventDispatcher.notifyStart(dialAction.mMainActivity, "CALL_LOG_DIAL");
	}
}
