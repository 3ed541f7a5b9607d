/*
 * Told by a RecognizerClient's refresh that the lexicon update is done; AsrRecognizerClient calls
 * it whether or not the build succeeded.
 */
package com.cyviren.voiceservice.voicerecognition;

public interface RefreshListener {
	void onRefreshed();
}
