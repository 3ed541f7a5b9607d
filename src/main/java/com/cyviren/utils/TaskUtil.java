package com.cyviren.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Task helpers.
 */
public class TaskUtil {

    /**
     * Brings the task to the front. When the task can't be moved, its top activity is started
     * again, which brings it forward.
     */
    public static void MoveActivityToFront(Context context, int taskId, ComponentName topActivity) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            manager.moveTaskToFront(taskId, 0);
        } catch (SecurityException e) {
            VLog.warn("TaskUtil", "moveTaskToFront: " + e.getMessage());
            Intent intent = new Intent();
            intent.setComponent(topActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }
}
