/*
 * Turns album JSON into Album objects and wraps lists of them in an AlbumPage or an AlbumResult.
 * The constructor copies each known key into a field and leaves the default value when a key is
 * absent. Nested Announcer and LastTrack objects are built through their parse methods. parsePage
 * and parseResult read a paging header, reject a non-positive total count, then build one Album
 * per entry of the "albums" array. JSON type errors come out as XimalayaException.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.album;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;
import com.ximalaya.ting.android.opensdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Album{
	private int id;
	/**
	 * Text fields start as the empty string. fillFromJson only ever stores a getString result or
	 * "", so getTitle returns "" when the key is missing or blank.
	 */
	private String title = "";
	private String tags = "";
	private String intro = "";
	private String coverUrlSmall = "";
	private String coverUrlMiddle = "";
	private String coverUrlLarge = "";
	private Announcer announcer;
	private long favoriteCount;
	private long playCount;
	private long updatedAt;
	private long createdAt;
	private long includeTrackCount;
	private LastTrack lastTrack;

	public Album(JSONObject jsonObject) throws XimalayaException {
		fillFromJson(jsonObject);
	}

	public int getId() {
		return this.id;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Every key is optional. A key whose value has the wrong type makes getInt, getLong or
	 * getString throw JSONException, which stops parsing and is rethrown with the whole JSON text.
	 * A null object leaves every field at its default.
	 */
	private void fillFromJson(JSONObject jsonObject) throws XimalayaException {
		try {
			if (jsonObject != null) {
				if (jsonObject.has("id")) {
					this.id = jsonObject.getInt("id");
				}

				if (jsonObject.has("album_title")) {
					String tt = jsonObject.getString("album_title");
					// A title that StringUtil judges empty is stored as "" rather than kept as
					// read.
					if (StringUtil.isNotEmpty(tt)) {
						this.title = tt;
					} else {
						this.title = "";
					}
				}

				if (jsonObject.has("album_tags")) {
					String tt = jsonObject.getString("album_tags");
					if (StringUtil.isNotEmpty(tt)) {
						this.tags = tt;
					} else {
						this.tags = "";
					}
				}

				if (jsonObject.has("album_intro")) {
					String tt = jsonObject.getString("album_intro");
					if (StringUtil.isNotEmpty(tt)) {
						this.intro = tt;
					} else {
						this.intro = "";
					}
				}

				if (jsonObject.has("cover_url_small")) {
					String tt = jsonObject.getString("cover_url_small");
					if (StringUtil.isNotEmpty(tt)) {
						this.coverUrlSmall = tt;
					} else {
						this.coverUrlSmall = "";
					}
				}

				if (jsonObject.has("cover_url_middle")) {
					String tt = jsonObject.getString("cover_url_middle");
					if (StringUtil.isNotEmpty(tt)) {
						this.coverUrlMiddle = tt;
					} else {
						this.coverUrlMiddle = "";
					}
				}
				if (jsonObject.has("cover_url_large")) {
					String tt = jsonObject.getString("cover_url_large");
					if (StringUtil.isNotEmpty(tt)) {
						this.coverUrlLarge = tt;
					} else {
						this.coverUrlLarge = "";
					}
				}

				if (jsonObject.has("announcer")) {
					// getJSONObject throws JSONException when the value is not an object, so that
					// case ends parsing like any other type error.
					this.announcer = Announcer.parse(jsonObject.getJSONObject("announcer"));
				}

				if (jsonObject.has("favorite_count")) {
					this.favoriteCount = jsonObject.getLong("favorite_count");
				}

				if (jsonObject.has("play_count")) {
					this.playCount = jsonObject.getLong("play_count");
				}

				if (jsonObject.has("include_track_count")) {
					this.includeTrackCount = jsonObject.getLong("include_track_count");
				}

				if (jsonObject.has("last_uptrack")) {
					this.lastTrack = LastTrack.parse(jsonObject.getJSONObject("last_uptrack"));
				}

				if (jsonObject.has("updated_at")) {
					this.updatedAt = jsonObject.getLong("updated_at");
				}

				if (jsonObject.has("created_at")) {
					this.createdAt = jsonObject.getLong("created_at");
				}
			}
		} catch (JSONException e) {
			throw new XimalayaException(e.getMessage() + ":" + jsonObject.toString(), e);
		}

	}

	/**
	 * Fills an AlbumPage from a paged response. The check below reads total_count without a has
	 * test, so a missing key throws JSONException and a value of 0 or less throws "data is null".
	 * For example, total_count 0 with a valid albums array still fails. The "albums" array is
	 * required, and one malformed album fails the whole page.
	 */
	public static AlbumPage parsePage(JSONObject jsonObject) throws XimalayaException {
		AlbumPage albumPage = new AlbumPage();
		try {
			if (jsonObject.has("total_count")) {
				albumPage.setTotalCount(jsonObject.getInt("total_count"));
			}
			if (jsonObject.getInt("total_count") <= 0) {
				throw new XimalayaException("data is null");
			}

			if (jsonObject.has("category_id")) {
				albumPage.setCategoryId(jsonObject.getInt("category_id"));
			}

			if (jsonObject.has("tag_name")) {
				albumPage.setTagName(jsonObject.getString("tag_name"));
			}

			if (jsonObject.has("total_page")) {
				albumPage.setTotalPage(jsonObject.getInt("total_page"));
			}

			List<Album> albums = new ArrayList<Album>();
			JSONArray jsonArray = jsonObject.getJSONArray("albums");
			int len = jsonArray.length();
			// Albums keep the order of the JSON array; an empty array yields an empty list, not
			// null.
			for (int i = 0; i < len; i++) {
				albums.add(new Album(jsonArray.getJSONObject(i)));
			}
			albumPage.setAlbums(albums);
		} catch (JSONException e2) {
			throw new XimalayaException(e2.getMessage() + ":" + e2.toString(), e2);
		}

		return albumPage;
	}

	/**
	 * Works like parsePage but skips category_id and tag_name. total_count must be present and
	 * positive, and the "albums" array is required.
	 */
	public static AlbumResult parseResult(JSONObject jsonObject) throws XimalayaException {
		AlbumResult result = new AlbumResult();
		try {
			if (jsonObject.has("total_count")) {
				result.setTotalCount(jsonObject.getInt("total_count"));
			}
			if (jsonObject.getInt("total_count") <= 0) {
				throw new XimalayaException("data is null");
			}

			if (jsonObject.has("total_page")) {
				result.setTotalPage(jsonObject.getInt("total_page"));
			}

			List<Album> albums = new ArrayList<Album>();
			JSONArray jsonArray = jsonObject.getJSONArray("albums");
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				albums.add(new Album(jsonArray.getJSONObject(i)));
			}
			result.setAlbums(albums);
		} catch (JSONException e2) {
			throw new XimalayaException(e2.getMessage() + ":" + e2.toString(), e2);
		}

		return result;
	}
}
