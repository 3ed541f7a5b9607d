/*
 * Plain data holder for one album, exposing its id, its title and the id of the category it
 * belongs to.
 */
package com.cyviren.carspirit.common.action.channel.online;

public class ChannelAlbumInfo {
    public int albumId;
    public String name;
    public int categoryId;

    public int getId() {
        return albumId;
    }

    public String getTitle() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
