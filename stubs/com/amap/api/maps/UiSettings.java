// Stand-in for the map SDK: the map's UI switches. The compass and zoom controls are kept as set
// (nothing draws them); all gestures are on, as nothing here turns one off.
package com.amap.api.maps;

import android.os.RemoteException;

public class UiSettings {
	private boolean compassEnabled;
	private boolean zoomControlsEnabled = true;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public boolean isScrollGesturesEnabled() throws RemoteException {
		return true;
	}

	public boolean isZoomGesturesEnabled() throws RemoteException {
		return true;
	}

	public boolean isRotateGesturesEnabled() throws RemoteException {
		return true;
	}

	public boolean isTiltGesturesEnabled() throws RemoteException {
		return true;
	}
}
