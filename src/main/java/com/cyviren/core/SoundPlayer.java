/*
 * Contract for playing by an int state, with a playAndWait variant, plus a release method.
 */
package com.cyviren.core;

public interface SoundPlayer {
	void play(int state);

	void playAndWait(int state);
	
	void release();
}
