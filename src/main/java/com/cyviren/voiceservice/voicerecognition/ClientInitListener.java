/*
 * Receives a RecognizerClient and whether its initialization succeeded.
 */
package com.cyviren.voiceservice.voicerecognition;

public interface ClientInitListener {
	void onClientInit(RecognizerClient client, boolean success);
}
