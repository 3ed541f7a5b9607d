package com.cyviren.bluetooth;

/**
 * Callback receiving a string value.
 */
public interface StringCallback {

    /**
     * Accept a string value.
     *
     * @param value string value.
     */
    public void accept(String value);
}
