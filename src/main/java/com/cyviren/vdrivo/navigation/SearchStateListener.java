/*
 * Notified by VoiceLocationSearch whenever a POI search begins or ends.
 */
package com.cyviren.vdrivo.navigation;

public interface SearchStateListener
{
	void onStateChanged();
}
