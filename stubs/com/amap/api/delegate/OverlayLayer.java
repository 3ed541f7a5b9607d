// Stand-in for the map SDK: a layer drawn over the map (markers, info window); asking it to
// refresh redraws the map view.
package com.amap.api.delegate;

import android.view.View;

class OverlayLayer {
	private final View view;

	OverlayLayer(View view) {
		this.view = view;
	}

	void setRefreshNeeded(boolean refresh) {
		if (refresh) {
			view.postInvalidate();
		}
	}
}
