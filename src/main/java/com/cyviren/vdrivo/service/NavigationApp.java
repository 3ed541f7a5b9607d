/*
 * Base for driving an external navigation app by voice. navigateTo registers an audio focus
 * receiver and speaks a set-destination prompt. When speech ends, NavigationStartListener marks
 * the app ready, may warn about disabled GPS, and calls the subclass's startNavigation. Focus and
 * call broadcasts then update the two occupied flags through AudioFocusReceiver and call the empty
 * hooks here; reset clears the flags and unregisters the receiver. Running and foreground checks
 * use the task list up to API level 19, and process or launch-intent lookups after it.
 */
package com.cyviren.vdrivo.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.CommandHandler;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.location.Controller;
import com.cyviren.utils.TaskUtil;
import com.cyviren.vdrivo.ResourceIds;

import com.cyviren.core.voicecore.ContactsProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class NavigationApp implements Controller
{
    public Context context = null;

    protected ContactsProvider ttsManager = null;
    protected String displayName = "";
    /**
     * Package of the controlled app; the running, foreground and bring-to-front checks all go by
     * it.
     */
    protected String packageName = "";
    protected int sortOrder = 0;
    protected String statusText = "";
    protected String detailText = "";
    /**
     * Set by NavigationStartListener when the destination prompt ends and cleared by reset;
     * isReady also needs the app to be running.
     */
    protected boolean ready = false;
    /**
     * Only toggled by pause and resume, and reported by isPaused.
     */
    protected boolean paused = false;
    SoundPlayer errorReporter = null;
    private AudioFocusReceiver focusReceiver = null;
    /**
     * Written by AudioFocusReceiver after each broadcast; cleared with the other flag in reset.
     */
    protected boolean recognizerOccupied = false;
    protected boolean phoneCallOccupied = false;
    /**
     * Notified through requestNavigation once navigation starts.
     */
    protected CommandHandler listener = null;
    public Activity activity = null;


    public NavigationApp(Context aContext, ContactsProvider aTtsManager, SoundPlayer aErrorReporter)
    {
        context = aContext;
        ttsManager = aTtsManager;
        errorReporter = aErrorReporter;
    }

    @Override
    public void navigateTo(String address, GeoPoint callback)
    {
        // A null address is ignored: no receiver and no prompt.
        if(address != null)
        {
            // Registered before speaking, so focus changes during the prompt and the navigation
            // that follows are seen.
            registerFocusReceiver();
            ttsManager.startTTS(ttsManager.getTtsResource().getTtsText(ResourceIds.tts_set_destination_to, address),
                    new NavigationStartListener(this, address, callback));
        }
    }

    protected abstract void startNavigation(String address, GeoPoint callback);

    @Override
    public void pause()
    {
        paused = true;
    }

    @Override
    public void resume()
    {
        paused = false;
    }

    @Override
    public boolean isPaused()
    {
        return paused;
    }

    @Override
    public void reset()
    {
        recognizerOccupied = false;
        phoneCallOccupied = false;
        ready = false;
        // A later navigateTo registers a fresh receiver.
        unregisterFocusReceiver();
    }

    /**
     * Empty here; AudioFocusReceiver calls these hooks, so a subclass overrides them to react.
     */
    public void onAudioFocusLost()
    {

    }

    protected void onPhoneCallStart()
    {

    }

    protected void onPhoneCallEnd()
    {

    }

    public void onAudioFocusRegained()
    {

    }

    @Override
    public boolean isReady()
    {
        // Example: once the user closes the app, ready stays true but isReady turns false.
        return ready && isAppRunning(context, packageName);
    }

    @Override
    public void bringToFront()
    {
        // Up to API level 19 an existing task is moved forward, and nothing happens when none
        // matches; later releases relaunch the package's launcher intent.
        if(Build.VERSION.SDK_INT <= 19)
        {
            ActivityManager.RunningTaskInfo taskInfo = findRunningTask(context, packageName);

            if(taskInfo != null)
            {
                TaskUtil.MoveActivityToFront(context, taskInfo.id, taskInfo.topActivity);
            }
        }
        else
        {
            PackageManager manager = context.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage(packageName);
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets this start from a non-activity Context.
            i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @Override
    public String getPackageName()
    {
        return packageName;
    }

    @Override
    public boolean isInForeground()
    {
        boolean result = false;

        // Only older releases are checked; from API level 20 on this always returns false.
        if(Build.VERSION.SDK_INT <= 19)
        {
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns just the top task, whose top activity's package is
            // compared case-insensitively.
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);

            ActivityManager.RunningTaskInfo foregroundTaskInfo = runningTasks.get(0);
            String foregroundPackage = foregroundTaskInfo.topActivity.getPackageName();

            result = getPackageName().equalsIgnoreCase(foregroundPackage);
        }

        return result;
    }

    private void registerFocusReceiver()
    {
        // Guard keeps a single registration across repeated navigateTo calls.
        if(focusReceiver == null)
        {
            focusReceiver = new AudioFocusReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.cyviren.vdrivo.OccupiedByRecognizer");
            filter.addAction("com.cyviren.vdrivo.OccupiedByPhoneCall");

            context.registerReceiver(focusReceiver, filter);
        }
    }

    private void unregisterFocusReceiver()
    {
        if(focusReceiver != null)
        {
            context.unregisterReceiver(focusReceiver);
            focusReceiver = null;
        }
    }

    @Override
    public void setCommandHandler(CommandHandler aListener)
    {
        listener = aListener;
    }

    boolean isGpsEnabled()
    {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; NavigationStartListener plays its warning when this is
        // false.
        boolean result = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return result;
    }

    private ActivityManager.RunningTaskInfo findRunningTask(Context context, String packageName)
    {
        final int MAX_TASKS = 50;
        ActivityManager.RunningTaskInfo result = null;
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(MAX_TASKS);

        for(ActivityManager.RunningTaskInfo entry : tasks)
        {
            ComponentName name = entry.topActivity;
            String componentName = name.getPackageName();

            if(componentName != null)
            {
                // Prefix match over at most 50 tasks, and the first hit wins; for example
                // packageName "com.example.nav" would match "com.example.navpro".
                if(componentName.startsWith(packageName))
                {
                    result = entry;
                    break;
                }
            }
        }

        return result;
    }

    private boolean isAppRunning(Context context, String packageName)
    {
        boolean result = false;

        // The task path inherits findRunningTask's prefix match.
        if(Build.VERSION.SDK_INT <= 19)
        {
            ActivityManager.RunningTaskInfo foundTask = findRunningTask(context, packageName);
            result = (foundTask != null);
        }
        else
        {
            // Unlike the task path, this matches the package name exactly, using the packages of
            // processes whose importance is IMPORTANCE_FOREGROUND or IMPORTANCE_VISIBLE.
            Set<String> pkgs = new HashSet<String>();
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();

            for(ActivityManager.RunningAppProcessInfo entry : pids)
            {
                if(entry.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        entry.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                {
                    pkgs.addAll(Arrays.asList(entry.pkgList));
                }
            }

            result = pkgs.contains(packageName);
        }

        return result;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
