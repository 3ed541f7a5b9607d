// Stand-in for the map SDK: one city of the offline map list (from /amap/offlinemap.json) and its
// download state.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
	private final String city;
	private final String code;
	private final String adcode;
	private final String pinyin;
	private final String url;
	private final long size;
	private int state;

	OfflineMapCity(String city, String code, String adcode, String pinyin, String url, long size) {
		this.city = city;
		this.code = code;
		this.adcode = adcode;
		this.pinyin = pinyin;
		this.url = url;
		this.size = size;
	}

	public String getCity() {
		return city;
	}

	public String getCode() {
		return code;
	}

	public String getAdcode() {
		return adcode;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getUrl() {
		return url;
	}

	public long getSize() {
		return size;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
