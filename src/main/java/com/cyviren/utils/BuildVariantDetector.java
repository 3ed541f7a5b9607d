package com.cyviren.utils;

/**
 * This class stores the build variant flag.
 * 
 */
public class BuildVariantDetector {
    /**
     * One flag for the whole process. It stays false until setDebugVariant(true) is called.
     */
    private static boolean debugEnabled = false;

    /**
     * Check if the build is for debugging
     * @return True if the build is for debugging
     */
    public static boolean isDebug() {
        return debugEnabled;
    }

    /**
     * Set build variant
     * @param val True for a debug build
     */
    public static void setDebugVariant(boolean val) {
        debugEnabled = val;
    }

}
