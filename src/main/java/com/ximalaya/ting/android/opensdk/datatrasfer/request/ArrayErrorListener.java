package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.ximalaya.a.aa;
import com.ximalaya.a.u;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

/**
 * Error side of array requests; it shares handleError with object requests.
 */
class ArrayErrorListener implements u {
	private final ResponseListener callback;
	final RequestSender owner;
	
	ArrayErrorListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(aa error) {
		owner.handleError(error,callback);
	}

}
