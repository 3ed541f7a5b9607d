package com.cyviren.core.voicecore;

public interface SourceHolder {
	AudioSource getSource();
	
	void release();
}
