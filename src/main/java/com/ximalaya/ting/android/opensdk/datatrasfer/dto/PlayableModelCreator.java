/*
 * Serves as PlayableModel.CREATOR. createFromParcel builds an empty PlayableModel and lets
 * readFromParcel load id then kind, and newArray returns a null-filled array of the requested
 * size.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto;

import android.os.Parcel;
import android.os.Parcelable;

class PlayableModelCreator implements Parcelable.Creator<PlayableModel> {
	public PlayableModel createFromParcel(Parcel source) {
		return readPlayableModel(source);
	}

	public PlayableModel[] newArray(int size) {
		return newPlayableModelArray(size);
	}

	public PlayableModel readPlayableModel(Parcel source) {
		PlayableModel PlayableModel = new PlayableModel();
		PlayableModel.readFromParcel(source);

		return PlayableModel;
	}

	public PlayableModel[] newPlayableModelArray(int size) {
		return new PlayableModel[size];
	}
}
