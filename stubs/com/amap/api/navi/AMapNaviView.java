// Stand-in for the map SDK: the navigation view. An Android view that keeps its options (screen kept
// on, recalculation on leaving the route passed to AMapNavi) and its listener, and offers the exit
// button (onNaviCancel). It draws no map.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AMapNaviView extends FrameLayout {
	private AMapNaviViewOptions options = new AMapNaviViewOptions();
	private AMapNaviViewListener listener;

	public AMapNaviView(Context context) {
		this(context, null);
	}

	public AMapNaviView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AMapNaviView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TextView exit = new TextView(context);
		exit.setText("退出导航");
		exit.setPadding(24, 24, 24, 24);
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onNaviCancel();
				}
			}
		});
		addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.LEFT));
	}

	public void setViewOptions(AMapNaviViewOptions options) {
		this.options = options;
		setKeepScreenOn(options.isScreenAlwaysBright());
		AMapNavi.getInstance(getContext()).reCalculateRouteForYaw = options.isReCalculateRouteForYaw();
	}

	public AMapNaviViewOptions getViewOptions() {
		return options;
	}

	public void setAMapNaviViewListener(AMapNaviViewListener listener) {
		this.listener = listener;
	}

	/** There is no renderer to set up, pause, save or release. */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}
}
