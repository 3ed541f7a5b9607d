package com.cyviren.carspirit.common.device;

import com.cyviren.core.device.NavigationAdapter;

/**
 * A remote device adapted for the DeviceController: the initializer's findDevice supplies one
 * (or none), and the controller passes the inputs it is given on to it.
 */
public interface DeviceAdapter extends NavigationAdapter {
}
