/*
 * Holds one page of albums as built by Album.parsePage, with the category id, tag name, total page
 * and total count taken from the response. Only the album list can be read back, and it is the
 * same list object the parser passed in.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.album;

import com.ximalaya.ting.android.opensdk.datatrasfer.SdkMarker;

import java.util.List;

public class AlbumPage extends SdkMarker {
	private int categoryId;
	private String tagName;
	private int totalPage;
	private int totalCount;

	public List<Album> getAlbums() {
		return this.albums;
	}

	public void setCategoryId(int id) {
		this.categoryId = id;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	private List<Album> albums;

	public void setAlbums(List<Album> albums) {
		this.albums = albums;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
