/*
 * Records the end of one recognizer client's initialization on the shared controller. The client
 * is matched against controller.clients by position and its clientReady slot is set. Once
 * allClientsReady holds and initCallback is set, onInitComplete(true) is reported.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;

class ClientInitCallback implements ClientInitListener {

	final RecognizerController controller;
	
	ClientInitCallback(RecognizerController controller){
		this.controller = controller;
	}
    @Override
	public void onClientInit(RecognizerClient client, boolean result) {
		for (int i = 0; i < controller.clients.length; i++) {
			// Matching uses equals, and the loop stops at the first hit. The result flag is not
			// read, so a client that reports false is still marked ready.
			if (controller.clients[i].equals(client)) {
				VLog.debug("RecognizerController", "RecognizerClient:" + client.getClass().getName() + "is initialized complete");
				controller.clientReady[i] = true;
				break;
			}
		}
		if (controller.allClientsReady()) {
			if (controller.initCallback != null) {
				controller.initCallback.onInitComplete(true);
				VLog.debug("RecognizerController", "all RecognizerClient are initialized complete");
			}
		}
	}

}
