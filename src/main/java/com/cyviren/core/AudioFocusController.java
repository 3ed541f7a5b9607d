/*
 * Contract for requesting audio focus by an int position and for abandoning it.
 */
package com.cyviren.core;

public interface AudioFocusController {
	void requestFocus(int position);
	
	void abandonFocus();
}
