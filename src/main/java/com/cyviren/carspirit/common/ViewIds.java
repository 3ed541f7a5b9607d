/*
 * Gives names to 241 int constants that other code can use in place of literal numbers, with no
 * methods, state or required call order. Unlike LayoutIds and RawIds, the fields are listed
 * alphabetically but their values are not in that order. The values range from 2131623936 to
 * 2131624178 and are scattered through the list. As compile-time constants they are copied into
 * each reading class, so a changed value reaches callers only after those callers are recompiled.
 */
package com.cyviren.carspirit.common;

/**
 * Final and all-static like the other two tables. Its range sits above both LayoutIds and RawIds,
 * so a value from this class never equals one from those classes.
 */
public final class ViewIds {
    /**
     * Value order does not follow name order: btn_action_bar_back is 2131624132, btn_back is
     * 2131624158 and btn_change_password is 2131623992. A constant's neighbours in this list say
     * nothing about its value.
     */
    public static final int btn_action_bar_back = 2131624132;
    public static final int btn_back = 2131624158;
    public static final int btn_change_password = 2131623992;
    public static final int btn_complete = 2131624019;
    public static final int btn_drawer = 2131624163;
    public static final int btn_exit = 2131624155;
    public static final int btn_login = 2131623991;
    public static final int btn_logout = 2131624148;
    public static final int btn_next = 2131624170;
    public static final int btn_register = 2131623993;
    public static final int btn_resend = 2131624063;
    public static final int btn_submit_log = 2131624052;
    /**
     * Both btn_ and button_ prefixes are used, and they are separate names with unrelated values,
     * such as btn_back at 2131624158 and button_cancel at 2131624164. Look up the exact field
     * rather than assuming a prefix.
     */
    public static final int button_action = 2131624092;
    public static final int button_add_item = 2131623988;
    public static final int button_add_location = 2131623970;
    public static final int button_cancel = 2131624164;
    public static final int button_check_update = 2131623944;
    public static final int button_clear_all_songs = 2131624034;
    public static final int button_delete = 2131624042;
    public static final int button_do_not_remind = 2131624136;
    public static final int button_download = 2131624040;
    public static final int button_install = 2131623986;
    public static final int button_ok = 2131623979;
    public static final int button_pause = 2131624041;
    public static final int button_refresh = 2131623949;
    public static final int button_remove = 2131624070;
    public static final int button_select_all = 2131624166;
    /**
     * button_song_downloaded, button_song_downloading and button_song_unsubscribe hold 2131624037
     * to 2131624039. button_download, button_pause and button_delete continue at 2131624040 to
     * 2131624042.
     */
    public static final int button_song_downloaded = 2131624037;
    public static final int button_song_downloading = 2131624038;
    public static final int button_song_unsubscribe = 2131624039;
    public static final int channelText = 2131624053;
    public static final int checkbox_add_album = 2131624081;
    public static final int checkbox_contact_select = 2131624099;
    public static final int checkbox_item_check = 2131624078;
    public static final int checkbox_item_select = 2131624093;
    /**
     * city_name, city_size and city_state (2131624174 to 2131624176), together with group_text and
     * group_image (2131624177 and 2131624178), hold the five highest values in the class.
     */
    public static final int city_name = 2131624174;
    public static final int city_size = 2131624175;
    public static final int city_state = 2131624176;
    /**
     * clickRemove, flingRemove, onDown, onLongPress and onMove hold the five lowest values,
     * 2131623936 to 2131623940. They are plain int fields like the rest, not methods.
     */
    public static final int clickRemove = 2131623936;
    public static final int clock_display = 2131624139;
    public static final int customnavimap = 2131624011;
    public static final int date_display = 2131624140;
    public static final int dialog_title = 2131624071;
    public static final int dot = 2131624137;
    public static final int drawer_layout = 2131623972;
    public static final int edittext_contact = 2131624051;
    public static final int edittext_feedback = 2131624050;
    public static final int edittext_searchbox_search_input = 2131624157;
    public static final int et_input_password = 2131624017;
    public static final int et_password = 2131623990;
    public static final int et_phone_number = 2131623989;
    public static final int et_reinput_password = 2131624018;
    public static final int et_verification_code = 2131624062;
    public static final int et_write_phone = 2131623985;
    public static final int fdrowimage = 2131624103;
    public static final int fdrowtext = 2131624104;
    public static final int flingRemove = 2131623937;
    /**
     * The three fmTransmitter fields run 2131624054 for SeekBar, 2131624055 for Previous and
     * 2131624056 for Next. By value the seek bar comes first, although alphabetically it is listed
     * last.
     */
    public static final int fmTransmitterChannelNextButton = 2131624056;
    public static final int fmTransmitterChannelPreviousButton = 2131624055;
    public static final int fmTransmitterChannelSeekBar = 2131624054;
    public static final int group_image = 2131624178;
    public static final int group_text = 2131624177;
    public static final int image = 2131624113;
    public static final int imagebutton_close = 2131624072;
    public static final int imagebutton_list = 2131624005;
    public static final int imagebutton_playback_mode = 2131624074;
    public static final int imagebutton_playback_order = 2131624075;
    public static final int imagebutton_zoom_in = 2131623958;
    public static final int imagebutton_zoom_out = 2131623959;
    public static final int imageview_category_icon = 2131624088;
    public static final int imageview_connect_status = 2131624143;
    public static final int imageview_contact_logo = 2131624097;
    public static final int imageview_content = 2131623950;
    public static final int imageview_help = 2131624068;
    public static final int imageview_icon = 2131624076;
    public static final int imageview_launcher_button = 2131624082;
    public static final int imageview_location = 2131623957;
    public static final int imageview_navigation = 2131624112;
    public static final int imageview_new_version_indicator = 2131624154;
    public static final int imageview_next_address = 2131623960;
    public static final int imageview_recommend = 2131624084;
    public static final int imageview_scan_music = 2131624146;
    public static final int imageview_search = 2131624135;
    public static final int imageview_searchbox_search_clean = 2131624161;
    public static final int imageview_select_all = 2131624169;
    public static final int imageview_setting = 2131624145;
    public static final int imageview_setting_action = 2131624118;
    public static final int imageview_setting_icon = 2131624115;
    public static final int imageview_shortcut = 2131624120;
    public static final int imageview_song_cover = 2131624000;
    public static final int imageview_voice_record = 2131623967;
    public static final int item_city_name = 2131624101;
    public static final int item_city_status = 2131624102;
    public static final int item_offlinemap_title = 2131624156;
    /**
     * layout_action_bar and layout_help_bar share names with LayoutIds fields but hold other
     * values: 2131623945 here against 2130968651 there. Code that static-imports both classes must
     * qualify these names, or their use is ambiguous and will not compile.
     */
    public static final int layout_action_bar = 2131623945;
    /**
     * layout_channel_button_1 to _3 hold 2131624094 to 2131624096, one apart. Each is its own
     * literal, so code that reaches _2 as _1 + 1 depends on these exact numbers staying
     * consecutive.
     */
    public static final int layout_channel_button_1 = 2131624094;
    public static final int layout_channel_button_2 = 2131624095;
    public static final int layout_channel_button_3 = 2131624096;
    public static final int layout_help_bar = 2131623951;
    /**
     * Same pattern here: layout_launcher_button_1 to _4 take 2131624106 to 2131624109.
     */
    public static final int layout_launcher_button_1 = 2131624106;
    public static final int layout_launcher_button_2 = 2131624107;
    public static final int layout_launcher_button_3 = 2131624108;
    public static final int layout_launcher_button_4 = 2131624109;
    public static final int layout_remove_action_bar = 2131624036;
    public static final int layout_remove_item_bar = 2131623971;
    public static final int layout_setting_about = 2131624033;
    public static final int layout_setting_action_bar = 2131624035;
    public static final int layout_setting_auto_start = 2131624023;
    public static final int layout_setting_auto_update = 2131624043;
    public static final int layout_setting_customize_switch_action = 2131624030;
    public static final int layout_setting_download_count = 2131624044;
    public static final int layout_setting_download_on_wifi_only = 2131624025;
    public static final int layout_setting_dual_sim = 2131624027;
    public static final int layout_setting_dual_sim_mode = 2131624045;
    public static final int layout_setting_enable_read_qq = 2131624059;
    public static final int layout_setting_enable_read_sms = 2131624057;
    public static final int layout_setting_enable_read_wechat = 2131624058;
    public static final int layout_setting_enable_speak_incoming_call_contact_name = 2131624024;
    public static final int layout_setting_feedback = 2131624032;
    public static final int layout_setting_navi_driving_mode = 2131624028;
    public static final int layout_setting_navigation = 2131624029;
    public static final int layout_setting_notificationSetting = 2131624026;
    /**
     * The slot fields interleave with their linearlayout counterparts:
     * linearlayout_setting_sim_slot_1 is 2131624046, layout_setting_sim_slot_1 is 2131624047,
     * linearlayout_setting_sim_slot_2 is 2131624048 and layout_setting_sim_slot_2 is 2131624049.
     * The _1 and _2 of the same prefix are therefore two apart, not one.
     */
    public static final int layout_setting_sim_slot_1 = 2131624047;
    public static final int layout_setting_sim_slot_2 = 2131624049;
    public static final int layout_setting_tts_mode = 2131623981;
    /**
     * layout_shortcut_action_1 to _3 are consecutive, 2131623974 to 2131623976.
     */
    public static final int layout_shortcut_action_1 = 2131623974;
    public static final int layout_shortcut_action_2 = 2131623975;
    public static final int layout_shortcut_action_3 = 2131623976;
    public static final int linearlayout_add_album = 2131624080;
    public static final int linearlayout_bluetooth_button = 2131624149;
    public static final int linearlayout_bottom_bar = 2131623956;
    public static final int linearlayout_button = 2131623969;
    public static final int linearlayout_car_mode_launcher = 2131623994;
    public static final int linearlayout_channel_status = 2131624085;
    public static final int linearlayout_dialog = 2131624067;
    public static final int linearlayout_drawer = 2131624147;
    public static final int linearlayout_network_error = 2131623948;
    public static final int linearlayout_page_indicator = 2131623995;
    public static final int linearlayout_search_error = 2131624021;
    public static final int linearlayout_setting_sim_slot_1 = 2131624046;
    public static final int linearlayout_setting_sim_slot_2 = 2131624048;
    public static final int list = 2131623965;
    public static final int listview_action = 2131623980;
    public static final int listview_channel = 2131623973;
    public static final int listview_channel_category = 2131623946;
    public static final int listview_content = 2131623987;
    public static final int listview_folder = 2131623978;
    public static final int listview_map_search = 2131623997;
    public static final int listview_shortcut = 2131623952;
    public static final int listview_song = 2131624004;
    public static final int ll_edit_right = 2131624160;
    /**
     * load_more_footer repeats a LayoutIds name with a different value, 2131624171 here against
     * 2130968671 there. They are distinct ints, so the class name decides which one a caller gets.
     */
    public static final int load_more_footer = 2131624171;
    public static final int load_more_progressBar = 2131624173;
    public static final int loading = 2131624114;
    public static final int location_detail = 2131624111;
    public static final int location_title = 2131624110;
    public static final int map = 2131623954;
    public static final int map_container = 2131624010;
    public static final int navigation_search_result_list = 2131624012;
    /**
     * next, play_pause and previous belong to one unbroken run with the song fields. That run goes
     * from textview_song_title at 2131623998 through imagebutton_list at 2131624005, then previous
     * at 2131624006, play_pause at 2131624007 and next at 2131624008.
     */
    public static final int next = 2131624008;
    public static final int offlinemap_download_action_bar = 2131624134;
    public static final int offlinemap_download_citylist = 2131624014;
    public static final int offlinemap_download_imgbtn = 2131624013;
    public static final int offlinemap_download_manager = 2131624015;
    public static final int offlinemap_download_pager = 2131624016;
    public static final int onDown = 2131623938;
    public static final int onLongPress = 2131623939;
    public static final int onMove = 2131623940;
    public static final int orientation_landscape = 2131623953;
    public static final int play_pause = 2131624007;
    public static final int previous = 2131624006;
    public static final int progressBar = 2131623966;
    public static final int progressbar_channel_download = 2131624086;
    public static final int progressbar_init = 2131624060;
    public static final int progressbar_loading = 2131623947;
    public static final int progressbar_location_search = 2131623961;
    public static final int progressbar_map_search = 2131624162;
    public static final int progressbar_search = 2131623955;
    public static final int recordButton = 2131623968;
    public static final int relativelayout_check_update = 2131624152;
    public static final int responseText = 2131624066;
    public static final int rl_country = 2131623982;
    public static final int seekbar_song_elapse = 2131624001;
    public static final int send_verification_sms_state = 2131624064;
    public static final int speechText = 2131624065;
    public static final int textview_action_name = 2131624121;
    public static final int textview_add = 2131624009;
    public static final int textview_album_info = 2131624090;
    public static final int textview_album_name = 2131624079;
    public static final int textview_app_version = 2131623941;
    public static final int textview_back = 2131624141;
    public static final int textview_bluetooth_value = 2131624150;
    public static final int textview_category_name = 2131624089;
    public static final int textview_channel_status = 2131624087;
    public static final int textview_check_update_button = 2131624153;
    public static final int textview_city = 2131624144;
    public static final int textview_contact_name = 2131624098;
    public static final int textview_contact_number = 2131624100;
    public static final int textview_current_folder = 2131623977;
    public static final int textview_device_version = 2131623943;
    public static final int textview_device_version_title = 2131623942;
    public static final int textview_dialog_title = 2131624069;
    public static final int textview_folder_name = 2131624105;
    public static final int textview_footer_text = 2131624138;
    public static final int textview_help_message = 2131624142;
    public static final int textview_launcher_button = 2131624083;
    public static final int textview_location_detail = 2131623963;
    public static final int textview_location_title = 2131623962;
    public static final int textview_name = 2131624077;
    public static final int textview_search_btn = 2131624159;
    public static final int textview_select_item = 2131624165;
    public static final int textview_select_item_back = 2131624167;
    public static final int textview_select_item_title = 2131624168;
    public static final int textview_set_destination_btn = 2131623964;
    public static final int textview_setting_button = 2131624151;
    public static final int textview_setting_info = 2131624119;
    public static final int textview_setting_title = 2131624116;
    public static final int textview_setting_value = 2131624117;
    public static final int textview_shortcut_name = 2131624122;
    public static final int textview_simple_item_title = 2131624123;
    /**
     * The song text fields are not contiguous. textview_song_artist, _duration, _elapse and _title
     * fall between 2131623998 and 2131624003, textview_song_index and textview_song_name are
     * 2131624124 and 2131624125, and textview_song_status is 2131624091.
     */
    public static final int textview_song_artist = 2131623999;
    public static final int textview_song_count = 2131624073;
    public static final int textview_song_duration = 2131624003;
    public static final int textview_song_elapse = 2131624002;
    public static final int textview_song_index = 2131624124;
    public static final int textview_song_name = 2131624125;
    public static final int textview_song_status = 2131624091;
    public static final int textview_song_title = 2131623998;
    /**
     * The six textview_stock_ fields fill 2131624126 to 2131624131 in the order code, type, name,
     * price, price_change, price_change_percentage. That differs from the alphabetical order in
     * which they are listed.
     */
    public static final int textview_stock_code = 2131624126;
    public static final int textview_stock_name = 2131624128;
    public static final int textview_stock_price = 2131624129;
    public static final int textview_stock_price_change = 2131624130;
    public static final int textview_stock_price_change_percentage = 2131624131;
    public static final int textview_stock_type = 2131624127;
    public static final int title_action_bar = 2131624133;
    public static final int top_line = 2131624172;
    public static final int tv_country = 2131623983;
    public static final int tv_country_num = 2131623984;
    public static final int verify_phone_number = 2131624061;
    public static final int view_content = 2131624020;
    /**
     * This is the last field alphabetically, but its value 2131623996 lies near the low end of the
     * class. The highest value, 2131624178, belongs to group_image.
     */
    public static final int viewpager_launcher = 2131623996;
}
