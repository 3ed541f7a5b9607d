/*
 * Bridges session data into the device: each chunk first restarts the voice timeout while
 * recognizing, then goes to the packet parser.
 */
package com.cyviren.bluetooth;

import com.cyviren.utils.IndexedByteBuffer;

class VoiceDataListener implements DataListener
{
    final BluetoothVtcpRemoteDevice owner;

    VoiceDataListener(BluetoothVtcpRemoteDevice owner)
    {
        this.owner = owner;
    }

    @Override
    public void onData(IndexedByteBuffer data, int count)
    {
        owner.cancelTimeoutIfRecognizing();
        owner.onData(data, count);
    }
}
