/*
 * Receives navigation-view callbacks for an AmapNaviSdkActivity: cancel and back clicks both log
 * and call reset() on the activity's navigation module, while every other callback is left empty.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.navi.AMapNaviViewListener;
import com.cyviren.utils.VLog;

class AmapNaviListener implements AMapNaviViewListener {
	/**
	 * Kept to reach the activity's package-private naviModule, which is read again on each
	 * callback rather than cached.
	 */
	final AmapNaviSdkActivity activity;
	
	AmapNaviListener(AmapNaviSdkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNaviSetting() {
	}

	@Override
	public void onNaviCancel() {
		VLog.debug("AmapNaviSdkActivity", "onNaviCancel");
		activity.naviModule.reset();
	}

	@Override
	public void onNaviMapMode(int mode) {
	}

	@Override
	public void onNaviTurnClick() {
	}

	@Override
	public void onNextRoadClick() {
	}

	@Override
	public void onScanViewButtonClick() {
	}
	
	@Override
	public void onLockMap(boolean locked) {
		
	}
	
	@Override
	public boolean onNaviBackClick() {
		VLog.debug("AmapNaviSdkActivity", "onNaviBackClick");
		activity.naviModule.reset();
		return true;
	}
}
