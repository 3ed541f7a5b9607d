/*
 * Chooses which navigation app handles destinations and forwards commands to it. It holds a list
 * of controllers and picks the first as the default. Through the JSON storage it restores a saved
 * choice under key navigator_package_name when that package is installed, and saves the current
 * choice back. navigate records each destination in the location history and passes it to the
 * controller whose package matches. A package broadcast receiver keeps the installed list current,
 * and stop unregisters it and resets ready controllers.
 */
package com.cyviren.vdrivo.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.cyviren.core.location.CommandHandler;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.Controller;
import com.cyviren.utils.JSONStorageObject;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.callback.ResultFactory;
import com.cyviren.vdrivo.location.LocationHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationManager extends JSONStorageObject implements CommandHandler
{
    protected Context context = null;
    private Controller navigator = null;
    private ResultFactory settings = null;
    private List<Controller> navigators = null;
    /**
     * Package names of installed supported navigators, always starting with this app's own;
     * PackageChangeReceiver replaces it on install or removal.
     */
    List<String> installedPackages = null;
    private PackageChangeReceiver packageReceiver = null;
    private LocationHistory historyStore = null;
    private Class<?> activityClass = null;
    private NavigationCallback navigationCallback = null;

    public NavigationManager(Context aContext, List<Controller> aNavigators, LocationHistory aHistoryStore, Class<?> aActivityClass)
    {
        super(aContext);

        context = aContext;
        navigators = aNavigators;
        historyStore = aHistoryStore;
        activityClass = aActivityClass;
        settings = ServiceLocator.getMusicController();
        // Filled before load because readObject only adopts a saved navigator found in this list.
        installedPackages = getInstalledNavigators();
        // aNavigators must not be empty; the first controller is the default until a saved choice
        // is read.
        navigator = navigators.get(0);
        // Makes this manager the command handler, so requestNavigation reaches the
        // NavigationCallback.
        navigator.setCommandHandler(this);
        packageReceiver = new PackageChangeReceiver(this);

        IntentFilter installFilter = new IntentFilter();
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        installFilter.addDataScheme("package");

        context.registerReceiver(packageReceiver, installFilter);

        load();
    }

    public void stop()
    {
        if(null != packageReceiver)
        {
            context.unregisterReceiver(packageReceiver);
            // Cleared so a second stop does not unregister again.
            packageReceiver = null;
        }

        for(int i = 0; i < navigators.size(); i++)
        {
            // Only ready controllers are reset, which for a NavigationApp also unregisters its
            // audio focus receiver.
            if(navigators.get(i).isReady())
            {
                navigators.get(i).reset();
            }
        }
    }

    public void setNavigationCallback(NavigationCallback callback)
    {
        navigationCallback = callback;
    }

    @Override
    public void open(String address, String title, GeoPoint callback)
    {
        // Always routes through the current navigator's package.
        navigate(navigator.getPackageName(), address, title, callback);
    }

    public void navigate(String packageName, String address, String title, GeoPoint callback)
    {
        // History is recorded even when no controller matches the package.
        historyStore.add(address, title, callback);

        Controller theNavigator = findNavigator(packageName);

        if(theNavigator != null)
        {
            theNavigator.navigateTo(address, callback);
        }
    }

    public void reset()
    {
        if(navigator != null)
        {
            navigator.reset();
        }
    }

    @Override
    public boolean isNavigating()
    {
        boolean result = false;

        if(navigator != null)
        {
            result = navigator.isReady();
        }

        return result;
    }

    public void bringNavigatorToFront()
    {
        bringToFront();
    }

    @Override
    public void bringToFront()
    {
        if(navigator != null)
        {
            navigator.bringToFront();
        }
    }

    public boolean isInForeground()
    {
        boolean result = false;

        if(navigator != null)
        {
            result = navigator.isInForeground();
        }

        return result;
    }

    public Controller getCurrentNavigator()
    {
        return navigator;
    }

    private Controller findNavigator(String packsgeName)
    {
        Controller foundNavigator = null;

        for(Controller nav : navigators)
        {
            // Case-insensitive, and the first match wins; null when no controller has the package.
            if(nav.getPackageName().equalsIgnoreCase(packsgeName))
            {
                foundNavigator = nav;
                break;
            }
        }

        return foundNavigator;
    }

    public List<String> getInstalledNavigators()
    {
        List<String> packageNames = new ArrayList<String>();
        packageNames.add(context.getPackageName());

        List<NavigationAppInfo> knownNavigators = buildKnownNavigators();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);

        for(int i = 0; i < packages.size(); i++)
        {
            PackageInfo pInfo = packages.get(i);

            for(NavigationAppInfo appInfo : knownNavigators)
            {
                // A package is added once per matching known entry. Example: with a minimum of
                // 506, version code 505 is skipped and 506 is added.
                if(appInfo.matches(pInfo.packageName, pInfo.versionCode))
                {
                    packageNames.add(pInfo.packageName);
                }
            }
        }

        return packageNames;
    }

    private List<NavigationAppInfo> buildKnownNavigators()
    {
        List<NavigationAppInfo> appInfo = new ArrayList<NavigationAppInfo>();
        appInfo.add(new NavigationAppInfo(this, context.getPackageName(), 100));    //Our application
        appInfo.add(new NavigationAppInfo(this, "com.autonavi.xmgd.navigator", 1029));     //AutoNavi navigator
        appInfo.add(new NavigationAppInfo(this, "com.autonavi.minimap", 441));     //Gaode map
        appInfo.add(new NavigationAppInfo(this, "com.baidu.BaiduMap", 506));     //Baidu map
        appInfo.add(new NavigationAppInfo(this, "com.google.android.apps.maps", 0));        //Google

        return appInfo;

    }

    @Override
    public void requestNavigation()
    {
        if(navigationCallback != null)
        {
            navigationCallback.onNavigationRequested();
        }
    }

    @Override
    protected String getObjectId()
    {
        return "navigation_manager";
    }

    @Override
    protected void readObject(JSONObject object)
    {
        try
        {
            String jsonNavigator = object.getString("navigator_package_name");
            Controller foundNavigator = findNavigator(jsonNavigator);

            // Example: a saved package that is no longer installed leaves navigator as it was. An
            // installed package with no matching controller sets it to null, and the check below
            // falls back to the first controller.
            if(installedPackages.contains(jsonNavigator))
            {
                navigator = foundNavigator;
            }
        }
        catch(JSONException e)
        {
            // A missing key leaves the current navigator unchanged.
            e.printStackTrace();
        }

        if(navigator == null)
        {
            navigator = navigators.get(0);
        }

        // Whichever controller is chosen gets this manager as its command handler.
        navigator.setCommandHandler(this);
    }

    @Override
    protected void writeObject(JSONObject object)
    {
        if(navigator != null)
        {
            try
            {
                object.put("navigator_package_name", navigator.getPackageName());
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Class<?> getTargetClass()
    {
        return activityClass;
    }

    public void pause()
    {
        if(navigator != null)
        {
            navigator.pause();
        }
    }

    public boolean isPaused()
    {
        // False when there is no current navigator.
        boolean result = false;

        if(navigator != null)
        {
            result = navigator.isPaused();
        }

        return result;
    }

    public void resume()
    {
        if(navigator != null)
        {
            navigator.resume();
        }
    }
}
