/*
 * Accessibility service that forwards notification-state events to the SmsReaderAction the device
 * holds under id 1000018, and marks that action active once the service connects. Other event
 * types are ignored, and nothing happens when no such action is present.
 */
package com.cyviren.vdrivo.utility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.smsreader.SmsReaderAction;

public class NotificationReaderService extends AccessibilityService {


	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		
		
		if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {	
			SmsReaderAction action = (SmsReaderAction) ServiceLocator.getDevice().getAction(1000018);
			if (action != null) {
				action.onAccessibilityEvent(event);
			}
		}
	}

	@Override
	public void onInterrupt() {
	}
	
	@Override
    protected void onServiceConnected() {
        VLog.debug("NotificationReaderService", "NotificationReaderService connected");
        SmsReaderAction action = (SmsReaderAction) ServiceLocator.getDevice().getAction(1000018);
        if (action != null) {
            action.setActive(true);
        }
    }
}
