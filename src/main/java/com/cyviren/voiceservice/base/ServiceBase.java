/*
 * Holds the command factory and result listener shared by recognizers and understanders;
 * getResultListener falls back to a fresh DefaultResultListener when none is set, so callers
 * deliver without null checks.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.command.VoiceCommandFactory;

public class ServiceBase {

    private ResultListener resultListener;
    private VoiceCommandFactory resultFactory;
    
    public ServiceBase(VoiceCommandFactory factory) {
        resultFactory = factory;
    }
    
    public ResultListener getResultListener() {
        return resultListener != null ? resultListener : new DefaultResultListener(this);
    }
    
    public VoiceCommandFactory getResultFactory() {
        return resultFactory;
    }
    
	public void setResultListener(ResultListener listener) {
		this.resultListener = listener;
	}

}
