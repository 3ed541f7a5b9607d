/*
 * Rebuilds Advertis objects from a Parcel for Android's Parcelable machinery. createFromParcel
 * makes an empty Advertis and lets it read its own fields, and newArray returns an array of nulls
 * of the requested size.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto;

import android.os.Parcel;
import android.os.Parcelable;

class AdvertisCreator implements Parcelable.Creator<Advertis> {
	public Advertis createFromParcel(Parcel source) {
		return readAdvertis(source);
	}

	public Advertis[] newArray(int size) {
		return newAdvertisArray(size);
	}

	public Advertis readAdvertis(Parcel source) {
		Advertis advertis = new Advertis();
		advertis.readFromParcel(source);
		return advertis;
	}

	public Advertis[] newAdvertisArray(int size) {
		return new Advertis[size];
	}
}
