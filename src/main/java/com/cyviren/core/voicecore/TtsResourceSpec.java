/*
 * Contract that resolves text by string id, optionally with format arguments, and holds a
 * detail-help flag plus init and release methods.
 */
package com.cyviren.core.voicecore;

/**
 * A tts resource facade interface.
 * 
 */
public interface TtsResourceSpec {
	void setDetailHelpEnabled(boolean enable);
	
	boolean isDetailHelpEnabled();
	
	String getTtsText(int stringId);
	
	String getTtsText(int stringId, Object... args);
	
	void init();
	void release();
}
