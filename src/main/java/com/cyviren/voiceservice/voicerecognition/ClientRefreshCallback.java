/*
 * Passes a client's refresh completion on to the RefreshCallback held by the owning runnable, and
 * does nothing when that callback is null.
 */
package com.cyviren.voiceservice.voicerecognition;

class ClientRefreshCallback implements RefreshListener {

	final ClientRefreshRunnable owner ;
	
	ClientRefreshCallback(ClientRefreshRunnable owner){
		this.owner = owner;
	}
	
    @Override
	public void onRefreshed() {
        if (owner.callback != null) {
            owner.callback.onRefreshFinished();
        }
    }

}
