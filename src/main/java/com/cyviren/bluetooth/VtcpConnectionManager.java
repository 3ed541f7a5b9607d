package com.cyviren.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.cyviren.core.device.ConnectionEvents;
import com.cyviren.utils.VLog;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Manages the headset, A2DP and VTCP connections of a VTCP device.
 * Commands are processed asynchronously by a loop thread.
 */
public class VtcpConnectionManager extends BluetoothProfileManager {

    /**
     * The bonded VTCP device. It is re-read when the adapter turns on, when a VTCP device is added
     * and when the secondary service connects. It is null when none is bonded or after stop.
     */
    BluetoothDevice a2dpDevice = null;
    BluetoothVtcpSession vtcpClient = null;
    boolean vtcpConnected = false;

    /**
     * The loop reads this flag only after take() returns. Setting it alone does not wake a blocked
     * loop.
     */
    boolean exiting = false;

    BlockingQueue<Command> commandQueue = new LinkedBlockingQueue<Command>();
    private DeviceListener deviceListener = null;

    Thread loopThread = null;

    /**
     * pendingDevice is the headset to connect once the current one has disconnected.
     * PendingConnectTask retries it, and retryCount caps that at one retry. Both are reset on a
     * successful connection.
     */
    int retryCount = 0;
    BluetoothDevice pendingDevice = null;

    private ConnectionEvents listener = null;

    /**
     * Receive callback from VTCP session and notify command loop
     */
    SessionListener vtcpCallback = new VtcpCallback(this);

    private boolean a2dpConnected = false;
    private BluetoothDevice lastConnectedDevice = null;

    public VtcpConnectionManager(Context context, BluetoothVtcpSession vtcpClient){
        super(context);
        this.vtcpClient = vtcpClient;

        // The loop starts before the device lookup and start(). Any command queued meanwhile waits
        // in the queue.
        startLoop();
        a2dpDevice = findBondedDevice();
        start();
    }

    /**
     * Disconnect VTCP, clear pending commands and stop the command loop.
     */
    @Override
    public void stop() {
        // VTCP is disconnected first so the listener hears about it. Queued commands are then
        // dropped, and EXIT is added last so that a blocked take() returns and the loop ends.
        disconnectVtcp();
        exiting = true;

        // Clear queued command and exit
        synchronized(commandQueue) {
            commandQueue.clear();
        }
        enqueue(Command.EXIT);
        a2dpDevice = null;

        super.stop();
    }

    /**
     * Checks the profile against a2dpDevice only, not against any other connected device. Gives
     * false when the profile wrapper is missing.
     */
    public boolean isProfileConnected(int profile){
        boolean connected = false;
        ProfileWrapper wrapper = getProfile(profile);
        if (wrapper != null) {
            connected = wrapper.isConnected(a2dpDevice);
        }

        return connected;
    }

    /**
     * Switch to VTCP if A2DP or a headset is already connected.
     *
     * @return true if VTCP switching is possible
     */
    public boolean tryConnectVtcp() {

        boolean isConnected = false;

        // A2DP to the VTCP device or any connected headset is enough. The actual connect runs on
        // the loop about 1 second later.
        if( isProfileConnected(BluetoothProfile.A2DP) || (findConnectedDevice() != null) ) {
            postConnectVtcp();
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * Disconnect everything
     */
    public void disconnect() {
        enqueue(Command.DISCONNECT);
    }

    /**
     * Connect A2DP profile of the VTCP device
     */
    public void connectA2dp() {
        enqueue(Command.CONNECT_A2DP);
    }


    /**
     * Runs on the caller's thread, from stop() and from the loop's DISCONNECT. The listener is
     * notified even if VTCP was already down.
     */
    final void disconnectVtcp() {
        vtcpConnected = false;
        if(vtcpClient != null) {
            vtcpClient.disconnect();
        }
        notifyVtcpDisconnected();
    }


    /**
     * Register listener for connection events
     *
     * @param el listener for connection events
     */
    public void setListener(ConnectionEvents el) {
        listener = el;
    }

    /**
     * Switch to preferred headset device
     *
     */
    public boolean switchToPreferredHeadset() {

        VLog.debug("BluetoothVtcpConnectionManager", "switchHeadsetToPreferredHeadsetDevice");

        boolean switched = false;

        // Returns false only when no preferred headset is found. If a different headset is
        // connected, it is only disconnected here. The connect to pendingDevice happens later in
        // PendingConnectTask, scheduled by onDeviceDisconnected.
        pendingDevice = getPreferredHeadset();
        if (pendingDevice != null) {
            BluetoothDevice connectedDevice = findConnectedDevice();
            if (connectedDevice == null) {
                headsetProfile.connect(pendingDevice);
            }
            else {
                if (!pendingDevice.equals(connectedDevice)) {
                    headsetProfile.disconnect(connectedDevice);
                }
                else if (connectionListener != null) {
                    connectionListener.refresh();
                }
            }
            switched = true;
        }
        return switched;
    }

    /**
     *
     * Switch to specific headset device.
     *
     * @param device device to switch to
     * @return always true
     */
    public boolean switchToHeadset(BluetoothDevice device) {
        // device must not be null, because its name is read here. The switch follows the same
        // disconnect-then-connect sequence as switchToPreferredHeadset.
        VLog.debug("BluetoothVtcpConnectionManager", "switchHeadsetToDevice: " + device.getName());
        boolean switched = true;

        pendingDevice = device;
        BluetoothDevice connectedDevice = findConnectedDevice();
        if (connectedDevice == null) {
            headsetProfile.connect(pendingDevice);
        }
        else {
            if (!pendingDevice.equals(connectedDevice)) {
                VLog.debug("BluetoothVtcpConnectionManager", "Disconnect current headset: " + connectedDevice.getName());
                headsetProfile.disconnect(connectedDevice);
            }
            else if (connectionListener != null) {
                connectionListener.refresh();
            }
        }
        return switched;
    }


    public void setDeviceListener(DeviceListener l) {
        deviceListener = l;
    }

    /**
     * Post a VTCP connection if the connected headset is not the VTCP device.
     */
    private void reconnectVtcpIfMismatch() {
        BluetoothDevice current = findConnectedDevice();
        if ( current != null ) {
            // With no VTCP device known, nothing is posted.
            if ((a2dpDevice != null) && !current.equals(a2dpDevice)) {
                postConnectVtcp();
            }
        }
    }

    /**
     * Switch headset to a device other than currently connected one.
     * The switching sequence is:
     * disconnect current, wait for upto 1 sec, then connect the
     * other device.
     */
    public void switchHeadsetDevice() {
        VLog.debug("BluetoothVtcpConnectionManager", "switchHeadsetDevice");

        // Toggles between the VTCP device and the preferred headset. Nothing is switched while
        // a2dpDevice is not set.
        BluetoothDevice preferred = getPreferredHeadset();

        // Nothing to switch when the preferred headset is a VTCP device
        if (preferred != null && BluetoothVtcpRemoteDevice.isVtcpDevice(preferred)) {
            return;
        }

        BluetoothDevice currentConnected = findConnectedDevice();
        // Recorded only while it is still unset. onDeviceConnected updates it afterwards.
        if (lastConnectedDevice == null) {
            lastConnectedDevice = currentConnected;
        }

        pendingDevice = a2dpDevice;
        if (a2dpDevice != null && a2dpDevice.equals(currentConnected)) {
            pendingDevice = getPreferredHeadset();
        }

        if (pendingDevice != null) {
            if (currentConnected == null) {
                headsetProfile.connect(pendingDevice);
            }
            else {
                headsetProfile.disconnect(currentConnected);
            }
        }
    }

    final BluetoothDevice getPreferredDevice() {
        // Falls back to the VTCP device when no preferred headset is found.
        BluetoothDevice preferredDevice = getPreferredHeadset();
        if (preferredDevice == null) {
            preferredDevice = a2dpDevice;
        }

        return preferredDevice;
    }

    final BluetoothDevice getPreferredHeadset() {
        SharedPreferences savedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String address = savedPrefs.getString("preferred_headset_device", "");
        return findDeviceByName(address);
    }

    /**
     * Returns the first bonded VTCP device in the adapter's iteration order. Returns null when
     * there is no adapter or no such device.
     */
    public BluetoothDevice findBondedDevice() {
        BluetoothDevice foundDevice = null;

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null){

            Iterator<BluetoothDevice> bondedDevices = adapter.getBondedDevices().iterator();
            while(bondedDevices.hasNext()){
                BluetoothDevice device = bondedDevices.next();
                if (BluetoothVtcpRemoteDevice.isVtcpDevice(device)) {
                    foundDevice = device;
                    break;
                }
            }
        }

        return foundDevice;
    }


    /**
     * Invoking A2DP profile to connect with remote device.
     */
    final void connectA2dpProfile(){
        VLog.debug("BluetoothVtcpConnectionManager", "Connect A2DP profile");
        a2dpProfile.connect(a2dpDevice);
    }

    /**
     * Start command loop
     */
    private void startLoop() {
        loopThread = new Thread(new CommandLoop(this));
        loopThread.start();
    }

    /**
     * Push command for asynchronous execution
     *
     * @param command command sent to loop thread
     */
    void enqueue(Command command) {
        // The queue is unbounded, so add never blocks. Any thread may call this.
        commandQueue.add(command);
    }


    /**
     * Save last connected vtcp device
     */
    final void saveVtcpDevice() {

        // Save address to preferences after connected
        if (a2dpDevice != null && a2dpDevice.getAddress() != null) {
            String address = a2dpDevice.getAddress();
            VLog.debug("BluetoothVtcpConnectionManager", "vtcp device: " + address);
            SharedPreferences savedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor edtPrefs = savedPrefs.edit();
            edtPrefs.putString("vtcp_device_address", a2dpDevice.getAddress());
            edtPrefs.commit();
        }

        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * Notify listener that VTCP is disconnected
     */
    final void notifyVtcpDisconnected() {
        vtcpConnected = false;
        if (listener != null) {
            listener.onDisconnected();
        }
    }


    /**
     * Same names as HeadsetConnectionBase.isKnownName, so keep the two lists in step.
     */
    private boolean isKnownHeadset(BluetoothDevice device) {
        return device != null && device.getName() != null
        && (device.getName().equalsIgnoreCase("VIS1001") || device.getName().equalsIgnoreCase("xiaov01")) ;
    }



    @Override
    protected void addDevice(BluetoothDevice device) {
        super.addDevice(device);

        if (BluetoothVtcpRemoteDevice.isVtcpDevice(device)) {

            // A newly added VTCP device replaces the current a2dpDevice.
            a2dpDevice = device;

            BluetoothDevice connectedDevice = findConnectedDevice();
            if (connectedDevice != null && !device.equals(connectedDevice)) {
                reconnectVtcpIfMismatch();
            }
        } else {
            if (acceptsDevice(device) && isKnownHeadset(device)) {
                 // Switches to the known headset after 2 seconds. ConnectDeviceTask skips the
                 // switch if that headset is connected by then.
                 new Handler(context.getMainLooper()).postDelayed(new ConnectDeviceTask(this, device), 2000);
            }
        }
    }

    @Override
    protected void onAdapterStateChanged(int bluetoothState) {
        super.onAdapterStateChanged(bluetoothState);

        // Both off states disconnect VTCP. Only STATE_OFF also clears a2dpConnected.
        if (bluetoothState == BluetoothAdapter.STATE_OFF) {
            VLog.debug("BluetoothVtcpConnectionManager", "Bluetooth is off");
            enqueue(Command.DISCONNECT);
            a2dpConnected = false;
        }
        else if (bluetoothState == BluetoothAdapter.STATE_TURNING_OFF) {
            VLog.debug("BluetoothVtcpConnectionManager", "Bluetooth is truning off");
            enqueue(Command.DISCONNECT);
        }
        else if (bluetoothState == BluetoothAdapter.STATE_ON) {
            VLog.debug("BluetoothVtcpConnectionManager", "Bluetooth is on");
            // May set a2dpDevice to null if no VTCP device is bonded.
            a2dpDevice = findBondedDevice();
        }
    }

    @Override
    protected void onHeadsetServiceConnected() {
        super.onHeadsetServiceConnected();

        BluetoothDevice device = findConnectedDevice();
        if (device != null) {
            // A connected headset restarts the retry budget.
            retryCount = 0;

            // check if the device is Known headset, if not, connect preferred head-set device
            if (!isKnownHeadset(device) && getPreferredHeadset() != null) {
                switchToPreferredHeadset();
            }
        }
    }


    @Override
    protected void onDeviceConnected(BluetoothDevice device) {
        super.onDeviceConnected(device);

        retryCount = 0;

        // Notify about non-VTCP devices, and about a VTCP device only when
        // a switch is pending and it differs from the last connected device.
        boolean notifyDeviceConnected = isProfileConnected(BluetoothProfile.A2DP)
                                        && (deviceListener != null)
                                        && (!BluetoothVtcpRemoteDevice.isVtcpDevice(device)
                                        || (pendingDevice != null
                                        && lastConnectedDevice != null
                                        && !device.equals(lastConnectedDevice)));

        if (notifyDeviceConnected) {
            deviceListener.onDevice(device);
        }
        // Updated only after the notify decision, because the condition above reads both fields.
        lastConnectedDevice = device;
        pendingDevice = null;

        // Notify UI to refresh after connection state change
        if (connectionListener != null) {
            connectionListener.refresh();
        }

        if (BluetoothVtcpRemoteDevice.isVtcpDevice(device)) {
            postConnectVtcp();
        }
    }

    @Override
    protected void onDeviceDisconnected(BluetoothDevice device) {
        super.onDeviceDisconnected(device);
        // Retry pending or preferred device connection after 1 second
        new Handler(context.getMainLooper()).postDelayed(new PendingConnectTask(this, device), 1000);
    }

    @Override
    protected void onSecondaryServiceConnected() {
        super.onSecondaryServiceConnected();

        // After 2 seconds, A2dpConnectedTask re-reads the bonded VTCP device and tries VTCP if a
        // headset is connected.
        new Handler(context.getMainLooper()).postDelayed(new A2dpConnectedTask(this), 2000);
    }

    final void postConnectVtcp() {
        // Delay VTCP connection by 1 second
        new Handler(context.getMainLooper()).postDelayed(new ConnectVtcpTask(this), 1000);
    }



    @Override
    protected void onDeviceAclConnected(BluetoothDevice device) {
        super.onDeviceAclConnected(device);

        // Connect to VTCP 1 sec after ACL is connected
        a2dpConnected = true;
        if (BluetoothVtcpRemoteDevice.isVtcpDevice(device)) {
            postConnectVtcp();
        }
    }


    @Override
    protected void onDeviceAclDisconnected(BluetoothDevice device) {
        super.onDeviceAclDisconnected(device);

        a2dpConnected = false;
        if (BluetoothVtcpRemoteDevice.isVtcpDevice(device)) {
            // Check both A2DP and headset profiles after 1 second
            new Handler(context.getMainLooper()).postDelayed(new A2dpDisconnectedTask(this, device), 1000);
        }
    }

    public boolean isA2dpConnected() {
        return this.a2dpConnected;
    }

    /**
     * Mark a2dp connected state.
     */
    public void setA2dpConnected(boolean connected) {
        this.a2dpConnected = connected;
    }
}
