/*
 * Groups the drawable ids for online channel icons into one array per channel category. Most
 * arrays hold three variants of an icon, while the opera and misc arrays hold only one. Nothing in
 * this class picks an entry, so whatever indexes these arrays must stay within each array's own
 * length.
 */
package com.cyviren.carspirit.common.action.channel.online;

import com.cyviren.carspirit.common.DrawableResources;

/**
 * Holds only constants; every field is a public static final int array taken straight from
 * DrawableResources.
 */
public class OnlineChannelIconResource {
	/**
	 * Each three-element array lists variants 1, 2 and 3 in that order, so index 0 is variant 1
	 * and index 2 is variant 3.
	 */
	public static final int[] ICON_ONLINE_CHANNEL_MUSIC_RESOURCE_ID={DrawableResources.icon_online_channel_music_1,DrawableResources.icon_online_channel_music_2,DrawableResources.icon_online_channel_music_3};
	public static final int[] ICON_ONLINE_CHANNEL_RADIO_RESOURCE_ID={DrawableResources.icon_online_channel_radio_1,DrawableResources.icon_online_channel_radio_2,DrawableResources.icon_online_channel_radio_3};
	public static final int[] ICON_ONLINE_CHANNEL_NEWS_RESOURCE_ID={DrawableResources.icon_online_channel_news_1,DrawableResources.icon_online_channel_news_2,DrawableResources.icon_online_channel_news_3};
	public static final int[] ICON_ONLINE_CHANNEL_CAR_RESOURCE_ID={DrawableResources.icon_online_channel_car_1,DrawableResources.icon_online_channel_car_2,DrawableResources.icon_online_channel_car_3};
	public static final int[] ICON_ONLINE_CHANNEL_BOOK_RESOURCE_ID={DrawableResources.icon_online_channel_book_1,DrawableResources.icon_online_channel_book_2,DrawableResources.icon_online_channel_book_3};
	public static final int[] ICON_ONLINE_CHANNEL_HEALTH_RESOURCE_ID={DrawableResources.icon_online_channel_health_1,DrawableResources.icon_online_channel_health_2,DrawableResources.icon_online_channel_health_3};
	/**
	 * The field and resource names are spelled "histroy" as declared, and renaming either one also
	 * means renaming the other.
	 */
	public static final int[] ICON_ONLINE_CHANNEL_HISTROY_RESOURCE_ID={DrawableResources.icon_online_channel_histroy_1,DrawableResources.icon_online_channel_histroy_2,DrawableResources.icon_online_channel_histroy_3};
	public static final int[] ICON_ONLINE_CHANNEL_CHILD_RESOURCE_ID={DrawableResources.icon_online_channel_child_1,DrawableResources.icon_online_channel_child_2,DrawableResources.icon_online_channel_child_3};
	public static final int[] ICON_ONLINE_CHANNEL_ENTER_RESOURCE_ID={DrawableResources.icon_online_channel_enter_1,DrawableResources.icon_online_channel_enter_2,DrawableResources.icon_online_channel_enter_3};
	public static final int[] ICON_ONLINE_CHANNEL_SCHOOL_RESOURCE_ID={DrawableResources.icon_online_channel_school_1,DrawableResources.icon_online_channel_school_2,DrawableResources.icon_online_channel_school_3};
	public static final int[] ICON_ONLINE_CHANNEL_TRAVEL_RESOURCE_ID={DrawableResources.icon_online_channel_travel_1,DrawableResources.icon_online_channel_travel_2,DrawableResources.icon_online_channel_travel_3};
	public static final int[] ICON_ONLINE_CHANNEL_CROSSTALK_RESOURCE_ID={DrawableResources.icon_online_channel_crosstalk_1,DrawableResources.icon_online_channel_crosstalk_2,DrawableResources.icon_online_channel_crosstalk_3};
	public static final int[] ICON_ONLINE_CHANNEL_LIFE_RESOURCE_ID={DrawableResources.icon_online_channel_life_1,DrawableResources.icon_online_channel_life_2,DrawableResources.icon_online_channel_life_3};
	public static final int[] ICON_ONLINE_CHANNEL_ENGLISH_RESOURCE_ID={DrawableResources.icon_online_channel_english_1,DrawableResources.icon_online_channel_english_2,DrawableResources.icon_online_channel_english_3};
	public static final int[] ICON_ONLINE_CHANNEL_TRAIN_RESOURCE_ID={DrawableResources.icon_online_channel_train_1,DrawableResources.icon_online_channel_train_2,DrawableResources.icon_online_channel_train_3};
	/**
	 * Like its neighbours, it holds three variants, so valid indexes are 0 to 2.
	 */
	public static final int[] ICON_ONLINE_CHANNEL_BAIJIA_RESOURCE_ID={DrawableResources.icon_online_channel_baijia_1,DrawableResources.icon_online_channel_baijia_2,DrawableResources.icon_online_channel_baijia_3};
	public static final int[] ICON_ONLINE_CHANNEL_TV_RESOURCE_ID={DrawableResources.icon_online_channel_tv_1,DrawableResources.icon_online_channel_tv_2,DrawableResources.icon_online_channel_tv_3};
	/**
	 * Only one variant is listed, so index 0 is the only valid position and indexes 1 or 2 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ICON_ONLINE_CHANNEL_OPERA_RESOURCE_ID={DrawableResources.icon_online_channel_opera_1};
	public static final int[] ICON_ONLINE_CHANNEL_IT_RESOURCE_ID={DrawableResources.icon_online_channel_it_1,DrawableResources.icon_online_channel_it_2,DrawableResources.icon_online_channel_it_3};
	public static final int[] ICON_ONLINE_CHANNEL_MOVIE_RESOURCE_ID={DrawableResources.icon_online_channel_movie_1,DrawableResources.icon_online_channel_movie_2,DrawableResources.icon_online_channel_movie_3};
	public static final int[] ICON_ONLINE_CHANNEL_GAME_RESOURCE_ID={DrawableResources.icon_online_channel_game_1,DrawableResources.icon_online_channel_game_2,DrawableResources.icon_online_channel_game_3};
	/**
	 * This array also has a single entry, so code that assumes three variants per category must
	 * special-case it as well as opera.
	 */
	public static final int[] ICON_ONLINE_CHANNEL_MISC_RESOURCE_ID={DrawableResources.icon_online_channel_misc_1};
}
