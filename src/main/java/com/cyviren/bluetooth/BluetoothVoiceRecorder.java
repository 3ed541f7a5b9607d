/*
 * Feeds voice data from a VTCP remote into the queued recorder. The constructor takes the device's
 * receive queue and buffer pool, doStart waits and then starts the device's voice recognition, and
 * stopRecord stops it before the base class stops recording. One shared instance is kept.
 */
package com.cyviren.bluetooth;

import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.VLog;
import com.cyviren.voice.QueueVoiceRecord;

public class BluetoothVoiceRecorder extends QueueVoiceRecord {

    private static BluetoothVoiceRecorder instance = null;

    private BluetoothVtcpRemoteDevice device = null;

    private BluetoothVoiceRecorder(BluetoothVtcpRemoteDevice device) {
        this.device = device;
        this.setQueue(this.device.getReceiveQueue());

        this.setBufferPool(this.device.getBufferPool());
    }

    public static BluetoothVoiceRecorder getInstance(
            BluetoothVtcpRemoteDevice device) {
        // The device argument counts only on first creation; later calls return the same recorder
        // until clearInstance.
        if (instance == null) {
            instance = new BluetoothVoiceRecorder(device);
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    //Start bluetooth device's voice recognition.
    @Override
    protected void doStart() {
        VLog.debug("BluetoothVoiceRecord",
                "DoStartRecord, start bluetooth voice recognition");
        // Wait 550 ms before starting.
        CommonUtil.wait(550);
        // Only start if the recording has not been stopped meanwhile.
        if (recording && device != null) {
            device.startVoiceRecognition();
        }
    }

    @Override
    public void stopRecord() {
        //stop bluetooth device's voice recognition
        if (device != null) {            
            device.stopVoiceRecognition();
        }

        // Device recognition is stopped first, then the base class ends the recording.
        super.stopRecord();
    }
}
