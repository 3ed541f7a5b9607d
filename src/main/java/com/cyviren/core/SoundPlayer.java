package com.cyviren.core;

public interface SoundPlayer {
	void add(int state);

	void remove(int state);
	
	void clear();
}
