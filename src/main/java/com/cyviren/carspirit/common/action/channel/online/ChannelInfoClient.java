/*
 * Defines the contract for fetching channel categories, albums and tracks, with each result handed
 * to a listener callback rather than returned. The base versions of the category, album and search
 * lookups report null to a non-null listener straight away on the calling thread, so subclasses
 * override them to supply real data. Only the track lookup must be implemented. A null list passed
 * to a listener means no data is available.
 */
package com.cyviren.carspirit.common.action.channel.online;

import com.cyviren.carspirit.common.DrawableResources;

import java.util.List;

abstract public class ChannelInfoClient {
    static public interface CategoryUpdateListener {
        void onChannelCategoryInfoUpdated(List<? extends ChannelCategoryInfo> categories);
    }

    static public interface AlbumUpdateListener {
        void onChannelAlbumInfoUpdated(List<ChannelAlbumInfo> albums);
    }

    static public interface TrackUpdateListener {
        void onChannelTrackInfoUpdated(List<ChannelTrackInfo> tracks, boolean hasMore);
    }

    public void getChannelCategoryInfo(CategoryUpdateListener listener) {
        if (listener != null) {
            listener.onChannelCategoryInfoUpdated(null);
        }
    }

    public void getChannelAlbumInfo(int categoryId, int offset, int count, AlbumUpdateListener listener) {
        if (listener != null) {
            listener.onChannelAlbumInfoUpdated(null);
        }
    }

    public void searchChannelAlbumInfo(String query, int offset, int count, AlbumUpdateListener listener) {
        if (listener != null) {
            listener.onChannelAlbumInfoUpdated(null);
        }
    }

    abstract public void getChannelTrackInfo(int albumId, int offset, int count, TrackUpdateListener listener);

    public int getAlbumIcon(int categoryId, String categoryTitle, int position) {
        return DrawableResources.icon_online_channel_radio_1;
    }
}
