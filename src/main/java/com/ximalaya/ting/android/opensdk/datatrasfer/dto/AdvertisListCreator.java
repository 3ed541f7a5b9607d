/*
 * Rebuilds AdvertisList objects for AdvertisList.CREATOR. createFromParcel makes an empty instance
 * and has it read its fields in the order writeToParcel wrote them, and newArray returns an array
 * of nulls of the asked size.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto;

import android.os.Parcel;
import android.os.Parcelable;

class AdvertisListCreator implements Parcelable.Creator<AdvertisList> {
    public AdvertisList createFromParcel(Parcel source) {
        return readAdvertisList(source);
    }

    public AdvertisList[] newArray(int size) {
        return newAdvertisListArray(size);
    }

    public AdvertisList readAdvertisList(Parcel source) {
        AdvertisList advertisList = new AdvertisList();
        advertisList.readFromParcel(source);

        return advertisList;
    }

    public AdvertisList[] newAdvertisListArray(int size) {
        return new AdvertisList[size];
    }
}
