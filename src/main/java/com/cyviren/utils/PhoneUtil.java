package com.cyviren.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's identity from the telephony service.
 */
public class PhoneUtil {

    /**
     * Returns the device id (IMEI/MEID), or the Android id when the phone gives none.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            try {
                deviceId = manager.getDeviceId();
            } catch (SecurityException e) {
                VLog.warn("PhoneUtil", "getDeviceId: " + e.getMessage());
            }
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Returns the phone number of line 1, or an empty string when it is unknown.
     */
    public static String getPhoneNumber(Context context) {
        String number = null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            try {
                number = manager.getLine1Number();
            } catch (SecurityException e) {
                VLog.warn("PhoneUtil", "getLine1Number: " + e.getMessage());
            }
        }
        return number == null ? "" : number;
    }
}
