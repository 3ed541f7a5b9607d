/*
 * Fetches online channel categories, albums and tracks over HTTP with Retrofit's callback API and
 * adapts the decoded results to the app's channel info types. Each public fetch method builds a
 * fresh adapter from the service interface and issues one asynchronous request. On a reply with
 * ret 0 and a non-empty list, it copies the vendor fields into the inherited fields before handing
 * the list to the listener; any other outcome sends the listener null. Offset and length arguments
 * are turned into the server's page numbers, and icons are chosen from per-category resource sets.
 */
package com.cyviren.carspirit.common.action.channel.online;

import java.util.ArrayList;
import java.util.List;

import com.cyviren.carspirit.common.DrawableResources;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public class ChannelInfoClientVendor1 extends ChannelInfoClient {
	/**
	 * Holds one decoded category; id and title come from the response, and getIcon maps id to an
	 * icon set.
	 */
	public class ChannelCategoryVendor1 extends ChannelCategoryInfo {
		@Override
		public int getId() {
			return id;
		}

		@Override
		public String getTitle() {
			return title;
		}

		/**
		 * The index comes from the title's hash plus colorType, modulo the set size. For example,
		 * with a set of 3 icons and a sum of 10, the index is 1. A different colorType can
		 * therefore select a different icon for the same title.
		 */
		@Override
		public int getIcon(int colorType) {
			int[] iconResArray = {DrawableResources.icon_empty};
			// Ids 2 and 8 share the music set; id 5 and every unlisted id fall through to the misc
			// set.
			switch (getId()) {			
			case 1:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_NEWS_RESOURCE_ID;
				break;
			case 2:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
				break;
			case 3:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_BOOK_RESOURCE_ID;
				break;
			case 4:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID;
				break;
			case 6:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CHILD_RESOURCE_ID;
				break;
			case 7:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HEALTH_RESOURCE_ID;
				break;
			case 8:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
				break;
			case 9:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HISTROY_RESOURCE_ID;
				break;
			case 17:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_RADIO_RESOURCE_ID;
				break;
			case 20:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_SCHOOL_RESOURCE_ID;
				break;			
			case 21:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CAR_RESOURCE_ID;
				break;
			case 22:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_TRAVEL_RESOURCE_ID;
				break;		
			default:
				iconResArray = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
				break;
			}			
			// pick one icon of the category's set by the title's hash
			return iconResArray[Math.abs(getTitle().hashCode()+colorType)%iconResArray.length];
		}

		public ChannelCategoryVendor1() {
			super();
		}
		
		public int id;
		public String title;
	}
	
	/**
	 * getId and getCategoryId read albumId and categoryId, which are inherited fields; only title
	 * is declared here.
	 */
	public class ChannelAlbumVendor1 extends ChannelAlbumInfo {
		public ChannelAlbumVendor1() {
			super();
		}
		
		public String title;

		@Override
		public int getId() {
			return albumId;
		}

		@Override
		public String getTitle() {
			return title;
		}
		
		@Override
		public int getCategoryId() {
			return categoryId;
		}
	}
	
	/**
	 * getUrl returns the 64 URL, the same value that success() copies into mp3Url.
	 */
	public class ChannelTrackVendor1 extends ChannelTrackInfo {
		public ChannelTrackVendor1() {
			super();
		}
		
		public String albumTitle;
		public String trackCreatedAt;
		public String title;
		public int trackId;
		public String playUrl32;
		public String playUrl64;
		
		@Override
		public int getId() {
			return trackId;
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public String getUrl() {
			return playUrl64;
		}
	}
	
	/**
	 * ret is 0 on success, which the callbacks test before using list.
	 */
	private static class CategoryResultVendor1 {
		int ret;
		List<ChannelCategoryVendor1> list;
	}
	
	private static class AlbumResultVendor1 {
		int ret;
		List<ChannelAlbumVendor1> list;
	}
	
	/**
	 * pageId and maxPageId decide the has-more flag passed to the track listener.
	 */
	private static class TrackResultVendor1 {
		int ret;
		int pageId;
		int maxPageId;
		List<ChannelTrackVendor1> list;
	}
	
	/**
	 * Each method returns void and takes a trailing Callback, which makes Retrofit run the request
	 * asynchronously and report to that callback.
	 */
	interface ChannelInterfaceVendor1 {
		/**
		 * 获取分类列表
		 */
		@GET("/get_category")
		void getChannelCategoryInfo(Callback<CategoryResultVendor1> cb);
		
		/**
		 * 根据分类ID获取专辑列表
		 * @param id ： 分类ID
		 * @param page ： 分页页码，从1开始
		 */
		@GET("/get_category_albums")	
		void getChannelAlbumInfo(@Query("category_id") int id, 
				@Query("page") int page, Callback<AlbumResultVendor1> cb);
		
		/**
		 * 搜索专辑
		 * @param keyword ： 搜索关键词
		 * @param page ：分页页码，从1开始
		 */
		@GET("/search_albums")
		void searchChannelAlbumInfo(@Query("q") String keyword, 
				@Query("page") int page, Callback<AlbumResultVendor1> cb);
		
		/**
		 * 获取音频列表
		 * @param albumId ： 专辑ID
		 * @param page ： 分页页码
		 */
		@GET("/get_album_tracks")
		void getChannelTrackInfo(@Query("album_id") int albumId, 
				@Query("page") int page, Callback<TrackResultVendor1> cb);
	}
	
	/**
	 * Base endpoint for the category, search and track requests.
	 */
	static private final String mUrl = "http://chezai.ximalaya.com/chezai";
	
	public ChannelInfoClientVendor1() {
		super();
	}

	@Override
	public void getChannelCategoryInfo(
			final ChannelInfoClient.CategoryUpdateListener listener) {
		// A new adapter and proxy are built on every call; nothing is cached between requests.
		new RestAdapter.Builder()
		.setEndpoint(mUrl)
		.build()
		.create(ChannelInterfaceVendor1.class)
		.getChannelCategoryInfo(new Callback<CategoryResultVendor1>() {

			@Override
			public void failure(RetrofitError error) {
				if (listener != null) {
					listener.onChannelCategoryInfoUpdated(null);
				}
			}

			@Override
			public void success(CategoryResultVendor1 cat, Response response) {
				if (listener != null) {
					// A non-zero ret and an empty list both produce null, so the listener sees the
					// same signal as for a network failure.
					if (cat.ret == 0 && !cat.list.isEmpty()) {
						for (ChannelCategoryVendor1 category : cat.list) {
							// Copies the decoded id and title into the inherited fields that other
							// code reads.
							category.categoryId = category.id;
							category.name = category.title;
						}
						listener.onChannelCategoryInfoUpdated(cat.list);
					} else {
						listener.onChannelCategoryInfoUpdated(null);
					}
				}
			}
		});
	}

	@Override
	public void getChannelAlbumInfo(int categoryId, int start, int length,
			final ChannelInfoClient.AlbumUpdateListener listener) {
		new RestAdapter.Builder()
		.setEndpoint("http://api.example:8000/music")
		.build()
		.create(ChannelInterfaceVendor1.class)
		.getChannelAlbumInfo(categoryId, start/length + 1, new Callback<AlbumResultVendor1>() {

			@Override
			public void failure(RetrofitError error) {
				if (listener != null) {
					listener.onChannelAlbumInfoUpdated(null);
				}
			}

			@Override
			public void success(AlbumResultVendor1 alb, Response response) {
				if (listener != null) {
					if (alb.ret == 0 && !alb.list.isEmpty()) {
						for (ChannelAlbumVendor1 album : alb.list) {
							album.name = album.title;
						}
						// The list is copied because a List of the subclass cannot be passed where
						// a List of ChannelAlbumInfo is expected.
						listener.onChannelAlbumInfoUpdated(new ArrayList<ChannelAlbumInfo>(alb.list));
					} else {
						listener.onChannelAlbumInfoUpdated(null);
					}
				}
			}
		});
	}
	
	@Override
	public void searchChannelAlbumInfo(String keyword, int start, int length,
			final ChannelInfoClient.AlbumUpdateListener listener) {
		new RestAdapter.Builder()
		.setEndpoint(mUrl)
		.build()
		.create(ChannelInterfaceVendor1.class)
		.searchChannelAlbumInfo(keyword, start/length + 1, new Callback<AlbumResultVendor1>() {

			@Override
			public void failure(RetrofitError error) {
				if (listener != null) {
					listener.onChannelAlbumInfoUpdated(null);
				}
			}

			@Override
			public void success(AlbumResultVendor1 alb, Response response) {
				if (listener != null) {
					if (alb.ret == 0 && !alb.list.isEmpty()) {
						for (ChannelAlbumVendor1 album : alb.list) {
							album.name = album.title;
						}
						listener.onChannelAlbumInfoUpdated(new ArrayList<ChannelAlbumInfo>(alb.list));
					} else {
						listener.onChannelAlbumInfoUpdated(null);
					}
				}
			}
		});
	}

	@Override
	public void getChannelTrackInfo(int albumId, int start, int length,	
			final ChannelInfoClient.TrackUpdateListener listener) {
		new RestAdapter.Builder()
		.setEndpoint(mUrl)
		.build()
		.create(ChannelInterfaceVendor1.class)
		.getChannelTrackInfo(albumId, start/length, new Callback<TrackResultVendor1>() {

			@Override
			public void failure(RetrofitError error) {
				if (listener != null) {
					// false tells the listener there are no further pages.
					listener.onChannelTrackInfoUpdated(null, false);
				}
			}
			@Override
			public void success(TrackResultVendor1 track, Response response) {
				if (listener != null) {
					if (track.ret == 0 && !track.list.isEmpty()) {
						for (ChannelTrackVendor1 trackInfo : track.list) {
							trackInfo.musicId = trackInfo.trackId;
							trackInfo.name = trackInfo.title;
							trackInfo.mp3Url = trackInfo.playUrl64;
						}
						// There are more pages while pageId is below maxPageId. Page 2 of 5 gives
						// true; page 5 of 5 gives false.
						listener.onChannelTrackInfoUpdated(new ArrayList<ChannelTrackInfo>(track.list), track.pageId < track.maxPageId);
					} else {
						listener.onChannelTrackInfoUpdated(null, false);
					}
				}
			}
		});
	}

	/**
	 * Builds a throwaway category so album icons follow the same selection as category icons, with
	 * tag standing in for the title. tag must be non-null because getIcon hashes it.
	 */
	@Override
	public int getAlbumIcon(int categoryId, String tag, int colorType) {
		ChannelCategoryVendor1 category = new ChannelCategoryVendor1();
		category.id = categoryId;
		category.title = tag;
		return category.getIcon(colorType);
	}
}
