/*
 * Exchanges data with a Bluetooth device through a BluetoothVtcpSession, whose received chunks
 * reach onData via VoiceDataListener. A chunk starting with FE EF 00 7F is a control packet (type
 * at offset 4, payload length at 5, payload from 6) and is dispatched by type; any other chunk
 * goes on receiveQueue for a reader. start() creates the VtcpConnectionManager, so it must run
 * before connect, switchHeadsetDevice, or any version or A2DP packet, which use the connection
 * unchecked. Daemon timers drive a 10 s voice timeout, a 2 s retry and a 2 s reconnect check, and
 * while recognizing every received chunk restarts the voice timeout.
 */
package com.cyviren.bluetooth;

import android.content.Context;
import android.os.Handler;

import com.cyviren.core.device.ConnectionEvents;
import com.cyviren.utils.ByteBufferPool;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;

public class BluetoothVtcpRemoteDevice extends HeadsetConnectionBase
{
    /**
     * Used for every outgoing write; it fills buffers from the same bufferPool, so the buffers it
     * delivers can be returned here.
     */
    protected BluetoothVtcpSession sender = null;
    /**
     * Null until start(); close, release and setDeviceListener check for that, the other users do
     * not.
     */
    VtcpConnectionManager     connection = null;
    /**
     * Gates both RSSI and battery-level notifications; neither is posted while it is null.
     */
    KeyEventListener          rssiListener = null;

    /**
     * Parsed control packets are released back here at the end of onData, while queued chunks stay
     * out until a reader or clearReceiveQueue returns them.
     */
    private ByteBufferPool     bufferPool = null;
    private String             vtcpVersion = "";
    private String             uuid = "";

    /**
     * Holds non-control chunks in arrival order; it is unbounded, so nothing in this class drops
     * data when no reader drains it.
     */
    private LinkedBlockingQueue<IndexedByteBuffer> receiveQueue = new LinkedBlockingQueue<IndexedByteBuffer>();
    private DeviceListener     deviceListener = null;

    private Timer              timeoutTimer = null;
    private Timer              retryTimer = null;
    private Timer              reconnectTimer = null;

    /**
     * While false, cancelTimeouts and cancelTimeoutIfRecognizing do nothing and handleVersion
     * skips the timeout restart.
     */
    boolean                    recognizing = false;
    /**
     * Reset to 0 whenever the voice timeout restarts, the timeouts are cancelled or a reconnect is
     * scheduled.
     */
    int                        retryCount = 0;
    private RemoteEventCallback    lifecycleListener = new LifecycleListener(this);
    /**
     * Handed to each VtcpConnectionManager that start() creates, so connection state changes reach
     * ConnectionStateListener.
     */
    private ConnectionEvents                connectionListener = new ConnectionStateListener(this);

    public BluetoothVtcpRemoteDevice(Context context)
    {
        super(context);
        keyCode = 1;

        // The session gets this same pool so onData can release or reuse the buffers it receives.
        bufferPool = new ByteBufferPool(200, 1280);
        sender = new BluetoothVtcpSession(bufferPool);
        // Session data passes through VoiceDataListener, which restarts the voice timeout before
        // calling onData.
        sender.setCallback(new VoiceDataListener(this));
    }

    @Override
    public boolean connect()
    {
        // Throws NullPointerException if start() has not run yet, since connection is still null.
        return connection.tryConnectVtcp();
    }

    @Override
    public void close()
    {
        if (connection != null)
            connection.disconnect();
    }

    @Override
    public void release()
    {
        VLog.debug("BluetoothVtcpRemoteDevice", "destroy");
        if (connection != null)
            connection.stop();
    }

    public void setDeviceListener(DeviceListener listener)
    {
        deviceListener = listener;
        // Forwarded now if a connection exists; otherwise start() forwards the stored listener, so
        // the two calls may come in either order.
        if (connection != null)
            connection.setDeviceListener(deviceListener);
    }

    @Override
    public void start()
    {
        // Each call builds a new manager around the same sender.
        connection = new VtcpConnectionManager(context, sender);
        connection.setListener(connectionListener);
        if (deviceListener != null)
            connection.setDeviceListener(deviceListener);
    }

    @Override
    public boolean isConnected()
    {
        return isSenderReady();
    }

    public VtcpConnectionManager getConnection()
    {
        return connection;
    }

    public void switchHeadsetDevice()
    {
        connection.switchHeadsetDevice();
    }

    public void onData(IndexedByteBuffer data, int count)
    {
        ByteBuffer buffer = (ByteBuffer)data.getBuffer();
        // Absolute gets read the header from index 0 whatever the buffer's position is.
        if (( (byte)0xFE == buffer.get(0)) &&
            ( (byte)0xEF == buffer.get(1)) &&
            (                   0x00 == buffer.get(2)) &&
            ( (byte)0x7F == buffer.get(3)) )
        {
            // Masked so lengths 0x80 to 0xFF read as 128 to 255, not as negative numbers.
            int len = buffer.get(5) & 0xFF;
            switch (buffer.get(4))
            {
            case 0x01:
                dispatchKey(keyCodeToEvent(buffer.get(6)));
                break;
            case 0x02:
                VLog.debug("BluetoothVtcpRemoteDevice", "Receive bluetooth RSSI " + buffer.get(6));
                // The signed byte is passed on, so 0xC4 arrives as -60.
                notifyRssi(buffer.get(6));
                break;
            case 0x03:
                // Also passed on as a signed byte.
                notifyBatteryLevel(buffer.get(6));
                break;
            case 0x04:
                // Byte 6 is the high byte; & binds before |, and the final mask drops the sign
                // extension: bytes 0x81 0x02 give 0xFFFF8102, masked to 0x8102 (33026).
                notifyKeyPressed(((buffer.get(6) << 8) | buffer.get(7) & 0xFF) & 0xFFFF);
                break;
            case 0x05:
                notifyKeyReleased(((buffer.get(6) << 8) | buffer.get(7) & 0xFF) & 0xFFFF);
                break;
            case 0x06:
            {
                StringBuilder builder = new StringBuilder();
                // Reads len payload bytes starting at offset 6, formatting each one and appending
                // it.
                for (int i = 0; i < len; ++i)
                {
                    builder.append(String.format("", buffer.get(i+6) & 0xFF));
                }
                uuid = builder.toString();
                VLog.debug("BluetoothVtcpRemoteDevice", "Receive UUID:" + uuid);
                // The uuid is what nameListener receives, while getName returns the version
                // string.
                if (nameListener != null)
                    nameListener.onName(uuid);
                break;
            }
            case 0x07:
            {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < len; ++i)
                {
                    builder.append(String.format("", buffer.get(i+6) & 0xFF));
                }
                vtcpVersion = builder.toString();
                VLog.debug("BluetoothVtcpRemoteDevice", "vtcp version: " + vtcpVersion);
                // Chooses between requesting A2DP and sending a ping, and restarts the voice
                // timeout while recognizing.
                handleVersion();
                break;
            }
            case 0x08:
                // Not connected
                if (buffer.get(6) == 0x00)
                {
                    connection.setA2dpConnected(false);
                    connection.connectA2dp();
                    VLog.debug("BluetoothVtcpRemoteDevice", "A2DP is not connected, try to connect it");
                }
                else
                {
                    connection.setA2dpConnected(true);
                    VLog.debug("BluetoothVtcpRemoteDevice", "A2DP is connected");
                }
                break;
            case 0x09:
                VLog.debug("BluetoothVtcpRemoteDevice", "HEARTBEAT received");
                break;
            }

            // Anything after this packet is handled as the next packet
            int content = headerLength(len);
            // content is the full size of this packet. Example: count 20 with len 3 gives content
            // 9, so the 11 trailing bytes are copied into a fresh pool buffer and parsed
            // recursively; further header packets are handled the same way, and a tail without the
            // header goes to receiveQueue.
            if (count > content)
            {
                IndexedByteBuffer side = (IndexedByteBuffer)bufferPool.getBuffer();
                ByteBuffer sideData = (ByteBuffer)side.getBuffer();
                sideData.put(buffer.array(), content, count - content);
                onData(side, count - content);
            }

            // Must follow the copy, which reads this buffer's backing array.
            bufferPool.releaseBuffer(data);
        }
        else
        {
            // Not released here: the queue's reader or clearReceiveQueue returns it to the pool.
            receiveQueue.add(data);
        }
    }

    @Override
    public String getName()
    {
        // Empty until a type 0x07 packet arrives.
        return vtcpVersion;
    }

    private int headerLength(int len)
    {
        // Total packet size: the six bytes before the payload plus the payload length, so len 2
        // gives 8.
        return 6 + len;
    }


    /**
     * Maps a device key byte to an event code: 0x01..0x08 give 1001..1008, 0x41..0x48 continue
     * with 1009..1016, and any other byte gives 0.
     */
    private int keyCodeToEvent(byte keyCode)
    {
        VLog.debug("", "key received: " + String.format("", Integer.toHexString(keyCode)));
        int event = 0;
        switch (keyCode)
        {
        case 0x01:
            event = 1001;
            break;
        case 0x02:
            event = 1002;
            break;
        case 0x03:
            event = 1003;
            break;
        case 0x04:
            event = 1004;
            break;
        case 0x05:
            event = 1005;
            break;
        case 0x06:
            event = 1006;
            break;
        case 0x07:
            event = 1007;
            break;
        case 0x08:
            event = 1008;
            break;
        case 0x41:
            event = 1009;
            break;
        case 0x42:
            event = 1010;
            break;
        case 0x43:
            event = 1011;
            break;
        case 0x44:
            event = 1012;
            break;
        case 0x45:
            event = 1013;
            break;
        case 0x46:
            event = 1014;
            break;
        case 0x47:
            event = 1015;
            break;
        case 0x48:
            event = 1016;
            break;
        default:
            break;
        }
        return event;
    }


    private void notifyKeyPressed(final int keyCode)
    {
        if (keyStateListener != null)
        {
            // A new Handler on the main looper is made for each call, so the task runs on the main
            // thread rather than on the thread that delivered the data.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new KeyDownTask(this, keyCode));
        }
    }


    private void notifyKeyReleased(final int keyCode)
    {
        if (keyStateListener != null)
        {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new KeyUpTask(this, keyCode));
        }
    }

    private void notifyRssi(final int value)
    {
        if (rssiListener != null)
        {
            Handler handler = new Handler(context.getMainLooper());
            // Posted to the main thread like key events; battery levels use ControlUpTask behind
            // the same rssiListener gate.
            handler.post(new ControlDownTask(this, value));
        }
    }

    private void notifyBatteryLevel(final int value)
    {
        if (rssiListener != null)
        {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new ControlUpTask(this, value));
        }
    }

    public LinkedBlockingQueue<IndexedByteBuffer> getReceiveQueue()
    {
        return receiveQueue;
    }

    public void startVoiceRecognition()
    {
        VLog.debug("BluetoothVtcpRemoteDevice", "Start bluetooth voice recognition");
        // Drops chunks left over from before, returning each to the pool, so the reader only sees
        // data that follows this start.
        clearReceiveQueue();
        cancelTimeouts();
        sender.write(new byte[] { });
    }

    public void stopVoiceRecognition()
    {
        VLog.debug("BluetoothVtcpRemoteDevice", "Stop bluetooth voice recognition");
        // Restarts the 10 s voice timeout rather than cancelling it, and only while recognizing.
        cancelTimeoutIfRecognizing();
        sender.write(new byte[] { });
    }

    @Override
    public void onConnected()
    {
        sender.write(new byte[] { });
    }

    @Override
    public void onHeadsetState(int distance)
    {
        // Pack Data: header, type 4, the low two bytes of the value, two zero bytes
        ByteBuffer b = ByteBuffer.allocate(4);
        // ByteBuffer is big-endian by default, so indexes 2 and 3 are the low 16 bits with the
        // high byte first: 300 (0x012C) sends 0x01, 0x2C, and 0x10005 sends 0x00, 0x05.
        b.putInt(distance);

        byte payload[] = new byte[] {
                (byte)0xFE,
                (byte)0xEF,
                (byte)0x00,
                (byte)0x7F,
                (byte)0x04,
                (byte)b.get(2),
                (byte)b.get(3),
                (byte)0x00,
                (byte)0x00
                };
        sender.write(payload);
    }

    @Override
    public void onDisconnected()
    {
        sender.write(new byte[] { });
    }

    /**
     * Returns false when no sender exists; isConnected and supportsVoice both answer from this.
     */
    public boolean isSenderReady()
    {
        if (sender != null)
        {
            return sender.isConnected();
        }
        return false;
    }

    public ByteBufferPool getBufferPool()
    {
        return bufferPool;
    }

    private void clearReceiveQueue()
    {
        IndexedByteBuffer packet;
        do
        {
            // poll does not block, so the loop ends at the first empty read.
            packet = receiveQueue.poll();
            if (packet != null)
                bufferPool.releaseBuffer(packet);
        } while (packet != null);
    }

    private void sendPing()
    {
        sender.write(new byte[] { });
    }

    @Override
    public boolean supportsVoice()
    {
        return isSenderReady();
    }

    final void sendStop()
    {
        sender.write(new byte[] { });
    }

    /**
     * Despite its name, this restarts the voice timeout and zeroes retryCount rather than
     * cancelling anything; VoiceDataListener calls it for every received chunk.
     */
    final void cancelTimeoutIfRecognizing()
    {
        if (recognizing)
        {
            retryCount = 0;
            startVoiceTimeout();
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so each restart creates a new daemon
     * timer after cancelling both old ones, and HeartbeatTask runs 10000 ms later; being
     * synchronized with the other timer methods keeps the field swaps from interleaving.
     */
    final synchronized void startVoiceTimeout()
    {
        cancelTimer(timeoutTimer);
        cancelTimer(retryTimer);
        timeoutTimer = new Timer(true);
        timeoutTimer.schedule(new HeartbeatTask(this), 10000);
    }

    /**
     * Replaces only the retry timer; HeartbeatTimeoutTask runs after 2000 ms and the voice timeout
     * keeps running.
     */
    final synchronized void startRetryTimer()
    {
        cancelTimer(retryTimer);
        retryTimer = new Timer(true);
        retryTimer.schedule(new HeartbeatTimeoutTask(this), 2000);
    }

    /**
     * Does nothing unless recognizing.
     */
    final synchronized void cancelTimeouts()
    {
        if (recognizing)
        {
            retryCount = 0;
            cancelTimer(retryTimer);
            cancelTimer(timeoutTimer);
        }
    }

    private void cancelTimer(Timer timer)
    {
        if (timer != null)
        {
            timer.cancel();
        }
    }

    /**
     * Disconnects first; after 2000 ms ConnectionCheckTask reconnects only if the sender is still
     * not ready, and ConnectionStateListener cancels this timer once connected.
     */
    final void startReconnectTimer()
    {
        retryCount = 0;
        close();
        reconnectTimer = new Timer(true);
        reconnectTimer.schedule(new ConnectionCheckTask(this), 2000);
    }

    final void cancelReconnectTimer()
    {
        cancelTimer(reconnectTimer);
    }

    // True when the reported vtcp version is not lower than the given one
    private boolean matchesSavedAddress(String minor)
    {
        // Only the common prefix is compared, lexicographically: version "2.10" against "2.1"
        // compares "2.1" with "2.1" and passes.
        int length = Math.min(vtcpVersion.length(), minor.length());
        String address = vtcpVersion.substring(0, length);
        return (address.compareTo(minor) >= 0);
    }


    /**
     * Failing the version check requests A2DP from the connection; passing it sends a ping.
     */
    private void handleVersion()
    {
        if (!matchesSavedAddress(""))
        {
            connection.connectA2dp();
        }
        else
        {
            sendPing();
        }
        if (recognizing)
            cancelTimeoutIfRecognizing();
    }
}
