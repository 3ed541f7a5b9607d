/*
 * Serves as Announcer.CREATOR. createFromParcel builds an empty Announcer and lets it read id,
 * nickname, avatar URL and verified flag, and newArray returns a null-filled array of the given
 * size.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.album;

import android.os.Parcel;
import android.os.Parcelable;

class AnnouncerCreator implements Parcelable.Creator<Announcer> {
	public Announcer createFromParcel(Parcel source) {
		return readAnnouncer(source);
	}

	public Announcer[] newArray(int size) {
		return newAnnouncerArray(size);
	}

	public Announcer readAnnouncer(Parcel source) {
		Announcer announcer = new Announcer();
		announcer.readFromParcel(source);
		return announcer;
	}

	public Announcer[] newAnnouncerArray(int size) {
		return new Announcer[size];
	}
}
