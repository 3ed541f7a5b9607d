// Stand-in for the map SDK: a marker icon, from a bitmap or a drawable resource (decoded when the
// map first needs it).
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
	private final int resourceId;
	private Bitmap bitmap;

	BitmapDescriptor(int resourceId, Bitmap bitmap) {
		this.resourceId = resourceId;
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap(Resources resources) {
		if (bitmap == null && resourceId != 0) {
			try {
				bitmap = BitmapFactory.decodeResource(resources, resourceId);
			} catch (Resources.NotFoundException e) {
				return null;
			}
		}
		return bitmap;
	}
}
