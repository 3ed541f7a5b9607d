/*
 * NavigationAdapter implementation whose dispatch ignores its Input and whose flush does nothing.
 */
package com.cyviren.core.device;

public class DefaultNavigationAdapter implements NavigationAdapter {
	public void dispatch(Input input) {}

	public void flush() {}
}
