/*
 * Notified when a DummyRecognizer's DoStop runs, so the owner can react to a stop.
 */
package com.cyviren.voiceservice.voicerecognition;

public interface DummyRecognizerCallback {

	void onStop();
}
