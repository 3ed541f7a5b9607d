package com.cyviren.bluetooth;

/**
 * Listener to be notified of device state changes
 */
public interface StateListener {

    /**
     * setStateListener keeps only one listener and replaces any earlier one.
     */
    public void onStateOn(int state);
    public void onStateOff(int state);
}
