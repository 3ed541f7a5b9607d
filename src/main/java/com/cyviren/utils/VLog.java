package com.cyviren.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import android.content.Context;
import android.util.Log;

/**
 * The application log. Lines go to logcat when enabled, and are appended to a text file in the
 * log folder when logging to file is on.
 */
public class VLog {

    private static boolean logcatEnabled = false;

    private static boolean logToFile = false;

    private static String logFileSavePath = null;

    private static File logFile = null;

    private static String packageName = null;

    public static void init(Context context) {
        packageName = context.getPackageName();
        if (logToFile && logFileSavePath != null) {
            File dir = new File(logFileSavePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = "log_"
                    + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".txt";
            synchronized (VLog.class) {
                logFile = new File(dir, fileName);
            }
            writeLine("I", "VLog", packageName + " log started");
        }
    }

    public static void enableLogcat(boolean enable) {
        logcatEnabled = enable;
    }

    public static void enableLogToFile(boolean enable) {
        logToFile = enable;
    }

    public static boolean isLogToFile() {
        return logToFile;
    }

    public static void setLogFileSavePath(String path) {
        logFileSavePath = path;
    }

    public static String getLogFileSavePath() {
        return logFileSavePath;
    }

    public static void debug(String tag, String msg) {
        if (logcatEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
        writeLine("D", tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (logcatEnabled) {
            Log.w(tag, String.valueOf(msg));
        }
        writeLine("W", tag, msg);
    }

    public static void error(String tag, String msg) {
        if (logcatEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
        writeLine("E", tag, msg);
    }

    /**
     * Appends one line to the log file. The file is closed after each line, so the line is on
     * disk even when the process ends right after (the crash handler exits after logging).
     */
    private static synchronized void writeLine(String level, String tag, String msg) {
        if (!logToFile || logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        FileWriter writer = null;
        try {
            writer = new FileWriter(logFile, true);
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            if (logcatEnabled) {
                Log.e("VLog", Log.getStackTraceString(e));
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // Nothing more to do
                }
            }
        }
    }
}
