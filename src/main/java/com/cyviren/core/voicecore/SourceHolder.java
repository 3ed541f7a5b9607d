/*
 * Contract that exposes an AudioSource getter and a prepare method.
 */
package com.cyviren.core.voicecore;

public interface SourceHolder {
	AudioSource getAudioSource();
	
	void prepare();
}
