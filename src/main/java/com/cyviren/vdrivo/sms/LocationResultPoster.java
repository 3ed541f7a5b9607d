/*
 * Runs on the main thread to pass a resolved location, together with the resolver's original
 * sender and body, to SmsService; it does nothing when no service instance exists.
 */
package com.cyviren.vdrivo.sms;

import com.cyviren.vdrivo.location.LocationPoint;

class LocationResultPoster implements Runnable {
	final LocationLinkResolver resolver;
	final LocationPoint location;
	LocationResultPoster(LocationLinkResolver r, LocationPoint l) {
		resolver = r;
		location = l;
	}
	@Override
	public void run() {
		SmsService service = SmsService.getInstance();
		if (service != null) {
			service.onLocationResolved(resolver.smsphone, resolver.smsbody, location);
		}
	}
}
