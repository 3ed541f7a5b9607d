/*
 * Runnable that shows a marker's info window through the tap listener's delegate, reporting and
 * printing any throwable so none escapes run.
 */
package com.amap.api.delegate;

import com.amap.api.delegate.support.ErrorReporter;

class InfoWindowRunnable implements Runnable{
	final MarkerDelegate marker;
	final TapGestureListener listener;
	InfoWindowRunnable(TapGestureListener tap,MarkerDelegate marker){
		this.marker = marker;
		this.listener = tap;
	}
	@Override
	public void run() {
		try {
			listener.delegate.showInfoWindow(marker);
		} catch (final Throwable e) {
			ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onSingleTapUp showInfoWindow");
			e.printStackTrace();
		}
	}
	
}
