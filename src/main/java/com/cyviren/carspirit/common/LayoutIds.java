/*
 * Holds a fixed table of named int constants for other code to use instead of bare numbers. The
 * class has no methods or state beyond these public static final fields, so nothing needs calling
 * or initialising in any order. Each field is a compile-time constant, so the Java compiler copies
 * its value into every class that reads it. Editing a number here reaches those callers only once
 * they are recompiled too.
 */
package com.cyviren.carspirit.common;

/**
 * Final, so it cannot be subclassed, and every field is static, so readers go through the class
 * name, e.g. LayoutIds.activity_main, rather than through an instance.
 */
public final class LayoutIds {
    /**
     * Values rise by exactly one per line in name order, starting at 2130968576 here. With 98
     * fields the last one, offlinemap_group, lands on 2130968576 + 97 = 2130968673, so no two
     * fields in this class share a value.
     */
    public static final int activity_about = 2130968576;
    public static final int activity_add_channel_album = 2130968577;
    public static final int activity_add_channel_category = 2130968578;
    public static final int activity_all_shortcut = 2130968579;
    public static final int activity_amap_map = 2130968580;
    public static final int activity_bring_navigator_to_front = 2130968581;
    public static final int activity_carspirit_dialer = 2130968582;
    public static final int activity_carspirit_navigation = 2130968583;
    public static final int activity_channel_main = 2130968584;
    public static final int activity_choose_scan_music_folder = 2130968585;
    public static final int activity_customize_switch_action_setting = 2130968586;
    public static final int activity_help_setting = 2130968587;
    public static final int activity_input_phone = 2130968588;
    public static final int activity_install_ximalaya_app = 2130968589;
    public static final int activity_list = 2130968590;
    public static final int activity_login = 2130968591;
    public static final int activity_main = 2130968592;
    public static final int activity_map_search = 2130968593;
    public static final int activity_media_playback = 2130968594;
    public static final int activity_navicustom = 2130968595;
    public static final int activity_navigation_search_result = 2130968596;
    public static final int activity_offlinemap_download = 2130968597;
    public static final int activity_password = 2130968598;
    public static final int activity_power_save = 2130968599;
    public static final int activity_search_channel_album = 2130968600;
    public static final int activity_search_stock = 2130968601;
    public static final int activity_setting = 2130968602;
    public static final int activity_setting_download = 2130968603;
    public static final int activity_setting_download_song = 2130968604;
    public static final int activity_setting_download_strategy = 2130968605;
    public static final int activity_setting_dual_sim = 2130968606;
    public static final int activity_setting_feedback = 2130968607;
    public static final int activity_setting_fm_transmitter = 2130968608;
    public static final int activity_setting_notification_reader = 2130968609;
    public static final int activity_splash_screen = 2130968610;
    public static final int activity_verification = 2130968611;
    public static final int activity_voicecommander = 2130968612;
    /**
     * The prefix changes here but the numbering does not restart: citylist_fragment continues the
     * run at 2130968613, one past activity_voicecommander.
     */
    public static final int citylist_fragment = 2130968613;
    public static final int dialog_action_help = 2130968614;
    public static final int dialog_alert_message = 2130968615;
    public static final int dialog_remove_channel = 2130968616;
    public static final int dialog_shortcut_list = 2130968617;
    public static final int dialog_song_list = 2130968618;
    /**
     * The literals do not renumber themselves, so adding a name inside this alphabetical run means
     * choosing its value by hand and keeping every value in the class unique.
     */
    public static final int item_all_shortcut_list = 2130968619;
    public static final int item_channel_album_name = 2130968620;
    public static final int item_channel_button = 2130968621;
    public static final int item_channel_category_name = 2130968622;
    public static final int item_channel_download_setting = 2130968623;
    public static final int item_channel_download_song_setting = 2130968624;
    public static final int item_channel_row = 2130968625;
    public static final int item_contact_name = 2130968626;
    public static final int item_contact_name_editable = 2130968627;
    public static final int item_contact_number = 2130968628;
    public static final int item_downloading = 2130968629;
    public static final int item_dvr_storage_path = 2130968630;
    public static final int item_folder_list = 2130968631;
    public static final int item_launcher_button = 2130968632;
    public static final int item_launcher_page = 2130968633;
    public static final int item_location_list = 2130968634;
    public static final int item_location_list_editable = 2130968635;
    public static final int item_location_name_list = 2130968636;
    public static final int item_pager_image = 2130968637;
    public static final int item_search_location_list = 2130968638;
    public static final int item_setting_action = 2130968639;
    public static final int item_setting_divider = 2130968640;
    public static final int item_setting_switch = 2130968641;
    public static final int item_setting_two_line_action = 2130968642;
    public static final int item_shortcut_action = 2130968643;
    public static final int item_shortcut_list_dialog = 2130968644;
    public static final int item_simple_list = 2130968645;
    public static final int item_song_list = 2130968646;
    public static final int item_song_list_dialog = 2130968647;
    public static final int item_stock = 2130968648;
    public static final int item_stock_info = 2130968649;
    public static final int item_stock_info_editable = 2130968650;
    /**
     * layout_action_bar, layout_help_bar and load_more_footer also exist in ViewIds with other
     * values, e.g. 2130968651 here against 2131623945 there. If both classes are static-imported,
     * an unqualified use of such a name is ambiguous and will not compile.
     */
    public static final int layout_action_bar = 2130968651;
    public static final int layout_add_channel_action_bar = 2130968652;
    public static final int layout_dialog_hint = 2130968653;
    public static final int layout_dot = 2130968654;
    public static final int layout_footer_item_list = 2130968655;
    public static final int layout_footer_navigation_list = 2130968656;
    public static final int layout_header_channel = 2130968657;
    public static final int layout_header_folder_list = 2130968658;
    public static final int layout_help_bar = 2130968659;
    public static final int layout_home_action_bar = 2130968660;
    public static final int layout_music_action_bar = 2130968661;
    public static final int layout_navigation_drawer = 2130968662;
    public static final int layout_offlinemap_title = 2130968663;
    public static final int layout_search_channel_action_bar = 2130968664;
    public static final int layout_searchbox_search = 2130968665;
    public static final int layout_setting_action_bar = 2130968666;
    public static final int layout_setting_remove_action_bar = 2130968667;
    public static final int layout_setting_remove_item_bar = 2130968668;
    public static final int layout_setting_select_item_bar = 2130968669;
    public static final int layout_user_login_action_bar = 2130968670;
    public static final int load_more_footer = 2130968671;
    public static final int offlinemap_child = 2130968672;
    /**
     * Ends the run at 2130968673. The whole range lies below every value in RawIds and ViewIds, so
     * an int from this class never equals one from those tables.
     */
    public static final int offlinemap_group = 2130968673;
}
