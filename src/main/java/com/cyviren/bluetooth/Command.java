/*
 * Commands and session events queued to the command loop thread, which handles them one at a time.
 */
package com.cyviren.bluetooth;

/**
 * Commands for changing bluetooth connection
 */
public enum Command {
    CONNECT_HEADSET,
    CONNECT_A2DP,
    DISCONNECT,
    HFP_CONNECTED,
    HFP_DISCONNECTED,
    EXIT,
    VTCP_CONNECTED,
    VTCP_DISCONNECTED,
    VTCP_CONNECT_FAILED,
    CONNECT_VTCP,
}
