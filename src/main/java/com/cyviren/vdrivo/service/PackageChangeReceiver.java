/*
 * Refreshes the manager's list of installed supported navigators whenever any package is added or
 * removed.
 */
package com.cyviren.vdrivo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PackageChangeReceiver extends BroadcastReceiver
{
    final NavigationManager manager;

    PackageChangeReceiver(NavigationManager aManager)
    {
        super();
        manager = aManager;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
        {
            // Both actions rebuild the whole list instead of editing it, so an added package is
            // listed only if it passes the known-navigator version checks.
            manager.installedPackages = manager.getInstalledNavigators();
        }
        else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED))
        {
            manager.installedPackages = manager.getInstalledNavigators();
        }
    }
}
