package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.ximalaya.a.aa;
import com.ximalaya.a.u;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

/**
 * Sends object-request failures to handleError, so they are reported the same way as array-request
 * failures.
 */
class ObjectErrorListener implements u {
	private final ResponseListener callback;
	final RequestSender owner;
	
	ObjectErrorListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(aa error) {
		owner.handleError(error,callback);
	}

}
