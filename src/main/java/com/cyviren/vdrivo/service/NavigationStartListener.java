/*
 * Runs when the set-destination prompt finishes: marks the app ready, then starts navigation and
 * notifies the command handler. When GPS is off it first plays a sound and a no-GPS warning, and
 * NoGpsListener starts navigation after the warning.
 */
package com.cyviren.vdrivo.service;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

import com.cyviren.core.location.GeoPoint;
import com.cyviren.vdrivo.ResourceIds;

class NavigationStartListener implements TtsSpeakOverListener
{
    final NavigationApp navigation;
    final String destination;
    final GeoPoint callback;


    NavigationStartListener(NavigationApp navigation, String destination, GeoPoint callback)
    {
        this.navigation = navigation;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    public void onSpeakOver()
    {
        // Set before the GPS check, so isReady and focus handling apply during the warning too.
        navigation.ready = true;

        //warn about disabled GPS before starting navigation
        if (!navigation.isGpsEnabled()) {
            navigation.errorReporter.play(4);
            navigation.ttsManager.startTTS(ResourceIds.tts_no_gps, new NoGpsListener(this));
        }
        else
        {
            navigation.startNavigation(destination, callback);

            if(navigation.listener != null)
            {
                navigation.listener.requestNavigation();
            }
        }
    }
}
