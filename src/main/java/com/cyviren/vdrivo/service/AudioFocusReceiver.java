/*
 * Listens for broadcasts saying the recognizer or a phone call holds audio focus, and updates the
 * matching occupied flag on the NavigationApp. The focus-lost hook fires only on the change from
 * nothing occupied to occupied while the app is ready. Focus-regained fires only when the source
 * whose flag is set releases while the other flag is clear. A phone call also gets the call start
 * and end hooks.
 */
package com.cyviren.vdrivo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AudioFocusReceiver extends BroadcastReceiver
{
    final NavigationApp navigationApp;

    AudioFocusReceiver(NavigationApp aNavigationApp)
    {
        super();
        navigationApp = aNavigationApp;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if(action.equals("com.cyviren.vdrivo.OccupiedByRecognizer"))
        {
            boolean isOccupied = intent.getBooleanExtra("IsAudioFocusOccupied", false);

            if((!navigationApp.recognizerOccupied) && (!navigationApp.phoneCallOccupied) && isOccupied && (navigationApp.isReady()))
            {
                //Audio focus is lost for the first time while navigating.
                navigationApp.onAudioFocusLost();
            }
            else if(navigationApp.isReady() && (!isOccupied) && navigationApp.recognizerOccupied && (!navigationApp.phoneCallOccupied))
            {
                navigationApp.onAudioFocusRegained();
            }

            // Updated even when no hook fired. Example: a call starting while the recognizer holds
            // focus fires nothing, and the recognizer's later release fires nothing either,
            // because the call flag is now set.
            navigationApp.recognizerOccupied = isOccupied;
        }
        else if(action.equals("com.cyviren.vdrivo.OccupiedByPhoneCall"))
        {
            boolean isOccupied = intent.getBooleanExtra("IsAudioFocusOccupied", false);

            if((!navigationApp.recognizerOccupied) && (!navigationApp.phoneCallOccupied) && isOccupied && (navigationApp.isReady()))
            {
                //Audio focus is lost for the first time while navigating.
                navigationApp.onAudioFocusLost();
                navigationApp.onPhoneCallStart();
            }
            else if(navigationApp.isReady() && (!isOccupied) && navigationApp.phoneCallOccupied && (!navigationApp.recognizerOccupied))
            {
                navigationApp.onAudioFocusRegained();
                navigationApp.onPhoneCallEnd();
            }

            navigationApp.phoneCallOccupied = isOccupied;
        }
    }
}
