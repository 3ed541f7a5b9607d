/*
 * Runs on the manager's loop thread and takes commands from its blocking queue one at a time,
 * applying them to shared manager fields such as vtcpConnected and a2dpDevice. Callbacks and
 * delayed tasks only enqueue, so connection changes happen here in arrival order. The loop ends
 * once EXIT or stop() sets exiting, and then it clears loopThread.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Log;

import com.cyviren.utils.VLog;

class CommandLoop implements Runnable {

    final VtcpConnectionManager manager;

    CommandLoop(VtcpConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        while (!manager.exiting) {
            try {
                // take() blocks until a command arrives, which is why stop() queues EXIT after
                // setting exiting: it wakes the thread so the while check can end the loop.
                Command command = manager.commandQueue.take();

                switch (command) {
                    case CONNECT_A2DP:
                        manager.connectA2dpProfile();
                        break;

                    case CONNECT_HEADSET:

                        if (!manager.isProfileConnected(BluetoothProfile.HEADSET)) {
                            VLog.debug("BluetoothVtcpConnectionManager", "Connect HEADSET profile");
                            BluetoothDevice preferredDevice = manager.getPreferredDevice();
                            if (preferredDevice != null) {
                                // Connects the preferred headset, or the VTCP device when there is
                                // none; nothing happens when both are null.
                                manager.headsetProfile.connect(preferredDevice);
                            }
                        }
                        break;

                    case HFP_DISCONNECTED:
                        break;

                    case EXIT:
                        manager.exiting = true;
                        break;

                    case CONNECT_VTCP:
                        if (!manager.vtcpClient.isConnected()) {
                            manager.vtcpClient.connect(manager.a2dpDevice, manager.vtcpCallback);
                        }
                        break;

                    case VTCP_CONNECTED:
                        // The address is saved and the listener notified only on the first
                        // VTCP_CONNECTED after a disconnect, not on repeats.
                        if (!manager.vtcpConnected) {
                            manager.saveVtcpDevice();
                        }
                        manager.vtcpConnected = true;
                        break;

                    case VTCP_DISCONNECTED:
                        manager.notifyVtcpDisconnected();
                        break;

                    case VTCP_CONNECT_FAILED:
                        manager.vtcpConnected = false;
                        // Retry VTCP connection after 2 seconds
                        new Handler(manager.context.getMainLooper()).postDelayed(new VtcpRetry(this), 2000);
                        break;

                    case DISCONNECT:
                        manager.disconnectVtcp();
                        break;

                    default:
                        VLog.debug("BluetoothVtcpConnectionManager", "Unknown command:" + command);
                        break;
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop goes on taking commands unless exiting is
                // already set.
                VLog.error("BluetoothVtcpConnectionManager", Log.getStackTraceString(e));
            }
        }

        manager.loopThread = null;
    }
}
