// Stand-in for the map SDK: the navigation view's options, kept as set.
package com.amap.api.navi;

public class AMapNaviViewOptions {
	private boolean settingMenuEnabled;
	private boolean reCalculateRouteForYaw = true;
	private boolean reCalculateRouteForTrafficJam;
	private boolean trafficInfoUpdateEnabled;
	private boolean cameraInfoUpdateEnabled;
	private boolean screenAlwaysBright;
	private boolean monitorCameraEnabled;

	public void setSettingMenuEnabled(boolean enabled) {
		settingMenuEnabled = enabled;
	}

	public void setReCalculateRouteForYaw(boolean enabled) {
		reCalculateRouteForYaw = enabled;
	}

	public void setReCalculateRouteForTrafficJam(boolean enabled) {
		reCalculateRouteForTrafficJam = enabled;
	}

	public void setTrafficInfoUpdateEnabled(boolean enabled) {
		trafficInfoUpdateEnabled = enabled;
	}

	public void setCameraInfoUpdateEnabled(boolean enabled) {
		cameraInfoUpdateEnabled = enabled;
	}

	public void setScreenAlwaysBright(boolean enabled) {
		screenAlwaysBright = enabled;
	}

	public void setMonitorCameraEnabled(boolean enabled) {
		monitorCameraEnabled = enabled;
	}

	public boolean isReCalculateRouteForYaw() {
		return reCalculateRouteForYaw;
	}

	public boolean isScreenAlwaysBright() {
		return screenAlwaysBright;
	}
}
