package com.cyviren.core;

/**
 * Every method is a no-op, so no state is ever kept.
 */
public class DefaultStateStore implements SoundPlayer {
	public void add(int state) {}

	public void remove(int state) {}
	
	public void clear() {}
}
