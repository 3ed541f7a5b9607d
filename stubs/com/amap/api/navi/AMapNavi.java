// Stand-in for the map SDK: the navigator. calculateDriveRoute computes a DriveRoute between the
// given points (no server). startNavi in emulator mode drives along it on the main thread's handler,
// one step a second at the emulator speed; in GPS mode it follows the GPS stand-in's positions
// (com.amap.api.standin.Gps), recalculating when more than 100 m off the route. Both report the
// position, the distance left (NaviInfo), spoken guidance and the arrival. Traffic is unknown
// (status 0): there is no traffic service. Every callback is made on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.standin.Gps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
	public static final int GPSNaviMode = 1;
	public static final int EmulatorNaviMode = 2;

	public static final int NoneDetectedMode = 0;
	public static final int CameraAndSpecialRoadDetectedMode = 3;

	public static final int DrivingDefault = 0;
	public static final int DrivingSaveMoney = 1;
	public static final int DrivingShortDistance = 2;
	public static final int DrivingNoExpressways = 3;
	public static final int DrivingFastestTime = 4;
	public static final int DrivingAvoidCongestion = 5;

	/** Route calculation error codes: start point or end point missing. */
	private static final int ERROR_START_POINT = 3;
	private static final int ERROR_END_POINT = 6;
	private static final int YAW_DISTANCE = 100;
	private static final int ARRIVAL_DISTANCE = 30;
	/** Guidance for the next turn is spoken this many metres before it. */
	private static final int TURN_NOTICE = 200;
	private static final long EMULATOR_STEP_MS = 1000;

	private static AMapNavi instance;

	private interface Event {
		void send(AMapNaviListener listener);
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<AMapNaviListener>();
	private final Gps.Listener gpsListener = new Gps.Listener() {
		@Override
		public void onPosition(double lat, double lng) {
			onGpsPosition(lat, lng);
		}
	};
	private final Runnable emulatorStep = new Runnable() {
		@Override
		public void run() {
			emulate();
		}
	};

	/** Set from the navigation view's options. */
	boolean reCalculateRouteForYaw = true;
	private boolean gpsStarted;
	private int detectedMode;
	private int connectionTimeout;
	private int soTimeout;
	private int emulatorSpeed = 60;

	private NaviLatLng startPoint;
	private List<NaviLatLng> endPoints;
	private List<NaviLatLng> wayPoints;
	private int strategy;
	private DriveRoute route;

	/** 0 while not navigating, else GPSNaviMode or EmulatorNaviMode. */
	private int naviMode;
	private boolean paused;
	private double travelled;
	private int announcedSection;
	private boolean turnAnnounced;

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null) {
			instance = new AMapNavi();
		}
		return instance;
	}

	public void setAMapNaviListener(AMapNaviListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	/** Kept only: the stand-in has no camera or special-road data. */
	public void setDetectedMode(int mode) {
		detectedMode = mode;
	}

	/** Kept only: the stand-in calculates routes without a server. */
	public void setConnectionTimeout(int timeout) {
		connectionTimeout = timeout;
	}

	/**
	 * Only stored as well: no socket is ever opened.
	 */
	public void setSoTimeout(int timeout) {
		soTimeout = timeout;
	}

	public boolean startGPS() {
		gpsStarted = true;
		Gps.addListener(gpsListener);
		return true;
	}

	public boolean stopGPS() {
		gpsStarted = false;
		Gps.removeListener(gpsListener);
		return true;
	}

	public void setEmulatorNaviSpeed(int kmPerHour) {
		emulatorSpeed = kmPerHour;
	}

	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
			int strategy) {
		NaviLatLng start = from != null && !from.isEmpty() ? from.get(0) : currentPosition();
		if (start == null || to == null || to.isEmpty()) {
			final int error = start == null ? ERROR_START_POINT : ERROR_END_POINT;
			emit(new Event() {
				@Override
				public void send(AMapNaviListener listener) {
					listener.onCalculateRouteFailure(error);
				}
			});
			return false;
		}
		this.startPoint = start;
		this.endPoints = new ArrayList<NaviLatLng>(to);
		this.wayPoints = wayPoints != null ? new ArrayList<NaviLatLng>(wayPoints) : new ArrayList<NaviLatLng>();
		calculate(start, strategy);
		return true;
	}

	/** Calculates the route again, from where the car is now, to the same destination. */
	public boolean reCalculateRoute(int strategy) {
		if (endPoints == null) {
			return false;
		}
		calculate(currentPosition(), strategy);
		return true;
	}

	public boolean startNavi(int mode) {
		if (route == null) {
			return false;
		}
		mainHandler.removeCallbacks(emulatorStep);
		naviMode = mode;
		paused = false;
		travelled = 0;
		announcedSection = -1;
		turnAnnounced = false;
		final int type = mode;
		emit(new Event() {
			@Override
			public void send(AMapNaviListener listener) {
				listener.onStartNavi(type);
			}
		});
		speak("开始导航，全程" + route.length() + "米");
		if (mode == EmulatorNaviMode) {
			progress(route.positionAt(0));
			mainHandler.postDelayed(emulatorStep, EMULATOR_STEP_MS);
		} else if (Gps.hasFix()) {
			onGpsPosition(Gps.getLatitude(), Gps.getLongitude());
		}
		return true;
	}

	public void pauseNavi() {
		paused = true;
		mainHandler.removeCallbacks(emulatorStep);
	}

	public void resumeNavi() {
		if (paused) {
			paused = false;
			if (naviMode == EmulatorNaviMode) {
				mainHandler.postDelayed(emulatorStep, EMULATOR_STEP_MS);
			}
		}
	}

	public void stopNavi() {
		naviMode = 0;
		paused = false;
		mainHandler.removeCallbacks(emulatorStep);
	}

	public AMapNaviPath getNaviPath() {
		return route != null ? route.path : null;
	}

	public List<AMapNaviGuide> getNaviGuideList() {
		return route != null ? route.guides : new ArrayList<AMapNaviGuide>();
	}

	/** One status per guide section overlapping [start, start + distance], cut to that range. */
	public List<AMapTrafficStatus> getTrafficStatuses(int start, int distance) {
		List<AMapTrafficStatus> statuses = new ArrayList<AMapTrafficStatus>();
		if (route != null) {
			for (int i = 0; i < route.guides.size(); i++) {
				int from = Math.max(start, route.offsets.get(i));
				int to = Math.min(start + distance, route.offsets.get(i + 1));
				if (to > from) {
					statuses.add(new AMapTrafficStatus(0, to - from));
				}
			}
		}
		return statuses;
	}

	// ---------------------------------------------------------------------------------------------

	private void calculate(NaviLatLng start, int strategy) {
		mainHandler.removeCallbacks(emulatorStep);
		naviMode = 0;
		this.strategy = strategy;
		List<NaviLatLng> stops = new ArrayList<NaviLatLng>();
		stops.add(start);
		stops.addAll(wayPoints);
		stops.add(endPoints.get(endPoints.size() - 1));
		route = new DriveRoute(stops, strategy);
		emit(new Event() {
			@Override
			public void send(AMapNaviListener listener) {
				listener.onCalculateRouteSuccess();
			}
		});
	}

	private NaviLatLng currentPosition() {
		if (naviMode == EmulatorNaviMode && route != null) {
			return route.positionAt(travelled);
		}
		if (Gps.hasFix()) {
			return new NaviLatLng(Gps.getLatitude(), Gps.getLongitude());
		}
		return startPoint;
	}

	private void emulate() {
		if (naviMode != EmulatorNaviMode || paused) {
			return;
		}
		travelled = Math.min(route.length(), travelled + emulatorSpeed / 3.6);
		progress(route.positionAt(travelled));
		if (travelled >= route.length()) {
			naviMode = 0;
			emit(new Event() {
				@Override
				public void send(AMapNaviListener listener) {
					listener.onEndEmulatorNavi();
				}
			});
		} else {
			mainHandler.postDelayed(emulatorStep, EMULATOR_STEP_MS);
		}
	}

	private void onGpsPosition(double lat, double lng) {
		if (!gpsStarted || naviMode == EmulatorNaviMode) {
			return;
		}
		if (naviMode != GPSNaviMode || paused) {
			location(new NaviLatLng(lat, lng));
			return;
		}
		double[] at = route.locate(lat, lng);
		if (at[1] > YAW_DISTANCE && reCalculateRouteForYaw) {
			location(new NaviLatLng(lat, lng));
			emit(new Event() {
				@Override
				public void send(AMapNaviListener listener) {
					listener.onReCalculateRouteForYaw();
				}
			});
			calculate(new NaviLatLng(lat, lng), strategy);
			return;
		}
		travelled = at[0];
		progress(new NaviLatLng(lat, lng));
		if (route.length() - travelled <= ARRIVAL_DISTANCE) {
			naviMode = 0;
			emit(new Event() {
				@Override
				public void send(AMapNaviListener listener) {
					listener.onArriveDestination();
				}
			});
		}
	}

	/** Reports the position, the distance left and the guidance due at this point. */
	private void progress(NaviLatLng position) {
		location(position);
		final NaviInfo info = new NaviInfo((int) Math.round(route.length() - travelled));
		emit(new Event() {
			@Override
			public void send(AMapNaviListener listener) {
				listener.onNaviInfoUpdate(info);
			}
		});
		if (route.guides.isEmpty()) {
			return;
		}
		int section = route.sectionAt(travelled);
		int left = (int) Math.round(route.sectionEnd(section) - travelled);
		if (section > announcedSection) {
			announcedSection = section;
			turnAnnounced = false;
			speak("沿" + route.guides.get(section).getName() + "行驶" + left + "米");
		}
		if (!turnAnnounced && left > 0 && left <= TURN_NOTICE) {
			turnAnnounced = true;
			if (section < route.guides.size() - 1) {
				speak("前方" + left + "米" + route.turnAfter(section) + "进入" + route.guides.get(section + 1).getName());
			} else {
				speak("前方" + left + "米到达目的地");
			}
		}
	}

	private void location(NaviLatLng position) {
		final AMapNaviLocation location = new AMapNaviLocation(position);
		emit(new Event() {
			@Override
			public void send(AMapNaviListener listener) {
				listener.onLocationChange(location);
			}
		});
	}

	private void speak(final String text) {
		emit(new Event() {
			@Override
			public void send(AMapNaviListener listener) {
				listener.onGetNavigationText(1, text);
			}
		});
	}

	private void emit(final Event event) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (AMapNaviListener listener : listeners) {
					event.send(listener);
				}
			}
		});
	}
}
