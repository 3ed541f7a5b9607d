/*
 * Callback that IndexTask calls from onPostExecute once contact indexing has finished.
 */
package com.cyviren.voiceservice.matcher;

public interface IndexListener {
	
	public void onIndexed(); 
	
}
