/*
 * Content observer that logs each change it is told about and has the SmsService recheck unread
 * messages; callbacks run on the thread of the Handler passed in.
 */
package com.cyviren.vdrivo.sms;

import android.database.ContentObserver;
import android.os.Handler;

import com.cyviren.utils.VLog;

class SmsChangeObserver extends ContentObserver {

	final SmsService service;
	
	public SmsChangeObserver(SmsService service, Handler h) {
		super(h);
		
		this.service = service;
	}

    @Override
    public void onChange(boolean selfChange) {
    	VLog.debug("SmsService", "SMS state change, check new SMS");
        super.onChange(selfChange);
        service.checkUnreadSms();
    }

}
