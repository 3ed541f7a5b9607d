package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyviren.remote.RemoteDevice;

/**
 * Base class for headset connections.
 */
public abstract class HeadsetConnectionBase extends RemoteDevice {

    /**
     * Static, so all instances share it. Each constructor overwrites it with the address saved
     * under "vtcp_device_address".
     */
    protected static String savedAddress = "";

    protected StateListener keyStateListener = null;
    protected NameListener nameListener = null;

    public HeadsetConnectionBase(Context context) {
        super(context);


        // Get last saved VTCP device address
        SharedPreferences savedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // isVtcpDevice depends on this value for devices that report no name.
        HeadsetConnectionBase.savedAddress = savedPrefs.getString("vtcp_device_address", "");
    }

    public void setNameListener(NameListener l) {
        nameListener = l;
    }

    public void setStateListener(StateListener l) {
        keyStateListener = l;
    }

    /**
     * Check if the device is supported by this class.
     *
     * @param device device discovered by Bluetooth scan.
     * @return true if device is supported, false otherwise.
     */
    public static boolean isPriorityDevice(BluetoothDevice device) {
        // Every device is accepted, including null.
        return true;
    }

    /**
     * Check if the device is the target device.
     *
     * @param device device to check
     * @return true if the device matches target device, false otherwise.
     */
    public static boolean isVtcpDevice(BluetoothDevice device) {
        // A non-empty name decides the result on its own. The saved address is checked only when
        // the device has no name. A null device gives false.
        boolean isTarget = false;

        if (device != null) {

            String name = device.getName();

            if (name != null && !name.isEmpty()) {

                // Use name to identify device
                isTarget = isKnownName(device.getName());
            } else if (device.getAddress() != null) {
                // No name, check against saved address
                isTarget = matchesSavedAddress(device.getAddress());
            }
        }

        return isTarget;
    }

    private static boolean matchesSavedAddress(String address) {
        // The comparison ignores case, so upper and lower case forms of the same address match.
        if (!HeadsetConnectionBase.savedAddress.equalsIgnoreCase(address)) {
            return false;
        }

        return true;
    }

    private static boolean isKnownName(String name) {
        // Case-insensitive match against two fixed names. VtcpConnectionManager.isKnownHeadset
        // repeats the same list, so keep the two in step.
        return name != null && (name.equalsIgnoreCase("VIS1001") || name.equalsIgnoreCase("xiaov01"));
    }

    public abstract void onHeadsetState(int state);
    public abstract void onConnected();
    public abstract void onDisconnected();
}
