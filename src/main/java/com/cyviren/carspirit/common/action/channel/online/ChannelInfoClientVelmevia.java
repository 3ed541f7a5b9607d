/*
 * Fetches categories, albums and tracks from a fixed HTTP music server through Retrofit and maps
 * each response onto the base client's listener contract. Each request builds its own RestAdapter
 * and interface proxy and fires an asynchronous GET. In the callback it forwards the parsed list
 * only when the response passes its checks, and null otherwise. Track results also have their
 * durations divided by 1000 and get a more-pages flag derived from the page counters. Icons for
 * categories and albums come from icon sets chosen by id, indexed by title hash and position.
 */
package com.cyviren.carspirit.common.action.channel.online;

import com.cyviren.carspirit.common.DrawableResources;

import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public class ChannelInfoClientVelmevia extends ChannelInfoClient {

    /**
     * Base endpoint for every request; the paths declared in the interface are appended to it.
     */
    private static final String mUrl = "http://music-server.example:8000";

    /**
     * Retrofit interface: each method becomes an asynchronous GET whose Query parameters are added
     * to the URL and whose response body is converted into the callback's result type.
     */
    interface ChannelInterfaceVelmevia {
        @GET("/music/get_categories")
        public void getChannelCategoryInfo(Callback<CategoryResultVelmevia> callback);

        @GET("/music/get_albums_by_category")
        public void getChannelAlbumInfo(
                @Query("categoryId") int categoryId,
                @Query("offset") int offset,
                @Query("count") int count,
                Callback<AlbumResultVelmevia> callback);

        @GET("/music/get_album_tracks")
        public void getChannelTrackInfo(
                @Query("albumId") int albumId,
                @Query("offset") int offset,
                @Query("count") int count,
                Callback<TrackResultVelmevia> callback);
    }

    /**
     * Parsed category response; it counts as success only when ret is 0 and the list is non-empty.
     */
    static class CategoryResultVelmevia {
        int ret;
        List<ChannelCategoryVelmevia> list;
    }

    /**
     * Category whose icon is chosen by its id; as a non-static inner class, each instance is bound
     * to an enclosing client.
     */
    public class ChannelCategoryVelmevia extends ChannelCategoryInfo {
        @Override
        public int getIcon(int position){
            int id = getId();
            int[] type = { DrawableResources.icon_empty };

            // Each known id maps to one icon set and unknown ids fall to the misc set, so the
            // initial one-element array is always replaced.
            switch(id) {
                case 2001:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
                    break;
                case 3001:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
                    break;
                case 1:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
                    break;
                case 11:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HISTROY_RESOURCE_ID;
                    break;
                case 12:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CAR_RESOURCE_ID;
                    break;
                case 13:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_TRAVEL_RESOURCE_ID;
                    break;
                case 14:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CHILD_RESOURCE_ID;
                    break;
                case 2:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
                    break;
                case 4001:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_SCHOOL_RESOURCE_ID;
                    break;
                case 4002:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID;
                    break;
                case 3:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HEALTH_RESOURCE_ID;
                    break;
                case 4:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID;
                    break;
                case 5:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_NEWS_RESOURCE_ID;
                    break;
                case 6:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_BOOK_RESOURCE_ID;
                    break;
                case 7:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
                    break;
                case 8:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID;
                    break;
                case 10:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_BOOK_RESOURCE_ID;
                    break;
                default:
                    type = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
                    break;
            }

            // pick an icon from the category's set by title hash and position
            int index = (Math.abs(getTitle().hashCode() + position)) % type.length;
            // For example, a title hash of 10 with position 2 and a set of 4 icons gives 12 % 4 =
            // 0, the first icon; successive positions cycle through the set.
            return type[index];
        }
    }

    /**
     * Parsed album response; the list is forwarded only when albumsCount is positive and the list
     * is non-empty.
     */
    static class AlbumResultVelmevia {
        int albumsCount;
        List<ChannelAlbumInfo> list;
    }

    /**
     * Parsed track response; pageId and maxPageId decide whether more pages follow.
     */
    static class TrackResultVelmevia {
        int ret;
        int pageId;
        int maxPageId;
        List<ChannelTrackInfo> list;
    }

    @Override
    public void getChannelCategoryInfo(final CategoryUpdateListener listener) {
        // A fresh adapter and proxy are built on every call, so the client keeps nothing between
        // requests.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(mUrl).build();
        ChannelInterfaceVelmevia interfaceVelmevia = restAdapter.create(ChannelInterfaceVelmevia.class);
        // Returns at once; the request runs in the background and Retrofit later calls exactly one
        // of failure or success.
        interfaceVelmevia.getChannelCategoryInfo(new Callback<CategoryResultVelmevia>() {
            @Override
            public void failure(RetrofitError error) {
                if (listener != null) {
                    listener.onChannelCategoryInfoUpdated(null);
                }
            }

            @Override
            public void success(CategoryResultVelmevia result, Response response) {
                if (listener != null) {
                    // A non-zero ret or an empty list both count as no categories.
                    if (result.ret == 0 && !result.list.isEmpty()) {
                        listener.onChannelCategoryInfoUpdated(result.list);
                    } else {
                        listener.onChannelCategoryInfoUpdated(null);
                    }
                }
            }
        });
    }

    @Override
    public void getChannelAlbumInfo(int categoryId, int offset, int count, final AlbumUpdateListener listener) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(mUrl).build();
        ChannelInterfaceVelmevia interfaceVelmevia = restAdapter.create(ChannelInterfaceVelmevia.class);
        // offset and count are passed to the server unchanged.
        interfaceVelmevia.getChannelAlbumInfo(categoryId, offset, count, new Callback<AlbumResultVelmevia>() {
            @Override
            public void failure(RetrofitError error) {
                if (listener != null) {
                    listener.onChannelAlbumInfoUpdated(null);
                }
            }

            @Override
            public void success(AlbumResultVelmevia result, Response response) {
                if (listener != null) {
                    // Both the reported count and the list must be non-empty; for example,
                    // albumsCount 0 yields null even if the list has items.
                    if (result.albumsCount > 0 && !result.list.isEmpty()) {
                        listener.onChannelAlbumInfoUpdated(result.list);
                    } else {
                        listener.onChannelAlbumInfoUpdated(null);
                    }
                }
            }
        });
    }

    @Override
    public void searchChannelAlbumInfo(String query, int offset, int count, AlbumUpdateListener listener) {
    }

    @Override
    public void getChannelTrackInfo(int albumId, int offset, int count, final TrackUpdateListener listener) {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(mUrl).build();
        ChannelInterfaceVelmevia interfaceVelmevia = restAdapter.create(ChannelInterfaceVelmevia.class);
        interfaceVelmevia.getChannelTrackInfo(albumId, offset, count, new Callback<TrackResultVelmevia>() {
            @Override
            public void failure(RetrofitError error) {
                if (listener != null) {
                    // A failed request reports no tracks and no further pages.
                    listener.onChannelTrackInfoUpdated(null, false);
                }
            }

            @Override
            public void success(TrackResultVelmevia result, Response response) {
                if (listener != null) {
                    if (result.ret == 0 && !result.list.isEmpty()) {
                        // Each duration is divided by 1000 in place on the parsed objects before
                        // the listener sees them.
                        Iterator<ChannelTrackInfo> iterator = result.list.iterator();
                        while (iterator.hasNext()) {
                            ChannelTrackInfo trackInfo = iterator.next();
                            trackInfo.duration /= 1000.0;
                        }
                        // hasMore is true while the current page is below the last; for example,
                        // pageId 2 with maxPageId 3 gives true, and 3 with 3 gives false.
                        listener.onChannelTrackInfoUpdated(result.list, result.pageId < result.maxPageId);
                    } else {
                        listener.onChannelTrackInfoUpdated(null, false);
                    }
                }
            }
        });
    }

    @Override
    public int getAlbumIcon(int categoryId, String categoryTitle, int position) {
        ChannelCategoryVelmevia categoryVelmevia = new ChannelCategoryVelmevia();
        categoryVelmevia.categoryId = categoryId;
        categoryVelmevia.name = categoryTitle;
        return categoryVelmevia.getIcon(position);
    }
}
