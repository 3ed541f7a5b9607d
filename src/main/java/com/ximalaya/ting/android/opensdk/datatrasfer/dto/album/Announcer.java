/*
 * Describes an album's announcer: id, nickname, avatar URL and verified flag. It is built from
 * JSON through parse, which turns JSONException into XimalayaException. It can also be rebuilt
 * from a Parcel through AnnouncerCreator, which uses the no-argument constructor and then
 * readFromParcel. The Parcel layout is id, nickname, avatar URL, then a one-element boolean array.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;
import com.ximalaya.ting.android.opensdk.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Announcer implements Parcelable {
	private long id;
	private String nickname = "";
	private String avatarUrl = "";
	private boolean verified;

	/**
	 * Absent keys keep the defaults 0, "", "" and false. Nickname or avatar values that StringUtil
	 * judges empty are stored as "". A value of the wrong type throws JSONException to the caller.
	 */
	private void fillFromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			if (jsonObject.has("id")) {
				this.id = jsonObject.getLong("id");
			}

			if (jsonObject.has("nickname")) {
				if (StringUtil.isNotEmpty(jsonObject.getString("nickname"))) {
					this.nickname = jsonObject.getString("nickname");
				} else {
					this.nickname = "";
				}
			}

			if (jsonObject.has("avatar_url")) {
				if (StringUtil.isNotEmpty(jsonObject.getString("avatar_url"))) {
					this.avatarUrl = jsonObject.getString("avatar_url");
				} else {
					this.avatarUrl = "";
				}
			}

			if (jsonObject.has("is_verified")) {
				this.verified = jsonObject.getBoolean("is_verified");
			}
		}
	}

	/**
	 * Used by AnnouncerCreator, which fills the fields afterwards from a Parcel.
	 */
	public Announcer() {
	}

	public Announcer(JSONObject jsonObject) throws JSONException {
		fillFromJson(jsonObject);
	}

	public static Announcer parse(JSONObject jsonObject) throws XimalayaException {
		try {
			return new Announcer(jsonObject);
		} catch (JSONException e) {
			throw new XimalayaException(e.getMessage() + ":" + e.toString(), e);
		}
	}

	public static final Parcelable.Creator<Announcer> CREATOR = new AnnouncerCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.nickname);
		dest.writeString(this.avatarUrl);
		// The flag is written as an array of length one. readFromParcel must read it back into an
		// array of that same length.
		dest.writeBooleanArray(new boolean[] { this.verified });
	}

	public void readFromParcel(Parcel source) {
		this.id = source.readLong();
		this.nickname = source.readString();
		this.avatarUrl = source.readString();
		// readBooleanArray checks the stored length against this array, so the length must stay 1
		// to match writeToParcel.
		boolean[] va = new boolean[1];
		source.readBooleanArray(va);
		this.verified = va[0];
	}

}
