/*
 * Runnable that initializes one recognizer client away from the caller. It lowers the running
 * thread to background priority, then calls Init with the controller's context, the controller's
 * clientInitCallback and the session parameter, so completion is reported through that listener.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.utils.VLog;

class ClientInitRunnable implements Runnable {

    final RecognizerController controller;
    final RecognizerClient client;
    final String sessionParam;

    ClientInitRunnable(RecognizerController controller, RecognizerClient client, String sessionParam) {
        this.controller = controller;
        this.client = client;
        this.sessionParam = sessionParam;
    }

    @Override
	public void run() {
		VLog.debug("RecognizerController", "Init RecognizerClient:" + client.getClass().getName());
    	android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		client.Init(controller.context, controller.clientInitCallback, sessionParam);
	}

}
