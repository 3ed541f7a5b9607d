package com.cyviren.bluetooth;

/**
 * Listener to be notified of a device name.
 */
public interface NameListener {

    /**
     * setNameListener keeps only one listener and replaces any earlier one.
     */
    public void onName(String name);
}
