/*
 * VoiceEngine implementation whose acquire and release are both empty, so calling them has no
 * effect.
 */
package com.cyviren.core;

public class DefaultVoiceEngine implements VoiceEngine {
	public void acquire() {}
	
	public void release() {}
}
