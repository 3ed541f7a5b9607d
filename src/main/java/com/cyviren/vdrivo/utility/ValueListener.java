/*
 * Callback interface that delivers a single int value to its implementer.
 */
package com.cyviren.vdrivo.utility;

public interface ValueListener {

	void onValue(int value);
}
