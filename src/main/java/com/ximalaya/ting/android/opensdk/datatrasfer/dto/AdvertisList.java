/*
 * Holds one page of Advertis entries together with a title, total count, page number and position,
 * and carries it across process boundaries as a Parcel. writeToParcel and readFromParcel must use
 * the same order: page number, position, total count, title, list size, then the list itself only
 * when the size is positive. The CREATOR, an AdvertisListCreator, builds an empty instance and
 * calls readFromParcel.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.datatrasfer.SdkMarker;

import java.util.ArrayList;
import java.util.List;

public class AdvertisList extends SdkMarker implements Parcelable {
	private String title;
	private int totalCount;
	private int pageNum;
	/**
	 * Stays -2 unless set through setPosition or read from a parcel.
	 */
	private int position = -2;
	private List<Advertis> advertises;

	public void setAdvertises(List<Advertis> advertises) {
		this.advertises = advertises;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public static final Parcelable.Creator<AdvertisList> CREATOR = new AdvertisListCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public void readFromParcel(Parcel source) {
		setPageNum(source.readInt());
		setPosition(source.readInt());
		setTotalCount(source.readInt());
		setTitle(source.readString());
		// A size of 0 means no list follows, so advertises stays null on a fresh instance; an
		// empty list written by writeToParcel therefore reads back as null.
		int size = source.readInt();
		if (size > 0) {
			List<Advertis> advertises = new ArrayList<Advertis>();
			// The Advertis class loader lets readList rebuild each element as an Advertis.
			source.readList(advertises, Advertis.class.getClassLoader());
			setAdvertises(advertises);
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.pageNum);
		dest.writeInt(this.position);
		dest.writeInt(this.totalCount);
		dest.writeString(this.title);
		// A null list counts as size 0, so nothing more is written and the reader skips readList.
		int size = this.advertises == null ? 0 : this.advertises.size();
		dest.writeInt(size);
		if (size > 0) {
			dest.writeList(this.advertises);
		}

	}
}
