/*
 * Holds twelve int constants with distinct values and no behaviour. As compile-time constants they
 * are copied into reading classes, so a changed value needs those classes rebuilt.
 */
package com.cyviren.amapnavi;

/**
 * Identifiers for all layouts in the UI
 *
 */
public final class LayoutResources {
    /**
     * activity_amap_map (2130968580) is the lowest value and offlinemap_group (2130968673) the
     * highest. item_downloading is declared last but is neither.
     */
    public static final int activity_amap_map = 2130968580;
    public static final int citylist_fragment = 2130968613;
    public static final int activity_navicustom = 2130968595;
    public static final int activity_offlinemap_download = 2130968597;
    public static final int layout_action_bar = 2130968651;
    public static final int activity_map_search = 2130968593;
    public static final int item_search_location_list = 2130968638;
    public static final int layout_offlinemap_title = 2130968663;
    public static final int offlinemap_group = 2130968673;
    public static final int offlinemap_child = 2130968672;
    public static final int layout_searchbox_search = 2130968665;
    public static final int item_downloading = 2130968629;
}
