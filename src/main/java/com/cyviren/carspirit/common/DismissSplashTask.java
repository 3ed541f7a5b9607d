/*
 * Runs on the main thread after the minimum splash time: if the device has an action with id
 * 160000 it initializes it with null and opens the main activity, then hides the progress bar and
 * closes the splash screen.
 */
package com.cyviren.carspirit.common;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.vdrivo.ServiceLocator;

class DismissSplashTask implements Runnable
{
    final SplashScreenActivity owner;

    DismissSplashTask(SplashScreenActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ChannelAction action = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
        if (action != null)
        {
            action.init(null);
            action.startMainActivity();
        }

        owner.progressBar.setVisibility(View.GONE);
        owner.finish();
    }
}
