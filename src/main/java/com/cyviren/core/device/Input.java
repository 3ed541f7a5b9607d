/*
 * Contract with press and release methods, passed to NavigationAdapter.dispatch.
 */
package com.cyviren.core.device;

public interface Input {
	void press();
	
	void release();
}
