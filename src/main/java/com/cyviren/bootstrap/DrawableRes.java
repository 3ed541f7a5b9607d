/*
 * Maps image names to fixed int IDs, one public static int per name, with no methods and no
 * instance state. Every value begins with 0x7f02, and the values rise as the names go in
 * alphabetical order, from action_content at 0x7f020000 to tip_pointer_button_selected at
 * 0x7f02015b, so a name's neighbours in the list are also its numeric neighbours. Every field
 * except ic_launcher gets a literal on its declaration and is a compile-time constant that other
 * classes copy into their own compiled code. ic_launcher alone is set in the static initializer at
 * the end, so callers read it at run time.
 */
package com.cyviren.bootstrap;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. Every field is
 * static, so callers read values through the class name and never need an instance.
 */
public final class DrawableRes {
	/**
	 * A field with a literal initializer is a constant variable, so its value is copied into every
	 * class that reads it when that class is compiled. Changing a number here has no effect on
	 * callers that were compiled earlier until they are compiled again. Reading such a field also
	 * does not run this class's static initializer.
	 */
	public final static int action_content = 0x7f020000;
	/**
	 * Names sort by character code, and digits come before the underscore. So b_poi_1 is
	 * 0x7f020001, then b_poi_10 at 0x7f020002 and b_poi_10_hl at 0x7f020003 come before b_poi_1_hl
	 * at 0x7f020004, because '0' sorts below '_'. Numbered names therefore do not follow numeric
	 * order.
	 */
	public final static int b_poi_1 = 0x7f020001;
	public final static int b_poi_10 = 0x7f020002;
	public final static int b_poi_10_hl = 0x7f020003;
	/**
	 * Each b_poi number from 1 to 10 has exactly one plain entry and one _hl entry. That makes
	 * twenty fields, taking every value from 0x7f020001 to 0x7f020014 with none skipped.
	 */
	public final static int b_poi_1_hl = 0x7f020004;
	public final static int b_poi_2 = 0x7f020005;
	public final static int b_poi_2_hl = 0x7f020006;
	public final static int b_poi_3 = 0x7f020007;
	public final static int b_poi_3_hl = 0x7f020008;
	public final static int b_poi_4 = 0x7f020009;
	public final static int b_poi_4_hl = 0x7f02000a;
	public final static int b_poi_5 = 0x7f02000b;
	public final static int b_poi_5_hl = 0x7f02000c;
	public final static int b_poi_6 = 0x7f02000d;
	public final static int b_poi_6_hl = 0x7f02000e;
	public final static int b_poi_7 = 0x7f02000f;
	public final static int b_poi_7_hl = 0x7f020010;
	public final static int b_poi_8 = 0x7f020011;
	public final static int b_poi_8_hl = 0x7f020012;
	public final static int b_poi_9 = 0x7f020013;
	public final static int b_poi_9_hl = 0x7f020014;
	/**
	 * background at 0x7f020015 follows b_poi_9_hl at 0x7f020014. Every b_poi name sorts before it
	 * because the second character '_' is below 'a'.
	 */
	public final static int background = 0x7f020015;
	public final static int bg_alert_message_dialog = 0x7f020016;
	public final static int bg_fm_transmitter_channel_bar = 0x7f020017;
	public final static int bg_fm_transmitter_channel_thumb = 0x7f020018;
	public final static int bg_help_bar = 0x7f020019;
	public final static int bg_help_dialog = 0x7f02001a;
	public final static int bg_list_item = 0x7f02001b;
	public final static int btn_action_bar_back = 0x7f02001c;
	public final static int btn_add_channel = 0x7f02001d;
	public final static int btn_background = 0x7f02001e;
	public final static int btn_check = 0x7f02001f;
	public final static int btn_check_update = 0x7f020020;
	public final static int btn_close = 0x7f020021;
	/**
	 * The five btn_dialog names share a prefix and take the consecutive values 0x7f020022 through
	 * 0x7f020026. The bare btn_dialog comes first because a shorter prefix sorts before its
	 * extensions.
	 */
	public final static int btn_dialog = 0x7f020022;
	public final static int btn_dialog_background = 0x7f020023;
	public final static int btn_dialog_normal = 0x7f020024;
	public final static int btn_dialog_pressed = 0x7f020025;
	public final static int btn_dialog_text = 0x7f020026;
	public final static int btn_exit = 0x7f020027;
	public final static int btn_help = 0x7f020028;
	public final static int btn_icon_delete = 0x7f020029;
	public final static int btn_login = 0x7f02002a;
	public final static int btn_login_text = 0x7f02002b;
	public final static int btn_logout = 0x7f02002c;
	public final static int btn_logout_text = 0x7f02002d;
	public final static int btn_map_next_address = 0x7f02002e;
	public final static int btn_more_help = 0x7f02002f;
	public final static int btn_more_setting = 0x7f020030;
	public final static int btn_navigation_background = 0x7f020031;
	public final static int btn_navigation_drawer = 0x7f020032;
	public final static int btn_next = 0x7f020033;
	public final static int btn_previous = 0x7f020034;
	public final static int btn_record = 0x7f020035;
	public final static int btn_resend_verification_code = 0x7f020036;
	public final static int btn_resend_verification_code_text = 0x7f020037;
	public final static int btn_select = 0x7f020038;
	public final static int btn_select_all = 0x7f020039;
	public final static int btn_setting = 0x7f02003a;
	public final static int btn_setting_action = 0x7f02003b;
	public final static int btn_setting_item = 0x7f02003c;
	public final static int btn_setting_item_text = 0x7f02003d;
	/**
	 * The btn_standard group works the same way: the bare name at 0x7f02003e, then _normal,
	 * _pressed and _text on the next three values.
	 */
	public final static int btn_standard = 0x7f02003e;
	public final static int btn_standard_normal = 0x7f02003f;
	public final static int btn_standard_pressed = 0x7f020040;
	public final static int btn_standard_text = 0x7f020041;
	public final static int btn_text_background = 0x7f020042;
	public final static int btn_uncheck = 0x7f020043;
	public final static int btn_user_register_next = 0x7f020044;
	public final static int btn_user_register_next_text = 0x7f020045;
	/**
	 * btn_voice_recognition and its _normal and _pressed variants take 0x7f020046 to 0x7f020048.
	 */
	public final static int btn_voice_recognition = 0x7f020046;
	public final static int btn_voice_recognition_normal = 0x7f020047;
	public final static int btn_voice_recognition_pressed = 0x7f020048;
	/**
	 * button_check sorts after every btn_ name because 'u' is above 't' in the third position. It
	 * takes the next value, 0x7f020049.
	 */
	public final static int button_check = 0x7f020049;
	public final static int call_log_tab = 0x7f02004a;
	public final static int channellist_hasadd_icon = 0x7f02004b;
	public final static int channellist_noadd_icon = 0x7f02004c;
	/**
	 * chat_bubble1 and chat_bubble2 have no underscore before the digit, unlike the b_poi entries,
	 * and take consecutive values.
	 */
	public final static int chat_bubble1 = 0x7f02004d;
	public final static int chat_bubble2 = 0x7f02004e;
	public final static int common_bottom_layer_with_projection_bg = 0x7f02004f;
	public final static int common_highlight_full_btn_normal = 0x7f020050;
	public final static int common_highlight_full_btn_pressed = 0x7f020051;
	public final static int common_highlight_text_btn_selector = 0x7f020052;
	public final static int common_icon_back_btn_normal = 0x7f020053;
	public final static int common_icon_back_btn_pressed = 0x7f020054;
	public final static int common_icon_back_btn_selector = 0x7f020055;
	public final static int common_icon_next_btn_normal = 0x7f020056;
	public final static int common_icon_next_btn_pressed = 0x7f020057;
	public final static int common_icon_searchbox_magnifier = 0x7f020058;
	public final static int common_searchbox_home_bg = 0x7f020059;
	public final static int common_top_layer_with_projection_bg = 0x7f02005a;
	public final static int contacts_tab = 0x7f02005b;
	public final static int cursor_search_box = 0x7f02005c;
	public final static int dot_selector = 0x7f02005d;
	public final static int downarrow = 0x7f02005e;
	public final static int drawer_shadow = 0x7f02005f;
	public final static int favorite_contact_tab = 0x7f020060;
	public final static int folder = 0x7f020061;
	/**
	 * The plain dot and its _selected variant sit on neighbouring values, 0x7f020062 and
	 * 0x7f020063.
	 */
	public final static int guide_page_index_dot = 0x7f020062;
	public final static int guide_page_index_dot_selected = 0x7f020063;
	public final static int help_action_dialer = 0x7f020064;
	public final static int help_action_music = 0x7f020065;
	public final static int help_action_navigation = 0x7f020066;
	/**
	 * help_home holds 0x7f020067. The next value, 0x7f020068, is not written on any declaration in
	 * this list; it is assigned to ic_launcher in the static initializer.
	 */
	public final static int help_home = 0x7f020067;
	// assigned in the static initializer below, so it is not a compile-time constant
	public final static int ic_launcher;
	/**
	 * ic_sort_asc continues at 0x7f020069, right after the value given to ic_launcher, so the
	 * alphabetical ordering of values runs unbroken across the blank final.
	 */
	public final static int ic_sort_asc = 0x7f020069;
	public final static int ic_sort_desc = 0x7f02006a;
	public final static int icon_action = 0x7f02006b;
	public final static int icon_add = 0x7f02006c;
	public final static int icon_add_group = 0x7f02006d;
	public final static int icon_alert_message = 0x7f02006e;
	public final static int icon_all_contact_dial = 0x7f02006f;
	/**
	 * icon_amap, icon_amap_disable and icon_amap_enable form a triple of consecutive values: bare
	 * name, then _disable, then _enable. autonavi, baidu_map and google_map follow the same
	 * three-entry pattern, at 0x7f020074, 0x7f020077 and 0x7f02008d.
	 */
	public final static int icon_amap = 0x7f020070;
	public final static int icon_amap_disable = 0x7f020071;
	public final static int icon_amap_enable = 0x7f020072;
	public final static int icon_anavi_call_center_navigation = 0x7f020073;
	public final static int icon_autonavi = 0x7f020074;
	public final static int icon_autonavi_disable = 0x7f020075;
	public final static int icon_autonavi_enable = 0x7f020076;
	public final static int icon_baidu_map = 0x7f020077;
	public final static int icon_baidu_map_disable = 0x7f020078;
	public final static int icon_baidu_map_enable = 0x7f020079;
	public final static int icon_bluetooth = 0x7f02007a;
	/**
	 * The three icon_business entries use two-digit suffixes 00 to 02 on consecutive values
	 * 0x7f02007b to 0x7f02007d.
	 */
	public final static int icon_business00 = 0x7f02007b;
	public final static int icon_business01 = 0x7f02007c;
	public final static int icon_business02 = 0x7f02007d;
	public final static int icon_call_log_dial = 0x7f02007e;
	public final static int icon_carspirit = 0x7f02007f;
	public final static int icon_connected = 0x7f020080;
	public final static int icon_cover_frame = 0x7f020081;
	public final static int icon_default_cover_view = 0x7f020082;
	public final static int icon_device_selector = 0x7f020083;
	public final static int icon_diagnositcs = 0x7f020084;
	public final static int icon_dialer_group = 0x7f020085;
	public final static int icon_disconnected = 0x7f020086;
	public final static int icon_drawer = 0x7f020087;
	public final static int icon_dvr_record = 0x7f020088;
	public final static int icon_dvr_snapshot = 0x7f020089;
	public final static int icon_empty = 0x7f02008a;
	public final static int icon_favorite_dial = 0x7f02008b;
	public final static int icon_gcoding = 0x7f02008c;
	public final static int icon_google_map = 0x7f02008d;
	public final static int icon_google_map_disable = 0x7f02008e;
	public final static int icon_google_map_enable = 0x7f02008f;
	public final static int icon_hot_music = 0x7f020090;
	public final static int icon_image_loader_stub = 0x7f020091;
	public final static int icon_install_navigation = 0x7f020092;
	public final static int icon_local_music = 0x7f020093;
	public final static int icon_location_share_navigation = 0x7f020094;
	public final static int icon_music_next = 0x7f020095;
	public final static int icon_music_pause = 0x7f020096;
	public final static int icon_music_play = 0x7f020097;
	public final static int icon_music_previous = 0x7f020098;
	public final static int icon_music_random = 0x7f020099;
	public final static int icon_music_repeat = 0x7f02009a;
	public final static int icon_music_repeat_current = 0x7f02009b;
	public final static int icon_navi_default = 0x7f02009c;
	public final static int icon_navigation_group = 0x7f02009d;
	public final static int icon_new_version = 0x7f02009e;
	public final static int icon_notify_download = 0x7f02009f;
	public final static int icon_online = 0x7f0200a0;
	/**
	 * Most icon_online_channel categories have exactly the suffixes _1, _2 and _3 on three
	 * consecutive values. misc has only _1 and opera only _1 and _2. So the gap between the _1
	 * entries of neighbouring categories is three, except after misc, where it is one, and after
	 * opera, where it is two.
	 */
	public final static int icon_online_channel_baijia_1 = 0x7f0200a1;
	public final static int icon_online_channel_baijia_2 = 0x7f0200a2;
	public final static int icon_online_channel_baijia_3 = 0x7f0200a3;
	public final static int icon_online_channel_book_1 = 0x7f0200a4;
	public final static int icon_online_channel_book_2 = 0x7f0200a5;
	public final static int icon_online_channel_book_3 = 0x7f0200a6;
	public final static int icon_online_channel_car_1 = 0x7f0200a7;
	public final static int icon_online_channel_car_2 = 0x7f0200a8;
	public final static int icon_online_channel_car_3 = 0x7f0200a9;
	public final static int icon_online_channel_child_1 = 0x7f0200aa;
	public final static int icon_online_channel_child_2 = 0x7f0200ab;
	public final static int icon_online_channel_child_3 = 0x7f0200ac;
	public final static int icon_online_channel_crosstalk_1 = 0x7f0200ad;
	public final static int icon_online_channel_crosstalk_2 = 0x7f0200ae;
	public final static int icon_online_channel_crosstalk_3 = 0x7f0200af;
	public final static int icon_online_channel_english_1 = 0x7f0200b0;
	public final static int icon_online_channel_english_2 = 0x7f0200b1;
	public final static int icon_online_channel_english_3 = 0x7f0200b2;
	public final static int icon_online_channel_enter_1 = 0x7f0200b3;
	public final static int icon_online_channel_enter_2 = 0x7f0200b4;
	public final static int icon_online_channel_enter_3 = 0x7f0200b5;
	public final static int icon_online_channel_game_1 = 0x7f0200b6;
	public final static int icon_online_channel_game_2 = 0x7f0200b7;
	public final static int icon_online_channel_game_3 = 0x7f0200b8;
	public final static int icon_online_channel_health_1 = 0x7f0200b9;
	public final static int icon_online_channel_health_2 = 0x7f0200ba;
	public final static int icon_online_channel_health_3 = 0x7f0200bb;
	public final static int icon_online_channel_histroy_1 = 0x7f0200bc;
	public final static int icon_online_channel_histroy_2 = 0x7f0200bd;
	public final static int icon_online_channel_histroy_3 = 0x7f0200be;
	public final static int icon_online_channel_it_1 = 0x7f0200bf;
	public final static int icon_online_channel_it_2 = 0x7f0200c0;
	public final static int icon_online_channel_it_3 = 0x7f0200c1;
	public final static int icon_online_channel_life_1 = 0x7f0200c2;
	public final static int icon_online_channel_life_2 = 0x7f0200c3;
	public final static int icon_online_channel_life_3 = 0x7f0200c4;
	/**
	 * misc_1 at 0x7f0200c5 is followed directly by movie_1 at 0x7f0200c6, so movie's IDs are one
	 * lower than a fixed stride of three from life would give.
	 */
	public final static int icon_online_channel_misc_1 = 0x7f0200c5;
	public final static int icon_online_channel_movie_1 = 0x7f0200c6;
	public final static int icon_online_channel_movie_2 = 0x7f0200c7;
	public final static int icon_online_channel_movie_3 = 0x7f0200c8;
	public final static int icon_online_channel_music_1 = 0x7f0200c9;
	public final static int icon_online_channel_music_2 = 0x7f0200ca;
	public final static int icon_online_channel_music_3 = 0x7f0200cb;
	public final static int icon_online_channel_news_1 = 0x7f0200cc;
	public final static int icon_online_channel_news_2 = 0x7f0200cd;
	public final static int icon_online_channel_news_3 = 0x7f0200ce;
	/**
	 * opera has two entries, so radio_1 lands at 0x7f0200d1, right after opera_2 at 0x7f0200d0.
	 */
	public final static int icon_online_channel_opera_1 = 0x7f0200cf;
	public final static int icon_online_channel_opera_2 = 0x7f0200d0;
	public final static int icon_online_channel_radio_1 = 0x7f0200d1;
	public final static int icon_online_channel_radio_2 = 0x7f0200d2;
	public final static int icon_online_channel_radio_3 = 0x7f0200d3;
	public final static int icon_online_channel_school_1 = 0x7f0200d4;
	public final static int icon_online_channel_school_2 = 0x7f0200d5;
	public final static int icon_online_channel_school_3 = 0x7f0200d6;
	public final static int icon_online_channel_train_1 = 0x7f0200d7;
	public final static int icon_online_channel_train_2 = 0x7f0200d8;
	public final static int icon_online_channel_train_3 = 0x7f0200d9;
	public final static int icon_online_channel_travel_1 = 0x7f0200da;
	public final static int icon_online_channel_travel_2 = 0x7f0200db;
	public final static int icon_online_channel_travel_3 = 0x7f0200dc;
	public final static int icon_online_channel_tv_1 = 0x7f0200dd;
	public final static int icon_online_channel_tv_2 = 0x7f0200de;
	public final static int icon_online_channel_tv_3 = 0x7f0200df;
	public final static int icon_password = 0x7f0200e0;
	public final static int icon_private_channel = 0x7f0200e1;
	public final static int icon_private_headset = 0x7f0200e2;
	public final static int icon_quick_navigation = 0x7f0200e3;
	public final static int icon_recent_navigation = 0x7f0200e4;
	public final static int icon_recommend = 0x7f0200e5;
	public final static int icon_right = 0x7f0200e6;
	public final static int icon_scan_music = 0x7f0200e7;
	public final static int icon_scan_music_folder = 0x7f0200e8;
	public final static int icon_search = 0x7f0200e9;
	public final static int icon_search_edittext = 0x7f0200ea;
	public final static int icon_search_location_item = 0x7f0200eb;
	public final static int icon_search_location_list = 0x7f0200ec;
	public final static int icon_select = 0x7f0200ed;
	public final static int icon_setting_about = 0x7f0200ee;
	public final static int icon_setting_auto_start = 0x7f0200ef;
	/**
	 * No field in the class holds 0x7f0200f0. The value jumps from 0x7f0200ef for
	 * icon_setting_auto_start to 0x7f0200f1 here, so IDs are not a dense range and cannot be
	 * turned into an index by subtracting the first value.
	 */
	public final static int icon_setting_custmize_mode = 0x7f0200f1;
	public final static int icon_setting_dual_sim = 0x7f0200f2;
	public final static int icon_setting_dvr = 0x7f0200f3;
	public final static int icon_setting_feedback = 0x7f0200f4;
	public final static int icon_setting_fm_transmitter = 0x7f0200f5;
	public final static int icon_setting_headset = 0x7f0200f6;
	public final static int icon_setting_help = 0x7f0200f7;
	public final static int icon_setting_keep_screen_on = 0x7f0200f8;
	public final static int icon_setting_navigation_app = 0x7f0200f9;
	public final static int icon_setting_navigation_driving_mode = 0x7f0200fa;
	public final static int icon_setting_notification_center = 0x7f0200fb;
	/**
	 * 0x7f0200fc is also held by no field. icon_setting_notification_center ends at 0x7f0200fb,
	 * and this entry takes 0x7f0200fd.
	 */
	public final static int icon_setting_reset_factory = 0x7f0200fd;
	/**
	 * 0x7f0200fe is likewise unused, so this entry takes 0x7f0200ff, and the icon_setting block
	 * has three gaps in all.
	 */
	public final static int icon_setting_speak_incoming_call_contact_name = 0x7f0200ff;
	public final static int icon_setting_voice_record_mic = 0x7f020100;
	public final static int icon_setting_wechat_notification_message = 0x7f020101;
	public final static int icon_shortcut_empty = 0x7f020102;
	public final static int icon_sms_dialog = 0x7f020103;
	public final static int icon_sms_reader = 0x7f020104;
	public final static int icon_splash_screen = 0x7f020105;
	public final static int icon_stock = 0x7f020106;
	public final static int icon_take_picture = 0x7f020107;
	public final static int icon_test_microphone = 0x7f020108;
	public final static int icon_third_party_music_app = 0x7f020109;
	public final static int icon_unselect = 0x7f02010a;
	public final static int icon_user = 0x7f02010b;
	public final static int icon_user_group = 0x7f02010c;
	public final static int icon_vanilla_music = 0x7f02010d;
	public final static int icon_voice_assistant = 0x7f02010e;
	/**
	 * icon_voice_assistant and icon_voice_assistant_1 are a bare name followed by its _1 variant
	 * on consecutive values.
	 */
	public final static int icon_voice_assistant_1 = 0x7f02010f;
	public final static int icon_voice_dial = 0x7f020110;
	public final static int icon_voice_navigation = 0x7f020111;
	public final static int icon_voice_record = 0x7f020112;
	public final static int icon_watermark = 0x7f020113;
	public final static int icon_ximalayafm = 0x7f020114;
	public final static int img_online = 0x7f020115;
	public final static int list_item_selected = 0x7f020116;
	public final static int list_item_selector = 0x7f020117;
	public final static int location_marker = 0x7f020118;
	public final static int logo = 0x7f020119;
	public final static int logo_default_contact_user = 0x7f02011a;
	/**
	 * main_bottombtn_down and _up come before main_bottombutton because "btn" sorts below
	 * "button". The locate and top groups repeat this down, up, bare-button order at 0x7f020124
	 * and 0x7f020128.
	 */
	public final static int main_bottombtn_down = 0x7f02011b;
	public final static int main_bottombtn_up = 0x7f02011c;
	public final static int main_bottombutton = 0x7f02011d;
	public final static int main_content = 0x7f02011e;
	public final static int main_icon_location = 0x7f02011f;
	/**
	 * Each zoom icon has a plain entry and a _dis entry. The separate main_zoomin and main_zoomout
	 * names sort later, at 0x7f02012b and 0x7f02012c, because "main_z" is above "main_i".
	 */
	public final static int main_icon_zoomin = 0x7f020120;
	public final static int main_icon_zoomin_dis = 0x7f020121;
	public final static int main_icon_zoomout = 0x7f020122;
	public final static int main_icon_zoomout_dis = 0x7f020123;
	public final static int main_locatebtn_down = 0x7f020124;
	public final static int main_locatebtn_up = 0x7f020125;
	public final static int main_locatebutton = 0x7f020126;
	public final static int main_map_icon_search_normal = 0x7f020127;
	public final static int main_topbtn_down = 0x7f020128;
	public final static int main_topbtn_up = 0x7f020129;
	public final static int main_topbutton = 0x7f02012a;
	public final static int main_zoomin = 0x7f02012b;
	public final static int main_zoomout = 0x7f02012c;
	public final static int nav_background = 0x7f02012d;
	/**
	 * navigation_to and navigation_to_1 follow the same bare-then-_1 pattern as the shortcut
	 * entries below.
	 */
	public final static int navigation_to = 0x7f02012e;
	public final static int navigation_to_1 = 0x7f02012f;
	/**
	 * The ten offline_ names take every value from 0x7f020130 to 0x7f020139 in alphabetical order,
	 * from delete through waiting.
	 */
	public final static int offline_delete = 0x7f020130;
	public final static int offline_download = 0x7f020131;
	public final static int offline_downloaded = 0x7f020132;
	public final static int offline_error = 0x7f020133;
	public final static int offline_new = 0x7f020134;
	public final static int offline_pause = 0x7f020135;
	public final static int offline_reserve = 0x7f020136;
	public final static int offline_start = 0x7f020137;
	public final static int offline_unzip = 0x7f020138;
	public final static int offline_waiting = 0x7f020139;
	public final static int progress_drawable = 0x7f02013a;
	public final static int rightarrow = 0x7f02013b;
	public final static int seekbar_fm_transmitter_channel_thumb = 0x7f02013c;
	public final static int seekbar_music = 0x7f02013d;
	public final static int seekbar_music_background = 0x7f02013e;
	public final static int seekbar_music_fill = 0x7f02013f;
	public final static int select_offlinemap_btn_bg = 0x7f020140;
	/**
	 * Six shortcut names each appear in a bare form and an _1 form. That makes twelve fields on
	 * the contiguous values 0x7f020141 to 0x7f02014c.
	 */
	public final static int shortcut_all = 0x7f020141;
	public final static int shortcut_all_1 = 0x7f020142;
	public final static int shortcut_call_log = 0x7f020143;
	public final static int shortcut_call_log_1 = 0x7f020144;
	public final static int shortcut_quick_navigation = 0x7f020145;
	public final static int shortcut_quick_navigation_1 = 0x7f020146;
	public final static int shortcut_take_picture = 0x7f020147;
	public final static int shortcut_take_picture_1 = 0x7f020148;
	public final static int shortcut_voice_dial = 0x7f020149;
	public final static int shortcut_voice_dial_1 = 0x7f02014a;
	public final static int shortcut_voice_navigation = 0x7f02014b;
	public final static int shortcut_voice_navigation_1 = 0x7f02014c;
	/**
	 * The five smssdk_ entries take 0x7f02014d through 0x7f020151.
	 */
	public final static int smssdk_clear_search = 0x7f02014d;
	public final static int smssdk_input_bg_focus = 0x7f02014e;
	public final static int smssdk_input_bg_normal = 0x7f02014f;
	public final static int smssdk_input_bg_special_focus = 0x7f020150;
	public final static int smssdk_input_bg_special_normal = 0x7f020151;
	/**
	 * No field holds 0x7f020152 or 0x7f020153, so tab_standard starts at 0x7f020154, right after
	 * smssdk_input_bg_special_normal.
	 */
	public final static int tab_standard = 0x7f020154;
	public final static int text_app_name = 0x7f020155;
	public final static int text_song_item = 0x7f020156;
	public final static int text_splash_screen = 0x7f020157;
	public final static int thumb_progress_bar = 0x7f020158;
	public final static int tip_pointer_button = 0x7f020159;
	public final static int tip_pointer_button_normal = 0x7f02015a;
	/**
	 * This is the last and highest value in the class, 0x7f02015b. Any field added with a value no
	 * other field uses keeps every ID distinct, including the values skipped above.
	 */
	public final static int tip_pointer_button_selected = 0x7f02015b;

	static {
		// ic_launcher is a blank final, so this is its only assignment, and the compiler rejects
		// the class if the assignment is missing or repeated. Because it is not a constant
		// variable, its value is not copied into callers and it cannot be used as a case label in
		// a switch. Reading it makes the class initialize first, which runs this block before the
		// value is returned.
		ic_launcher = 0x7f020068;
	}
}
