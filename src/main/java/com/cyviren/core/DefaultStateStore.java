/*
 * SoundPlayer implementation whose play, playAndWait and release methods all have empty bodies.
 */
package com.cyviren.core;

public class DefaultStateStore implements SoundPlayer {
	public void play(int state) {}

	public void playAndWait(int state) {}
	
	public void release() {}
}
