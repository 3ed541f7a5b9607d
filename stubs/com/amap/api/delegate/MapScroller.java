// Stand-in for the map SDK: the scroller that carries a fling; mode 1 while it flings.
package com.amap.api.delegate;

import android.content.Context;
import android.widget.Scroller;

class MapScroller extends Scroller {
	private int mode;

	MapScroller(Context context) {
		super(context);
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
		mode = 1;
		super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	int getMode() {
		return mode;
	}
}
