/*
 * Runs loadCallLog on the thread that CallLogSearch.refresh starts.
 */
package com.cyviren.vdrivo.calllog;

class CallLogSearchRunner implements Runnable
{
	final CallLogSearch search;
	
	CallLogSearchRunner(CallLogSearch search)
	{
		this.search = search;
	}
		
	@Override
	public void run()
	{
		search.loadCallLog();
	}
}
