/*
 * When the service reports it is ready, asks the splash activity behind the connection to close
 * after its minimum display time.
 */
package com.cyviren.carspirit.common;

import com.cyviren.vdrivo.ReadyListener;

class ServiceReadyListener implements ReadyListener
{
    final SplashServiceConnection owner;

    ServiceReadyListener(SplashServiceConnection owner)
    {
        this.owner = owner;
    }

    @Override
    public void onReady()
    {
        owner.owner.finishAfterMinimumDelay();
    }
}
