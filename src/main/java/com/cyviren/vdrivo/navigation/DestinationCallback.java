/*
 * Callback run when a DestinationItem is executed, receiving that item's name.
 */
package com.cyviren.vdrivo.navigation;

public interface DestinationCallback
{
	void onDestination(String destination);
}
