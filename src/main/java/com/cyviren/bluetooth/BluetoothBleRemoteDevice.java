/*
 * Turns key packets from a BLE remote into app key codes. start registers a receiver for adapter
 * state changes and attaches a discovery listener to the GATT connection. connectIfMatched picks a
 * scanned device with a listed name and a fitting saved address, saves that address and posts
 * timeoutTask. onDataReceived filters by characteristic UUID, parsePacket checks the three-byte
 * header, and mapKeyCode converts the fourth byte before dispatchKey. The connect, retry and reset
 * paths share the main-looper handler, the retry counter, the connecting flag and the saved
 * address.
 */
package com.cyviren.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.cyviren.utils.VLog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BluetoothBleRemoteDevice extends HeadsetConnectionBase {
    protected com.velmevia.ble.gatt.BluetoothA2dpInterface connection;
    static String TAG = "BluetoothBleRemoteDevice";
    /**
     * Only notifications reported with this UUID are parsed; all others are ignored in
     * onDataReceived.
     */
    private static final String SPP_RX_CHARACTERISTIC_UUID = "d9aeedde-703b-4c5b-bfdb-30633777459d";

    /**
     * A valid key packet starts with these three bytes in this order; the byte after them carries
     * the key.
     */
    private static final byte VKEY_HEADER_FIRST = (byte)0xFE;
    private static final byte VKEY_HEADER_SECOND = (byte)0xEF;
    private static final byte VKEY_HEADER_THIRD = (byte)0x01;

    /**
     * Counts scheduleRetry calls since the last resetRetryCount and chooses between the short and
     * long retry delays.
     */
    private int retryCount = 0;
    private Handler handler = null;
    protected com.velmevia.ble.gatt.BaseActivity characteristic;
    protected com.velmevia.ble.gatt.ProfileHolder service;
    BluetoothDevice bluetoothDevice = null;
    /**
     * Set once a matching device is chosen, so later scan results are ignored until resetState
     * clears it.
     */
    private boolean connecting = false;
    private com.velmevia.ble.gatt.AddressStore addressStore;
    private boolean receiverRegistered = false;
    /**
     * When true, resetConnection sends no onDisconnected and stopAutoConnect starts a scan.
     */
    private boolean autoConnect = false;

    protected ArrayList<String> deviceNames;

    private StringCallback dataListener = null;
    private final BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    private Runnable retryTask = new ConnectedNotifier(this);
    private Runnable timeoutTask = new DeviceAddressNotifier(this);

    public BluetoothBleRemoteDevice(Context context) {
        super(context);
        // Retry and timeout tasks are posted to this main-looper handler, so they run on the UI
        // thread.
        handler = new Handler(context.getMainLooper());
        connection = new com.velmevia.ble.gatt.BluetoothA2dpInterface(context);
        addressStore = new com.velmevia.ble.gatt.AddressStore(context);
        initDeviceNames();
    }

    @Override
    public boolean supportsVoice() {
        return false;
    }


    @Override public void start() {
        // listen for bluetooth adapter state changes
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (connection != null)
            connection.setListener(new DiscoveryListener(this));
        context.registerReceiver(stateReceiver, filter);
        receiverRegistered = true;
    }

    /** STOP THE DEVICE */
    @Override public void release() {
        super.release();
        // After release the connection is null; isConnected and resetState check for that and stay
        // callable.
        connection.close();
        connection = null;
        if (receiverRegistered) {
            context.unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Starts a scan through stopAutoConnect when auto-connect is on; returns true whether or not a
     * scan started.
     */
    @Override public boolean connect() {
        stopAutoConnect();

        return true;
    }

    @Override public void close() {
        // Stops scanning, disconnects and cancels pending tasks before the state listener is told.
        resetState();
        if (stateListener != null)
            stateListener.onDisconnected();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onHeadsetState(int state) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override public boolean isConnected() {
        return connection != null ? connection.isConnected() : false;
    }

    protected void initDeviceNames() {
        deviceNames = new ArrayList<String>();
        deviceNames.add("youkong");
        deviceNames.add("youkong01");
        deviceNames.add("youkong02");
        deviceNames.add("V-Smart");
        deviceNames.add("vkey01");

    }

    protected boolean isTargetDeviceConnected() {
        BluetoothDevice dev = connection.getConnectedDevice();
        if (dev == null)
            return false;
        // A connected device with an unlisted name counts as not connected.
        return isKnownName(dev.getName());
    }

    private boolean isKnownName(String deviceName) {
        // Case is ignored, so "VKEY01" matches; a null name matches nothing because
        // equalsIgnoreCase returns false for null.
        for (String name : deviceNames) {
            if (name.equalsIgnoreCase(deviceName))
                return true;
        }
        return false;
    }

    private int mapKeyCode(int orgCode) {
        int keyCode = 0;

        VLog.debug(TAG, "key received: " + String.format("0x%2s", Integer.toHexString(orgCode)));

        String deviceName = connection.getConnectedDevice().getName();
        // Key bytes from an unlisted device yield 0.
        if (!isKnownName(deviceName))
            return keyCode;

        // map the key code sent by the device to the app's key code
        switch (orgCode) {
            // 0x01 to 0x08 map to 1001 to 1008, and 0x41 to 0x48 to 1009 to 1016; a key byte of
            // 0x43 gives 1011. The byte casts leave these values unchanged because all are below
            // 0x80; any other code gives 0.
            case 0x01:
                keyCode = 1001;
                break;
            case 0x02:
                keyCode = 1002;
                break;
            case 0x03:
                keyCode = 1003;
                break;
            case 0x04:
                keyCode = 1004;
                break;
            case 0x05:
                keyCode = 1005;
                break;
            case 0x06:
                keyCode = 1006;
                break;
            case 0x07:
                keyCode = 1007;
                break;
            case 0x08:
                keyCode = 1008;
                break;
            case (byte)0x41:
                keyCode = 1009;
                break;
            case (byte)0x42:
                keyCode = 1010;
                break;
            case (byte)0x43:
                keyCode = 1011;
                break;
            case (byte)0x44:
                keyCode = 1012;
                break;
            case (byte)0x45:
                keyCode = 1013;
                break;
            case (byte)0x46:
                keyCode = 1014;
                break;
            case (byte)0x47:
                keyCode = 1015;
                break;
            case (byte)0x48:
                keyCode = 1016;
                break;
        }
    return keyCode;
    }

    void connectIfMatched(BluetoothDevice dev) {
        // Further matches are ignored while one connection attempt is in progress.
        if (connecting)
            return;

        if (isMatchingDevice(dev)) {
            connecting = true;
            setDevice(dev);
            // Scanning stops once a device is chosen, and timeoutTask is posted 30 ms later.
            connection.stopScan();
            postTimeout(30);
        }
    }

    //remember the device and save its address
    private void setDevice(BluetoothDevice dev) {
        bluetoothDevice = dev;
        // Saving the address makes later scans accept only this device.
        writeAddress(bluetoothDevice.getAddress());
    }
    private boolean isMatchingDevice(BluetoothDevice dev) {
        String address = getDeviceAddress();
        // An empty saved address accepts any address; otherwise the addresses must match ignoring
        // case. Either way the name must also be listed, so a device at the saved address with an
        // unlisted name is rejected.
        boolean connectable = address.isEmpty() || dev.getAddress().equalsIgnoreCase(address);
        if (connectable)
            connectable = isKnownName(dev.getName());
        return connectable;
    }

    private void postTimeout(int delay) {
        // postDelayed takes milliseconds.
        handler.postDelayed(timeoutTask, delay);
    }

    private void resetState() {
        if (connection != null) {
            connection.stopScan();
            connection.disconnect();
        }
        connecting = false;
        bluetoothDevice = null;
        // Removing both callbacks keeps a stale timeout or retry from firing after the reset.
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(retryTask);
    }

    public void scheduleRetry() {
        // The post-increment compares the old count: the first eleven calls (count 0 to 10) wait
        // 100 ms, and the twelfth and later wait 10000 ms until resetRetryCount.
        int delay = retryCount++ <= 10 ? 100 : 10000;
        handler.postDelayed(retryTask, delay);
    }

    protected void matchesSavedAddress(String assignedAddress) {
        // Looks up the GATT service for the given address, finds the characteristic among its
        // characteristics and enables notifications on it.
        service = connection.getService(com.velmevia.ble.gatt.GattUuids.SERVICE, assignedAddress);
        if (service != null && connection != null) {
            List<com.velmevia.ble.gatt.BaseActivity> chars = service.getCharacteristics();
            characteristic = connection.findCharacteristic(com.velmevia.ble.gatt.GattUuids.CHARACTERISTIC, chars);
            connection.enableNotification(characteristic);
        }
    }

    protected void onDataReceived(String serviceUUID, byte[] data) {
        if (isTargetDeviceConnected()
                && SPP_RX_CHARACTERISTIC_UUID
                .equalsIgnoreCase(serviceUUID)) {
            // The parsePacket result is dropped, so a packet with a bad header is silently
            // ignored.
            parsePacket(data);
        }
    }
    protected boolean parsePacket(byte[] packet) {
        boolean ok = false;

        // The packet must hold at least four bytes: three header bytes and the key at index 3.
        // Example: FE EF 01 02 dispatches 1002.
        if (isValidHeader(packet)) {
            dispatchKey(mapKeyCode(packet[3])); // key code
            ok = true;
        }
        return ok;
    }

    protected boolean isValidHeader(byte[] packet) {
        return packet[0] == VKEY_HEADER_FIRST
                && packet[1] == VKEY_HEADER_SECOND
                && packet[2] == VKEY_HEADER_THIRD;
    }

    public void disconnect() {
        // clear the saved address
        writeAddress("");
        resetConnection();
    }

    final void resetRetryCount() {
        retryCount = 0; // reset
    }

    private void writeAddress(String address) {
        if (addressStore != null) {
            addressStore.saveAddress(address);
            // Every saved address, an empty one included, is also passed to the data listener.
            notifyDataListener(address);
        }
    }

    private void notifyDataListener(String addr) {
        if (dataListener != null) {
            dataListener.accept(addr);
        }
    }

    final void stopAutoConnect() {
        // Starts a scan only when auto-connect is enabled and the connection has not been
        // released.
        if (autoConnect && connection != null)
            connection.startScan();
    }


    public void setAutoConnect(boolean autoConnect)
    {
        this.autoConnect = autoConnect;
        // Turns the adapter on when enabling, then resets the connection: state, retry count and,
        // with auto-connect on, a new scan.
        enableBluetooth(autoConnect);
        resetConnection();
    }

    public void updateAutoConnect(boolean enabled)
    {
        autoConnect = enabled;
        // Unlike setAutoConnect, this leaves the current connection and retry state untouched.
        enableBluetooth(autoConnect);
    }

    private void enableBluetooth(boolean enabled)
    {
        // Only switches the adapter on; disabling auto-connect never turns Bluetooth off.
        if (enabled) {

            BluetoothAdapter adapter = ((BluetoothManager) context
                    .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (adapter != null && !adapter.isEnabled()) {
                adapter.enable();
            }
        }
    }

    private void resetConnection() {
        resetState();
        resetRetryCount();
        stopAutoConnect();
        // With auto-connect on no onDisconnected is sent; the state listener hears of the reset
        // only when auto-connect is off.
        if (stateListener != null && !autoConnect)
            stateListener.onDisconnected();
    }

    public String getDeviceAddress()
    {
        // Returns an empty string when no store exists, which isMatchingDevice treats as any
        // address.
        return addressStore != null ? addressStore.getAddress() : "";
    }

    public void setStateListener(StringCallback listener)
    {
        // Sets dataListener, which receives each address passed to writeAddress; the inherited
        // stateListener is left as it is.
        dataListener = listener;
    }

}
