package com.ximalaya.ting.android.opensdk.datatrasfer.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an AdvertisList. Nothing in this SDK copy parses or fills an ad, so it carries no
 * fields; it parcels as an empty entry.
 */
public class Advertis implements Parcelable {

	public static final Parcelable.Creator<Advertis> CREATOR = new AdvertisCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public void readFromParcel(Parcel source) {
	}
}
