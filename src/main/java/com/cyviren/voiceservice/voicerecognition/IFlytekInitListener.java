/*
 * Forwards the SDK's init result code to the owning client's onInit, along with the listener
 * captured at construction, so the client can turn the code into true or false.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.iflytek.cloud.InitListener;

class IFlytekInitListener implements InitListener {

    final IFlytekRecognizerClient owner;
    final ClientInitListener callback;
	
    IFlytekInitListener(IFlytekRecognizerClient owner, ClientInitListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

	@Override
	public void onInit(int ret) {
		owner.onInit(callback, ret);
	}
}
