/*
 * Receives the binding started by StartServiceTask: it stores the service from the binder in the
 * activity and, if present, calls runInBackground with a ServiceReadyListener; on disconnect it
 * clears the field so onDestroy skips unbinding.
 */
package com.cyviren.carspirit.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyviren.vdrivo.VDrivoBinder;

class SplashServiceConnection implements ServiceConnection
{
    final SplashScreenActivity owner;

    SplashServiceConnection(SplashScreenActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        owner.service = ((VDrivoBinder)service).getService();
        if (owner.service != null)
        {
            owner.service.runInBackground(new ServiceReadyListener(this));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        owner.service = null;
    }
}
