/*
 * Told by NavigationManager.requestNavigation when a navigation app has started navigating.
 */
package com.cyviren.vdrivo.service;

public interface NavigationCallback
{
    void onNavigationRequested();
}
