// Stand-in for the map SDK: builds camera changes for AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.delegate.CameraUpdate;
import com.amap.api.delegate.CameraUpdateType;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

public class CameraUpdateFactory {
	public static CameraUpdate changeLatLng(LatLng latLng) {
		IPoint geo = new IPoint();
		MapProjection.lonLatToGeo(latLng.latitude, latLng.longitude, geo);
		return CameraUpdate.changeGeoCenter(geo);
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		CameraUpdate update = changeLatLng(latLng);
		update.type = CameraUpdateType.changeGeoCenterZoom;
		update.zoom = zoom;
		return update;
	}

	public static CameraUpdate zoomTo(float zoom) {
		CameraUpdate update = CameraUpdate.create();
		update.type = CameraUpdateType.zoomTo;
		update.zoom = zoom;
		return update;
	}
}
