/*
 * At startup, runs initComponents, an empty hook for subclasses to override and fill appComponent,
 * then enables logging, then installs CrashHandler as the default uncaught-exception handler while
 * keeping the prior handler for it to call.
 */
package com.cyviren.vdrivo;

import android.app.Application;

import com.cyviren.utils.VLog;

public class DrivoApplication extends Application {

    protected ServiceAware appComponent = null;
    static CrashCallback crashCallback = null;
    Thread.UncaughtExceptionHandler defaultExceptionHandler = null;

    @Override
    public void onCreate() {
        super.onCreate();

        initComponents();
        initLogging();

        // Read before it is replaced, so CrashHandler can still pass the crash on to it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    public ServiceAware getAppComponent() {
        return appComponent;
    }

    protected void initComponents() {
    }

    protected void initLogging() {
        VLog.enableLogcat(true);
        VLog.init(this);
    }

    public static void setCrashCallback(CrashCallback callback) {
        crashCallback = callback;
    }
}
