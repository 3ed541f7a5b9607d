/*
 * Receives key codes as separate key-down and key-up callbacks.
 */
package com.cyviren.bluetooth;

public interface KeyEventListener {

    void onKeyDown(int key);
    void onKeyUp(int key);

}
