package com.velmevia.ble.gatt;

import java.util.UUID;

/**
 * UUIDs of the BLE remote's GATT profile.
 */
public final class GattUuids {

    /**
     * The service that carries the key characteristic. Its UUID is written nowhere in this
     * project, so it is null, which BluetoothA2dpInterface.getService takes as every discovered
     * service of the device.
     */
    public static final UUID SERVICE = null;

    /**
     * The characteristic on which the remote notifies its key packets.
     */
    public static final UUID CHARACTERISTIC = UUID.fromString("d9aeedde-703b-4c5b-bfdb-30633777459d");

    private GattUuids() {
    }
}
