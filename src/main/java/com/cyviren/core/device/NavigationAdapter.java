/*
 * Contract to dispatch an Input and to flush, and neither method returns a value.
 */
package com.cyviren.core.device;

public interface NavigationAdapter {
	void dispatch(Input input);
	
	void flush();
}
