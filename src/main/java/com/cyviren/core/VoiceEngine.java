package com.cyviren.core;

public interface VoiceEngine {
	void start();
	
	void stop();
}
