/*
 * Posted one second after onCreate when no user is logged in; opens LoginActivity in a new task.
 */
package com.cyviren.carspirit.common;

import android.content.Intent;

import com.cyviren.carspirit.common.user.LoginActivity;

class StartLoginActivityTask implements Runnable
{
    final SplashScreenActivity owner;

    StartLoginActivityTask(SplashScreenActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Not logged in yet, go to the login screen
        Intent intent = new Intent(owner, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(intent);
        // Finishing removes the splash screen, so leaving the login screen does not show it again.
        owner.finish();
    }
}
