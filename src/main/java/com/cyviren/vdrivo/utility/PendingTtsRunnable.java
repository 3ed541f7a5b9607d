/*
 * Runnable that is posted with a delay so the controller announces the caller later.
 */
package com.cyviren.vdrivo.utility;

class PendingTtsRunnable implements Runnable {

	final DialerController controller;

	PendingTtsRunnable(DialerController controller) {
		super();

		this.controller = controller;
	}

	@Override
	public void run() {
		controller.speakContact();
	}

}
