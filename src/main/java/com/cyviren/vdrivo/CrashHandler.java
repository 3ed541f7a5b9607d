package com.cyviren.vdrivo;

import android.util.Log;

import com.cyviren.utils.VLog;

/**
 * Logs the crash, notifies the crash callback and hands over to the previous
 * default handler before exiting.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    final DrivoApplication app;

    CrashHandler(DrivoApplication app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        VLog.error("VDrivoApplicationCrash", Log.getStackTraceString(ex));

        if (DrivoApplication.crashCallback != null) {
            DrivoApplication.crashCallback.onCrash();
        }

        // Runs after the callback, because the previous handler may end the process.
        if (app.defaultExceptionHandler != null) {
            app.defaultExceptionHandler.uncaughtException(thread, ex);
        }

        // Reached when there is no previous handler or when it returned; exits with status 2.
        System.exit(2);
    }
}
