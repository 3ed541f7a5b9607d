package com.cyviren.core.device;

public interface ConnectionEvents {
	void pause();
	
	void resume();
}
