/*
 * Runs on the worker thread from onCreate: after CommonUtil.wait(400) it starts the service,
 * keeping it alive apart from the binding, then binds with BIND_AUTO_CREATE, and the result
 * reaches SplashServiceConnection.
 */
package com.cyviren.carspirit.common;

import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.CommonUtil;
import com.cyviren.vdrivo.VDrivoService;

class StartServiceTask implements Runnable
{
    final SplashScreenActivity owner;

    StartServiceTask(SplashScreenActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        CommonUtil.wait(400);
        Intent intent = new Intent(owner, VDrivoService.class);
        owner.startService(intent);
        owner.bindService(intent, owner.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
