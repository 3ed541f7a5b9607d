/*
 * A base model carrying a numeric id and a kind string, filled either from a JSON object or from a
 * Parcel. Identity is the id alone: equals and hashCode ignore kind. equals also requires the
 * exact same runtime class, so a subclass instance never equals a plain PlayableModel with the
 * same id. writeToParcel and readFromParcel share one order: id, then kind.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayableModel implements Parcelable {
	private long id;
	private String kind;

	/**
	 * Missing keys leave the current values, and a null object is ignored. A present key of the
	 * wrong type raises JSONException, which is rethrown as XimalayaException with the JSON text
	 * appended.
	 */
	protected void fromJson(JSONObject jsonObject) throws XimalayaException {
		if (jsonObject != null) {
			try {
				if (jsonObject.has("id")) {
					this.setId(jsonObject.getLong("id"));
				}

				if (jsonObject.has("kind")) {
					this.setKind(jsonObject.getString("kind"));
				}
			} catch (JSONException e) {
				throw new XimalayaException(e.getMessage() + ":" + jsonObject.toString(), e);
			}
		}
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds the 64-bit id into 32 bits by xoring its high and low halves, then adds 31. Id 5
		// gives 36, and id 4294967296 gives 1 + 31 = 32.
		return (prime * 1 + ((int) (id ^ (id >>> 32))));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PlayableModel track = (PlayableModel) obj;
		return this.id == track.id;
	}

	public static final Parcelable.Creator<PlayableModel> CREATOR = new PlayableModelCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.kind);
	}

	public void readFromParcel(Parcel source) {
		this.setId(source.readLong());
		this.setKind(source.readString());
	}
}
