/*
 * Binder that gives bound clients the SmsService it was built with.
 */
package com.cyviren.vdrivo.sms;

import android.os.Binder;

public class SmsBinder extends Binder {

	final SmsService service;

	public SmsBinder(SmsService service){
		this.service = service;
	}
	
}
