/*
 * Holds albums plus total page and total count, as filled by Album.parseResult. The list is stored
 * by reference and is the only field with a getter.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.album;

import com.ximalaya.ting.android.opensdk.datatrasfer.SdkMarker;

import java.util.List;

public class AlbumResult extends SdkMarker {
	private int totalPage;
	private int totalCount;
	private List<Album> albums;

	public List<Album> getAlbums() {
		return this.albums;
	}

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
