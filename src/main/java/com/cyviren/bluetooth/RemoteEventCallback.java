/*
 * Declares no methods; implementing it adds no behaviour or obligations.
 */
package com.cyviren.bluetooth;

public interface RemoteEventCallback {

}
