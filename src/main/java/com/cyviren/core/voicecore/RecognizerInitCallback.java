package com.cyviren.core.voicecore;

/**
 * To indicate the initialization of an object is success(true) or not(false).
 * 
 */
public interface RecognizerInitCallback {
    public void onInitComplete(boolean success);
}
