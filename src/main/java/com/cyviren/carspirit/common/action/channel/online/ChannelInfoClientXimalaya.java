/*
 * Adapts the Ximalaya open SDK to the ChannelInfoClient interface: it fetches categories, album
 * pages, keyword search results and track pages, and converts the SDK objects into this app's
 * category, album and track info objects. Each fetch builds a parameter map, sets the page size on
 * the one shared SDK instance, and starts an asynchronous request. On success, SDK error or thrown
 * exception, it passes either a converted list or null to a report method. That method posts the
 * listener call onto the main looper of the stored context. Icons are chosen from a per-category
 * resource set, with one entry picked from a hash of the title.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.Context;
import android.os.Handler;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.utils.VLog;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.Album;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.AlbumPage;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.AlbumResult;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.track.Track;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.track.TrackList;
import com.ximalaya.ting.android.opensdk.datatrasfer.DataCallback;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaApi;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInfoClientXimalaya extends ChannelInfoClient {

	private static final String TAG = "ChannelInfoClientXimalaya";

	/**
	 * Category whose icon set is chosen by the numeric category id, so album icons can reuse the
	 * same rule through getAlbumIcon.
	 */
	public class ChannelCategoryXimalaya extends ChannelCategoryInfo {

		public ChannelCategoryXimalaya() {

		}

		@Override
		public int getIcon(final int offset) {

			int[] iconIds = {DrawableResources.icon_empty};

			// Ids 2 and 8 share the music set, and any id not listed falls to the misc set. For
			// example, if the misc set had 3 entries and title hash plus offset were 7, entry 7 %
			// 3 = 1 would be returned.
			switch (getId()) {

			case 1:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_NEWS_RESOURCE_ID;
				break;

			case 2:
			case 8:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID;
				break;

			case 3:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_BOOK_RESOURCE_ID;
				break;

			case 4:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID;
				break;

			case 6:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CHILD_RESOURCE_ID;
				break;

			case 7:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HEALTH_RESOURCE_ID;
				break;

			case 9:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_HISTROY_RESOURCE_ID;
				break;

			case 17:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_RADIO_RESOURCE_ID;
				break;

			case 20:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_SCHOOL_RESOURCE_ID;
				break;

			case 21:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_CAR_RESOURCE_ID;
				break;

			case 22:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_TRAVEL_RESOURCE_ID;
				break;

			default:
				iconIds = OnlineChannelIconResource.ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID;
				break;
			}
			// pick one icon of the category's set, spread by the title's hash
			return iconIds[Math.abs(getTitle().hashCode() + offset) % iconIds.length];
		}
	}

	private XimalayaApi mXimalaya;

	private Context mContext;

	/**
	 * The SDK instance is kept even if init throws; the failure is only logged, and later fetches
	 * rely on their own try/catch to report null.
	 */
	public ChannelInfoClientXimalaya(Context context, String appSecret) {

		mContext = null;
		mXimalaya = null;

		mContext = context;
		mXimalaya = XimalayaApi.getInstance();
		try {
			mXimalaya.init(context, appSecret);
		} catch (Exception e) {
			VLog.warn(TAG, e.getMessage());
		}
	}

	@Override
	public void getChannelCategoryInfo(final CategoryUpdateListener listener) {

		try {
			// The category list is requested with an empty parameter map; each SDK category keeps
			// only its id and name.
			mXimalaya.fetchData(new HashMap<String, Object>(), new DataCallback<com.ximalaya.ting.android.opensdk.datatrasfer.dto.category.CategoryList>() {

				@Override
				public void onSuccess(final com.ximalaya.ting.android.opensdk.datatrasfer.dto.category.CategoryList object) {

					// With no listener the result is dropped; a null response or null category
					// list is reported as null rather than as an empty list.
					if (listener != null) {
						if (object == null || object.getCategories() == null) {
							reportCategory(listener, null);
							return;
						}
						ArrayList<ChannelCategoryXimalaya> infos = new ArrayList<ChannelCategoryXimalaya>();
						for (com.ximalaya.ting.android.opensdk.datatrasfer.dto.category.Category category : object.getCategories()) {
							ChannelCategoryXimalaya info = new ChannelCategoryXimalaya();
							info.categoryId = category.getId();
							info.name = category.getCategoryName();
							infos.add(info);
						}
						reportCategory(listener, infos);
					}
				}

				@Override
				public void onError(final XimalayaException exception) {

					VLog.warn(TAG, "getCategories error:" + exception.getErrorDesc());
					reportCategory(listener, null);
				}
			});
		} catch (Exception e) {
			VLog.warn(TAG, e.getMessage());
			reportCategory(listener, null);
		}
	}

	@Override
	public void getChannelAlbumInfo(final int categoryId, final int index, final int count, final AlbumUpdateListener listener) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("category_id", categoryId);
		// Page numbers are 1-based and derived by integer division: index 40 with count 20 gives
		// page 3, and index 45 also gives page 3. count must be nonzero, because this division
		// runs before the try block.
		params.put("page", index / count + 1);
		// The page size lives on the shared SDK instance, so it has to be set before the request
		// that depends on it.
		mXimalaya.setPageSize(count);
		try {
			mXimalaya.fetchAlbumList(params, new DataCallback<AlbumPage>() {

				@Override
				public void onSuccess(final AlbumPage object) {

					if (listener != null) {
						if (object == null || object.getAlbums() == null) {
							reportAlbum(listener, null);
							return;
						}

						// Each album is tagged with the requested category id rather than any
						// value from the SDK.
						reportAlbum(listener, getAlbumList(categoryId, object.getAlbums()));
					}
				}

				@Override
				public void onError(final XimalayaException exception) {

					VLog.warn(TAG, "getAlbums error:" + exception.getErrorDesc());
					reportAlbum(listener, null);
				}
			});
		} catch (Exception e) {
			VLog.warn(TAG, e.getMessage());
			reportAlbum(listener, null);
		}
	}

	@Override
	public void searchChannelAlbumInfo(final String keyword, final int index, final int count, final AlbumUpdateListener listener) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("q", keyword);
		// Uses the same index-to-page arithmetic as the album list, with the keyword sent as the
		// query parameter.
		params.put("page", index / count + 1);
		mXimalaya.setPageSize(count);
		try {
			mXimalaya.fetchAlbumPage(params, new DataCallback<AlbumResult>() {

				@Override
				public void onSuccess(final AlbumResult object) {

					if (listener != null) {
						if (object == null || object.getAlbums() == null) {
							reportAlbum(listener, null);
							return;
						}
						// Search results span many categories, so every found album is given
						// category id 1.
						reportAlbum(listener, getAlbumList(1, object.getAlbums()));
					}
				}

				@Override
				public void onError(final XimalayaException exception) {

					VLog.warn(TAG, "getSearchedAlbums error:" + exception.getErrorDesc());
					reportAlbum(listener, null);
				}
			});
		} catch (Exception e) {
			VLog.warn(TAG, e.getMessage());
			reportAlbum(listener, null);
		}
	}

	@Override
	public void getChannelTrackInfo(final int albumId, final int index, final int count, final TrackUpdateListener listener) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("album_id", albumId);
		// Tracks are requested in ascending order so that consecutive pages continue the album in
		// sequence.
		params.put("sort", "asc");
		params.put("page", index / count + 1);
		mXimalaya.setPageSize(count);
		try {
			mXimalaya.fetchTrackList(params, new DataCallback<TrackList>() {

				@Override
				public void onSuccess(final TrackList object) {

					if (listener != null) {
						if (object == null || object.getTracks() == null) {
							reportTrack(listener, null);
							return;
						}
						ArrayList<ChannelTrackInfo> infos = new ArrayList<ChannelTrackInfo>();
						for (Track track : object.getTracks()) {
							ChannelTrackInfo info = new ChannelTrackInfo();
							info.musicId = (int) track.getId();
							info.name = track.getTrackTitle();
							// Prefers the 64 URL and falls back to the 32 URL when it is null; the
							// fallback itself may still be null.
							if (track.getPlayUrl64() != null) {
								info.mp3Url = track.getPlayUrl64();
							}
							else {
								info.mp3Url = track.getPlayUrl32();
							}
							info.duration = track.getDuration();
							infos.add(info);
						}
						// A full page signals that more may follow: with count 20, 20 tracks give
						// true and 13 give false.
						reportTrack(listener, infos, infos.size() >= count);
					}
				}

				@Override
				public void onError(final XimalayaException exception) {

					VLog.warn(TAG, "getTracks error:" + exception.getErrorDesc());
					reportTrack(listener, null);
				}
			});
		} catch (Exception e) {
			VLog.warn(TAG, e.getMessage());
			reportTrack(listener, null);
		}
	}

	@Override
	public int getAlbumIcon(final int categoryId, final String name, final int index) {

		ChannelCategoryXimalaya category = new ChannelCategoryXimalaya();
		category.categoryId = categoryId;
		category.name = name;
		return category.getIcon(index);
	}

	final void reportCategory(final CategoryUpdateListener listener, final ArrayList<ChannelCategoryXimalaya> list) {

		if (listener != null) {
			// A new Handler on the main looper makes the listener run on the UI thread whatever
			// thread the SDK callback used.
			Handler handler = new Handler(mContext.getMainLooper());
			handler.post(new Runnable() {

				@Override
				public void run() {

					listener.onChannelCategoryInfoUpdated(list);
				}
			});
		}
	}

	final void reportAlbum(final AlbumUpdateListener listener, final ArrayList<ChannelAlbumInfo> list) {

		if (listener != null) {
			Handler handler = new Handler(mContext.getMainLooper());
			handler.post(new Runnable() {

				@Override
				public void run() {

					listener.onChannelAlbumInfoUpdated(list);
				}
			});
		}
	}

	/**
	 * Used for the error and empty-response paths, which always report that no more tracks follow.
	 */
	final void reportTrack(final TrackUpdateListener listener, final ArrayList<ChannelTrackInfo> list) {

		reportTrack(listener, list, false);
	}

	private void reportTrack(final TrackUpdateListener listener, final ArrayList<ChannelTrackInfo> list, final boolean hasMore) {

		if (listener != null) {
			Handler handler = new Handler(mContext.getMainLooper());
			handler.post(new Runnable() {

				@Override
				public void run() {

					listener.onChannelTrackInfoUpdated(list, hasMore);
				}
			});
		}
	}

	/**
	 * Keeps the SDK order and copies only the id and title; callers check that the list is
	 * non-null before calling.
	 */
	final ArrayList<ChannelAlbumInfo> getAlbumList(final int categoryId, final List<Album> list) {

		ArrayList<ChannelAlbumInfo> infos = new ArrayList<ChannelAlbumInfo>();
		for (Album album : list) {
			ChannelAlbumInfo info = new ChannelAlbumInfo();
			info.albumId = album.getId();
			info.name = album.getTitle();
			info.categoryId = categoryId;
			infos.add(info);
		}
		return infos;
	}

}
