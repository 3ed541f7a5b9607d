/*
 * Speaks a connection prompt when a Bluetooth device connects. The prompt is chosen by device
 * type, and nothing is spoken unless the call state is 0.
 */
package com.cyviren.bootstrap;

import android.bluetooth.BluetoothDevice;

import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.bluetooth.DeviceListener;
import com.cyviren.bluetooth.HeadsetConnectionBase;
import com.cyviren.vdrivo.utility.DialerController;

class BluetoothConnectionListener implements DeviceListener
{
    final AbstractServiceInitializer owner;
    final DialerController commandManager;
    final ContactsProvider ttsSpeaker;

    BluetoothConnectionListener(AbstractServiceInitializer owner, DialerController commandManager,
            ContactsProvider ttsSpeaker)
    {
        this.owner = owner;
        this.commandManager = commandManager;
        this.ttsSpeaker = ttsSpeaker;
    }

    @Override
    public void onDevice(BluetoothDevice device)
    {
        // With no dialer controller nothing is announced, and any call state other than 0 also
        // suppresses the prompt.
        if (commandManager != null) {
            if (commandManager.getCallState() == 0) {
                // VTCP devices get the carspirit prompt; every other device gets the headset
                // prompt.
                final int reason = HeadsetConnectionBase.isVtcpDevice(device) ? StringResources.tts_connected_to_carspirit
                        : StringResources.tts_connected_to_headset;
                ttsSpeaker.startTTS(reason, null);
            }
        }
    }
}
