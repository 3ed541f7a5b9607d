/*
 * Timer task that requests a render on each tick, skipping it only when render-on-demand is set,
 * the map is still, tiles are loaded and markers are drawing.
 */
package com.amap.api.delegate;

import java.util.TimerTask;

/**
 * 渲染时间定时器。
 */
class RenderTask extends TimerTask {
	final MapDelegate delegate;
	MapDelegate glView;
	 public RenderTask(final MapDelegate delegate,final MapDelegate glview) {
		super();
		this.delegate = delegate;
		glView = glview;
	}

	@Override
	public  void run() {
		if (delegate.renderOnDemand
				&& !delegate.isMapMoving
				&& delegate.tileManager.isLoadFinished()) {
			if (!delegate.markerOverlay.isDrawing()) {
				glView.requestRender();
			}
		} else {
			glView.requestRender();
		}
	}
}
