/*
 * Notified by NavigationSearchListener when result items arrive and when playback begins.
 */
package com.cyviren.vdrivo.action.quicknavigation;

public interface NavigationCallback {

    public void onNavigationStart();

    public void onNavigationStop();
}
