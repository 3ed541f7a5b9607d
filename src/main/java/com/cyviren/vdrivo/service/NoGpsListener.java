/*
 * After the no-GPS warning has been spoken, starts navigation anyway with the stored destination
 * and notifies the command handler, as the GPS-enabled path does.
 */
package com.cyviren.vdrivo.service;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class NoGpsListener implements TtsSpeakOverListener
{
    final NavigationStartListener startListener;

    NoGpsListener(NavigationStartListener parent)
    {
        startListener = parent;
    }

    @Override
    public void onSpeakOver()
    {
        startListener.navigation.startNavigation(startListener.destination, startListener.callback);

        if (startListener.navigation.listener != null)
        {
            startListener.navigation.listener.requestNavigation();
        }
    }
}
