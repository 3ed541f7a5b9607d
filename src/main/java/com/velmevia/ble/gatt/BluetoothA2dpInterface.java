package com.velmevia.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import com.velmevia.ble.client.BleDeviceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * BLE client for one remote at a time: scans for devices, connects over GATT, discovers the
 * services and turns characteristic notifications into callbacks. Every callback reaches the
 * listener on the main thread.
 */
public class BluetoothA2dpInterface {

    /** Client characteristic configuration descriptor, written to switch notifications on. */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler handler;

    private volatile BleDeviceCallback listener = null;
    private volatile BluetoothGatt gatt = null;
    private volatile boolean connected = false;
    private boolean scanning = false;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleDeviceCallback l = listener;
                    if (l != null) {
                        l.onDeviceFound(device);
                    }
                }
            });
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Events of a connection that was let go in the meantime are dropped.
            if (g != gatt) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                g.discoverServices();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BleDeviceCallback l = listener;
                        if (l != null) {
                            l.onConnected();
                        }
                    }
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                final boolean wasConnected = connected;
                connected = false;
                gatt = null;
                g.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BleDeviceCallback l = listener;
                        if (l != null) {
                            if (wasConnected) {
                                l.onDisconnected();
                            } else {
                                l.onConnectFailed();
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (g != gatt || status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            final String address = g.getDevice().getAddress();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleDeviceCallback l = listener;
                    if (l != null) {
                        l.onAddressReported(address);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (g != gatt) {
                return;
            }
            final String uuid = characteristic.getUuid().toString();
            byte[] value = characteristic.getValue();
            final byte[] data = value != null ? value.clone() : new byte[0];
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleDeviceCallback l = listener;
                    if (l != null) {
                        l.onDataReceived(uuid, data);
                    }
                }
            });
        }
    };

    public BluetoothA2dpInterface(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
    }

    public void setListener(BleDeviceCallback listener) {
        this.listener = listener;
    }

    /**
     * Stops scanning, drops the connection and forgets the listener.
     */
    public void close() {
        stopScan();
        disconnect();
        listener = null;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The device of the link that is up, or null.
     */
    public BluetoothDevice getConnectedDevice() {
        BluetoothGatt current = gatt;
        return (connected && current != null) ? current.getDevice() : null;
    }

    /**
     * Scans until stopScan(); each device seen goes to onDeviceFound. Nothing happens while the
     * adapter is off.
     */
    public synchronized void startScan() {
        BluetoothAdapter adapter = getAdapter();
        if (scanning || adapter == null || !adapter.isEnabled()) {
            return;
        }
        scanning = adapter.startLeScan(scanCallback);
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
    }

    /**
     * Connects to the device, dropping any earlier connection. onConnected follows when the link
     * is up, then onAddressReported when its services are known; onConnectFailed if it fails.
     */
    public void connect(BluetoothDevice device) {
        disconnect();
        gatt = device.connectGatt(context, false, gattCallback);
    }

    /**
     * Drops the connection without a callback.
     */
    public void disconnect() {
        BluetoothGatt current = gatt;
        gatt = null;
        connected = false;
        if (current != null) {
            current.disconnect();
            current.close();
        }
    }

    /**
     * The discovered service with this UUID (every discovered service when the UUID is null) of the
     * connected device at this address, or null.
     */
    public ProfileHolder getService(UUID serviceUuid, String address) {
        BluetoothGatt current = gatt;
        if (current == null || address == null || !address.equalsIgnoreCase(current.getDevice().getAddress())) {
            return null;
        }
        List<BluetoothGattService> services = new ArrayList<BluetoothGattService>();
        if (serviceUuid != null) {
            BluetoothGattService service = current.getService(serviceUuid);
            if (service != null) {
                services.add(service);
            }
        } else {
            services.addAll(current.getServices());
        }
        return services.isEmpty() ? null : new ProfileHolder(services);
    }

    /**
     * The first characteristic with this UUID in the list, or null.
     */
    public BaseActivity findCharacteristic(UUID uuid, List<BaseActivity> characteristics) {
        if (characteristics != null) {
            for (BaseActivity characteristic : characteristics) {
                if (characteristic.characteristic.getUuid().equals(uuid)) {
                    return characteristic;
                }
            }
        }
        return null;
    }

    /**
     * Switches notifications of the characteristic on, locally and on the device.
     */
    public void enableNotification(BaseActivity characteristic) {
        BluetoothGatt current = gatt;
        if (current == null || characteristic == null) {
            return;
        }
        current.setCharacteristicNotification(characteristic.characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            current.writeDescriptor(descriptor);
        }
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }
}
