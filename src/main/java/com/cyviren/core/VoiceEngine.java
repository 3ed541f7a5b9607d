/*
 * Contract with a paired acquire and release method and no other members.
 */
package com.cyviren.core;

public interface VoiceEngine {
	void acquire();
	
	void release();
}
