/*
 * Callbacks through which NavigationAction and its listeners update the navigation screen.
 */
package com.cyviren.vdrivo.navigation;

public interface NavigationView
{
	void onShowResults();

	void onShowError();

	void onStateUpdated();

	void onRetry();
}
