/*
 * Exposes the app's R.drawable resource ids as public static final int fields, each carrying the
 * same name as the drawable it copies, so callers write DrawableResources.name in place of
 * R.drawable.name. The class holds no state and no methods; the values are ids only, and turning
 * one into a Drawable or setting it on a view is left to callers. Related images sit in families
 * that share a stem and differ by suffix, such as _normal/_pressed, _hl, _up/_down, _1/_2/_3 and
 * _enable/_disable. Code that builds or picks among them must know which suffixes each family
 * really has.
 */
package com.cyviren.carspirit.common;

/**
 * Final and without instance members, so it serves only as a namespace of constants. Each value is
 * read straight from R.drawable, so renaming or removing a drawable must be mirrored here, or this
 * class stops compiling.
 */
public final class DrawableResources {
    // image loader default image
    public static final int icon_image_loader_stub = R.drawable.icon_image_loader_stub;

    // common
    public static final int action_content = R.drawable.action_content;
    public static final int main_content = R.drawable.main_content;
    public static final int background = R.drawable.background;
    public static final int btn_action_bar_back = R.drawable.btn_action_bar_back;
    public static final int btn_close = R.drawable.btn_close;
    public static final int btn_next = R.drawable.btn_next;
    public static final int btn_previous = R.drawable.btn_previous;
    public static final int btn_record = R.drawable.btn_record;
    public static final int btn_login = R.drawable.btn_login;
    public static final int btn_logout = R.drawable.btn_logout;
    public static final int btn_map_next_address = R.drawable.btn_map_next_address;
    public static final int select_offlinemap_btn_bg = R.drawable.select_offlinemap_btn_bg;
    /**
     * btn_check and btn_uncheck form a two-state pair, while button_check is a separate id with a
     * different prefix, so the two names are not interchangeable.
     */
    public static final int btn_check = R.drawable.btn_check;
    public static final int btn_uncheck = R.drawable.btn_uncheck;
    public static final int button_check = R.drawable.button_check;
    /**
     * The three bg_* backgrounds carry the same element names as the alert_message_dialog and
     * help_dialog show/dismiss animations in AnimationResources, plus the help bar.
     */
    public static final int bg_alert_message_dialog = R.drawable.bg_alert_message_dialog;
    public static final int bg_help_bar = R.drawable.bg_help_bar;
    public static final int bg_help_dialog = R.drawable.bg_help_dialog;
    /**
     * Three help_action_* images, for dialer, music and navigation, with help_home as a separate
     * id outside that prefix.
     */
    public static final int help_action_dialer = R.drawable.help_action_dialer;
    public static final int help_action_music = R.drawable.help_action_music;
    public static final int help_action_navigation = R.drawable.help_action_navigation;
    public static final int help_home = R.drawable.help_home;
    /**
     * Ten numbered entries, 1 through 10, each paired with an _hl variant of the same number.
     * Nothing here maps a number to its id, so code choosing by index needs its own table: for
     * example, item 3 highlighted resolves to b_poi_3_hl. An eleventh item has no image in this
     * class.
     */
    public static final int b_poi_1 = R.drawable.b_poi_1;
    public static final int b_poi_1_hl = R.drawable.b_poi_1_hl;
    public static final int b_poi_2 = R.drawable.b_poi_2;
    public static final int b_poi_2_hl = R.drawable.b_poi_2_hl;
    public static final int b_poi_3= R.drawable.b_poi_3;
    public static final int b_poi_3_hl= R.drawable.b_poi_3_hl;
    public static final int b_poi_4 = R.drawable.b_poi_4;
    public static final int b_poi_4_hl = R.drawable.b_poi_4_hl;
    public static final int b_poi_5 = R.drawable.b_poi_5;
    public static final int b_poi_5_hl = R.drawable.b_poi_5_hl;
    public static final int b_poi_6 = R.drawable.b_poi_6;
    public static final int b_poi_6_hl = R.drawable.b_poi_6_hl;
    public static final int b_poi_7 = R.drawable.b_poi_7;
    public static final int b_poi_7_hl = R.drawable.b_poi_7_hl;
    public static final int b_poi_8 = R.drawable.b_poi_8;
    public static final int b_poi_8_hl = R.drawable.b_poi_8_hl;
    public static final int b_poi_9 = R.drawable.b_poi_9;
    public static final int b_poi_9_hl = R.drawable.b_poi_9_hl;
    public static final int b_poi_10 = R.drawable.b_poi_10;
    public static final int b_poi_10_hl = R.drawable.b_poi_10_hl;
    public static final int bg_list_item = R.drawable.bg_list_item;
    /**
     * btn_dialog_background and btn_dialog sit here, apart from btn_dialog_normal,
     * btn_dialog_pressed and btn_dialog_text further down; field order has no effect on the
     * values.
     */
    public static final int btn_dialog_background = R.drawable.btn_dialog_background;
    public static final int btn_dialog = R.drawable.btn_dialog;
    public static final int btn_more_help = R.drawable.btn_more_help;
    public static final int btn_more_setting = R.drawable.btn_more_setting;
    public static final int btn_setting_action = R.drawable.btn_setting_action;
    public static final int btn_setting_item = R.drawable.btn_setting_item;
    public static final int btn_setting_item_text = R.drawable.btn_setting_item_text;

    /**
     * chat_bubble1 and chat_bubble2 carry their number with no underscore, unlike the _1 suffix
     * used by the shortcut and online channel families below.
     */
    public static final int chat_bubble1 = R.drawable.chat_bubble1;
    public static final int chat_bubble2 = R.drawable.chat_bubble2;
    /**
     * The common_* button images mix _normal, _pressed and _selector ids unevenly. The back button
     * has all three, the next button only normal and pressed, the highlight full button only
     * normal and pressed, and the highlight text button only a selector.
     */
    public static final int common_highlight_full_btn_normal = R.drawable.common_highlight_full_btn_normal;
    public static final int common_highlight_full_btn_pressed = R.drawable.common_highlight_full_btn_pressed;
    public static final int common_highlight_text_btn_selector = R.drawable.common_highlight_text_btn_selector;
    public static final int common_icon_back_btn_normal = R.drawable.common_icon_back_btn_normal;
    public static final int common_icon_back_btn_pressed = R.drawable.common_icon_back_btn_pressed;
    public static final int common_icon_back_btn_selector = R.drawable.common_icon_back_btn_selector;
    public static final int common_icon_next_btn_normal = R.drawable.common_icon_next_btn_normal;
    public static final int common_icon_next_btn_pressed = R.drawable.common_icon_next_btn_pressed;
    public static final int common_icon_searchbox_magnifier = R.drawable.common_icon_searchbox_magnifier;
    public static final int common_searchbox_home_bg = R.drawable.common_searchbox_home_bg;
    public static final int common_top_layer_with_projection_bg = R.drawable.common_top_layer_with_projection_bg;
    public static final int common_bottom_layer_with_projection_bg = R.drawable.common_bottom_layer_with_projection_bg;
    public static final int dot_selector = R.drawable.dot_selector;
    public static final int ic_launcher = R.drawable.ic_launcher;
    public static final int nav_background = R.drawable.nav_background;
    public static final int btn_navigation_background = R.drawable.btn_navigation_background;
    public static final int btn_navigation_drawer = R.drawable.btn_navigation_drawer;
    /**
     * btn_voice_recognition has _normal and _pressed variants declared next to it under the same
     * stem.
     */
    public static final int btn_voice_recognition = R.drawable.btn_voice_recognition;
    public static final int btn_voice_recognition_normal = R.drawable.btn_voice_recognition_normal;
    public static final int btn_voice_recognition_pressed = R.drawable.btn_voice_recognition_pressed;
    public static final int btn_add_channel = R.drawable.btn_add_channel;
    public static final int btn_text_background = R.drawable.btn_text_background;
    public static final int cursor_search_box = R.drawable.cursor_search_box;


    /**
     * list_item_selected and list_item_selector differ by a single word, and bg_list_item is
     * declared higher up, so check the full name when choosing a list item image.
     */
    public static final int list_item_selected = R.drawable.list_item_selected;
    public static final int list_item_selector = R.drawable.list_item_selector;
    public static final int logo = R.drawable.logo;
    /**
     * The offline_* family has ten members: delete, download, downloaded, error, new, pause,
     * reserve, start, unzip and waiting. A state name outside that list has no id here.
     */
    public static final int offline_delete = R.drawable.offline_delete;
    public static final int offline_download = R.drawable.offline_download;
    public static final int offline_downloaded = R.drawable.offline_downloaded;
    public static final int offline_error = R.drawable.offline_error;
    public static final int offline_new = R.drawable.offline_new;
    public static final int offline_pause = R.drawable.offline_pause;
    public static final int offline_reserve = R.drawable.offline_reserve;
    public static final int offline_start = R.drawable.offline_start;
    public static final int offline_unzip = R.drawable.offline_unzip;
    public static final int offline_waiting = R.drawable.offline_waiting;
    public static final int progress_drawable = R.drawable.progress_drawable;
    /**
     * The music seek bar has three ids (seekbar_music, _background, _fill), and the FM transmitter
     * channel bar has its own thumb and bar images under separate stems.
     */
    public static final int seekbar_music = R.drawable.seekbar_music;
    public static final int seekbar_music_background = R.drawable.seekbar_music_background;
    public static final int seekbar_music_fill = R.drawable.seekbar_music_fill;
    public static final int seekbar_fm_transmitter_channel_thumb = R.drawable.seekbar_fm_transmitter_channel_thumb;
    public static final int bg_fm_transmitter_channel_bar = R.drawable.bg_fm_transmitter_channel_bar;
    public static final int bg_fm_transmitter_channel_thumb = R.drawable.bg_fm_transmitter_channel_thumb;
    public static final int tab_standard = R.drawable.tab_standard;
    public static final int text_app_name = R.drawable.text_app_name;
    public static final int text_song_item = R.drawable.text_song_item;
    public static final int text_splash_screen = R.drawable.text_splash_screen;
    public static final int thumb_progress_bar = R.drawable.thumb_progress_bar;
    public static final int location_marker = R.drawable.location_marker;
    /**
     * Three tab images, one each for call log, contacts and favorite contacts, named with a _tab
     * suffix rather than a prefix.
     */
    public static final int call_log_tab = R.drawable.call_log_tab;
    public static final int contacts_tab = R.drawable.contacts_tab;
    public static final int favorite_contact_tab = R.drawable.favorite_contact_tab;


    /**
     * btn_standard comes with _normal, _pressed and _text variants under one stem, next to
     * unrelated btn_* ids that share the same prefix.
     */
    public static final int btn_background = R.drawable.btn_background;
    public static final int btn_select = R.drawable.btn_select;
    public static final int btn_select_all = R.drawable.btn_select_all;
    public static final int btn_standard_normal = R.drawable.btn_standard_normal;
    public static final int btn_standard_pressed = R.drawable.btn_standard_pressed;
    public static final int btn_standard_text = R.drawable.btn_standard_text;
    public static final int btn_standard = R.drawable.btn_standard;
    /**
     * btn_user_register_next and btn_resend_verification_code each have a _text companion under
     * the same stem.
     */
    public static final int btn_user_register_next = R.drawable.btn_user_register_next;
    public static final int btn_user_register_next_text = R.drawable.btn_user_register_next_text;
    public static final int btn_check_update = R.drawable.btn_check_update;
    public static final int btn_resend_verification_code = R.drawable.btn_resend_verification_code;
    public static final int btn_resend_verification_code_text = R.drawable.btn_resend_verification_code_text;
    public static final int btn_setting = R.drawable.btn_setting;
    public static final int btn_dialog_normal = R.drawable.btn_dialog_normal;
    public static final int btn_dialog_pressed = R.drawable.btn_dialog_pressed;
    public static final int btn_dialog_text = R.drawable.btn_dialog_text;
    /**
     * navigation_to and navigation_to_1 are two separate ids that differ only by the _1 suffix.
     */
    public static final int navigation_to = R.drawable.navigation_to;
    public static final int navigation_to_1 = R.drawable.navigation_to_1;

    /**
     * A two-state index dot: guide_page_index_dot for the plain state and _selected for the chosen
     * one. dot_selector, declared higher up, is a distinct id.
     */
    public static final int guide_page_index_dot = R.drawable.guide_page_index_dot;
    public static final int guide_page_index_dot_selected = R.drawable.guide_page_index_dot_selected;
    public static final int icon_online = R.drawable.icon_online;

    public static final int img_online = R.drawable.img_online;
    public static final int btn_exit = R.drawable.btn_exit;
    public static final int btn_help = R.drawable.btn_help;
    public static final int icon_action = R.drawable.icon_action;
    /**
     * The business icons use a two-digit suffix that starts at 00, unlike the _1-based families:
     * the third one is icon_business02, and there is no icon_business03.
     */
    public static final int icon_business00 = R.drawable.icon_business00;
    public static final int icon_business01 = R.drawable.icon_business01;
    public static final int icon_business02 = R.drawable.icon_business02;

    public static final int drawer_shadow = R.drawable.drawer_shadow;
    public static final int icon_drawer = R.drawable.icon_drawer;
    public static final int icon_quick_navigation = R.drawable.icon_quick_navigation;
    public static final int icon_private_channel = R.drawable.icon_private_channel;
    public static final int icon_voice_assistant = R.drawable.icon_voice_assistant;
    /**
     * icon_voice_assistant and icon_voice_assistant_1 are two separate ids under one stem, in the
     * same way as the shortcut pairs below.
     */
    public static final int icon_voice_assistant_1 = R.drawable.icon_voice_assistant_1;
    public static final int icon_voice_dial = R.drawable.icon_voice_dial;
    public static final int icon_voice_navigation = R.drawable.icon_voice_navigation;
    public static final int icon_voice_record = R.drawable.icon_voice_record;
    public static final int icon_navigation_group = R.drawable.icon_navigation_group;
    public static final int icon_setting_fm_transmitter = R.drawable.icon_setting_fm_transmitter;

    public static final int icon_anavi_call_center_navigation = R.drawable.icon_anavi_call_center_navigation;
    public static final int icon_call_log_dial = R.drawable.icon_call_log_dial;
    public static final int icon_all_contact_dial = R.drawable.icon_all_contact_dial;
    public static final int icon_favorite_dial = R.drawable.icon_favorite_dial;
    public static final int icon_dialer_group = R.drawable.icon_dialer_group;
    public static final int icon_add_group = R.drawable.icon_add_group;
    public static final int icon_user_group = R.drawable.icon_user_group;
    public static final int icon_private_headset = R.drawable.icon_private_headset;
    public static final int icon_sms_dialog = R.drawable.icon_sms_dialog;
    public static final int icon_sms_reader = R.drawable.icon_sms_reader;
    public static final int icon_recent_navigation = R.drawable.icon_recent_navigation;
    public static final int icon_install_navigation = R.drawable.icon_install_navigation;
    public static final int icon_location_share_navigation = R.drawable.icon_location_share_navigation;
    public static final int icon_search_edittext = R.drawable.icon_search_edittext;
    public static final int icon_cover_frame = R.drawable.icon_cover_frame;
    public static final int main_icon_location = R.drawable.main_icon_location;
    /**
     * Zoom in and zoom out each have a normal image and a _dis variant. main_zoomin and
     * main_zoomout in the next group are separate ids from main_icon_zoomin and main_icon_zoomout.
     */
    public static final int main_icon_zoomin = R.drawable.main_icon_zoomin;
    public static final int main_icon_zoomin_dis = R.drawable.main_icon_zoomin_dis;
    public static final int main_icon_zoomout = R.drawable.main_icon_zoomout;
    public static final int main_icon_zoomout_dis = R.drawable.main_icon_zoomout_dis;
    public static final int rightarrow = R.drawable.rightarrow;
    public static final int downarrow = R.drawable.downarrow;

    /**
     * Each of bottom, locate and top has an _up and a _down image plus a combined *button id: for
     * example main_topbtn_up, main_topbtn_down and main_topbutton. Note the btn versus button
     * spelling within a triple.
     */
    public static final int main_bottombtn_up = R.drawable.main_bottombtn_up;
    public static final int main_bottombtn_down = R.drawable.main_bottombtn_down;
    public static final int main_bottombutton = R.drawable.main_bottombutton;
    public static final int main_locatebtn_up = R.drawable.main_locatebtn_up;
    public static final int main_locatebtn_down = R.drawable.main_locatebtn_down;
    public static final int main_locatebutton = R.drawable.main_locatebutton;
    public static final int main_topbtn_up = R.drawable.main_topbtn_up;
    public static final int main_topbtn_down = R.drawable.main_topbtn_down;
    public static final int main_topbutton = R.drawable.main_topbutton;
    public static final int main_zoomin = R.drawable.main_zoomin;
    public static final int main_zoomout = R.drawable.main_zoomout;
    /**
     * icon_setting_* ids are spread over this group, the next one and
     * icon_setting_notification_center further down, so a search by prefix finds more than this
     * block alone.
     */
    public static final int icon_setting_voice_record_mic = R.drawable.icon_setting_voice_record_mic;

    public static final int icon_setting_headset = R.drawable.icon_setting_headset;
    public static final int icon_watermark = R.drawable.icon_watermark;
    public static final int icon_setting_help = R.drawable.icon_setting_help;
    public static final int icon_setting_feedback = R.drawable.icon_setting_feedback;
    public static final int icon_setting_about = R.drawable.icon_setting_about;
    public static final int icon_setting_auto_start = R.drawable.icon_setting_auto_start;
    public static final int icon_setting_keep_screen_on = R.drawable.icon_setting_keep_screen_on;
    public static final int icon_setting_speak_incoming_call_contact_name = R.drawable.icon_setting_speak_incoming_call_contact_name;
    public static final int icon_setting_wechat_notification_message = R.drawable.icon_setting_wechat_notification_message;
    public static final int icon_setting_navigation_driving_mode = R.drawable.icon_setting_navigation_driving_mode;
    public static final int icon_setting_dvr = R.drawable.icon_setting_dvr;
    public static final int icon_setting_reset_factory = R.drawable.icon_setting_reset_factory;
    public static final int icon_setting_dual_sim = R.drawable.icon_setting_dual_sim;
    public static final int icon_setting_custmize_mode = R.drawable.icon_setting_custmize_mode;
    public static final int icon_setting_navigation_app = R.drawable.icon_setting_navigation_app;
    public static final int icon_test_microphone = R.drawable.icon_test_microphone;

    public static final int icon_setting_notification_center = R.drawable.icon_setting_notification_center;
    public static final int icon_gcoding =  R.drawable.icon_gcoding;
    /**
     * Online channel icons follow icon_online_channel_<name>_<n>, over 22 names and 63 ids. Most
     * names have _1 to _3, but misc has only _1 and opera only _1 and _2. Code that forms a name
     * from a category and a number must therefore treat opera with 3, or misc with 2 or 3, as
     * absent, while radio and the rest have all three.
     */
    public static final int icon_online_channel_baijia_1 = R.drawable.icon_online_channel_baijia_1;
    public static final int icon_online_channel_baijia_2 = R.drawable.icon_online_channel_baijia_2;
    public static final int icon_online_channel_baijia_3 = R.drawable.icon_online_channel_baijia_3;
    public static final int icon_online_channel_book_1 = R.drawable.icon_online_channel_book_1;
    public static final int icon_online_channel_book_2 = R.drawable.icon_online_channel_book_2;
    public static final int icon_online_channel_book_3 = R.drawable.icon_online_channel_book_3;
    public static final int icon_online_channel_car_1 = R.drawable.icon_online_channel_car_1;
    public static final int icon_online_channel_car_2 = R.drawable.icon_online_channel_car_2;
    public static final int icon_online_channel_car_3 = R.drawable.icon_online_channel_car_3;
    public static final int icon_online_channel_child_1 = R.drawable.icon_online_channel_child_1;
    public static final int icon_online_channel_child_2 = R.drawable.icon_online_channel_child_2;
    public static final int icon_online_channel_child_3 = R.drawable.icon_online_channel_child_3;
    public static final int icon_online_channel_crosstalk_1 = R.drawable.icon_online_channel_crosstalk_1;
    public static final int icon_online_channel_crosstalk_2 = R.drawable.icon_online_channel_crosstalk_2;
    public static final int icon_online_channel_crosstalk_3 = R.drawable.icon_online_channel_crosstalk_3;
    public static final int icon_online_channel_english_1 = R.drawable.icon_online_channel_english_1;
    public static final int icon_online_channel_english_2 = R.drawable.icon_online_channel_english_2;
    public static final int icon_online_channel_english_3 = R.drawable.icon_online_channel_english_3;
    public static final int icon_online_channel_enter_1 = R.drawable.icon_online_channel_enter_1;
    public static final int icon_online_channel_enter_2 = R.drawable.icon_online_channel_enter_2;
    public static final int icon_online_channel_enter_3 = R.drawable.icon_online_channel_enter_3;
    public static final int icon_online_channel_game_1 = R.drawable.icon_online_channel_game_1;
    public static final int icon_online_channel_game_2 = R.drawable.icon_online_channel_game_2;
    public static final int icon_online_channel_game_3 = R.drawable.icon_online_channel_game_3;
    public static final int icon_online_channel_health_1 = R.drawable.icon_online_channel_health_1;
    public static final int icon_online_channel_health_2 = R.drawable.icon_online_channel_health_2;
    public static final int icon_online_channel_health_3 = R.drawable.icon_online_channel_health_3;
    public static final int icon_online_channel_histroy_1 = R.drawable.icon_online_channel_histroy_1;
    public static final int icon_online_channel_histroy_2 = R.drawable.icon_online_channel_histroy_2;
    public static final int icon_online_channel_histroy_3 = R.drawable.icon_online_channel_histroy_3;
    public static final int icon_online_channel_it_1 = R.drawable.icon_online_channel_it_1;
    public static final int icon_online_channel_it_2 = R.drawable.icon_online_channel_it_2;
    public static final int icon_online_channel_it_3 = R.drawable.icon_online_channel_it_3;
    public static final int icon_online_channel_life_1 = R.drawable.icon_online_channel_life_1;
    public static final int icon_online_channel_life_2 = R.drawable.icon_online_channel_life_2;
    public static final int icon_online_channel_life_3 = R.drawable.icon_online_channel_life_3;
    public static final int icon_online_channel_misc_1 = R.drawable.icon_online_channel_misc_1;
    public static final int icon_online_channel_movie_1 = R.drawable.icon_online_channel_movie_1;
    public static final int icon_online_channel_movie_2 = R.drawable.icon_online_channel_movie_2;
    public static final int icon_online_channel_movie_3 = R.drawable.icon_online_channel_movie_3;
    public static final int icon_online_channel_music_1 = R.drawable.icon_online_channel_music_1;
    public static final int icon_online_channel_music_2 = R.drawable.icon_online_channel_music_2;
    public static final int icon_online_channel_music_3 = R.drawable.icon_online_channel_music_3;
    public static final int icon_online_channel_news_1 = R.drawable.icon_online_channel_news_1;
    public static final int icon_online_channel_news_2 = R.drawable.icon_online_channel_news_2;
    public static final int icon_online_channel_news_3 = R.drawable.icon_online_channel_news_3;
    public static final int icon_online_channel_opera_1 = R.drawable.icon_online_channel_opera_1;
    public static final int icon_online_channel_opera_2 = R.drawable.icon_online_channel_opera_2;
    public static final int icon_online_channel_radio_1 = R.drawable.icon_online_channel_radio_1;
    public static final int icon_online_channel_radio_2 = R.drawable.icon_online_channel_radio_2;
    public static final int icon_online_channel_radio_3 = R.drawable.icon_online_channel_radio_3;
    public static final int icon_online_channel_school_1 = R.drawable.icon_online_channel_school_1;
    public static final int icon_online_channel_school_2 = R.drawable.icon_online_channel_school_2;
    public static final int icon_online_channel_school_3 = R.drawable.icon_online_channel_school_3;
    public static final int icon_online_channel_train_1 = R.drawable.icon_online_channel_train_1;
    public static final int icon_online_channel_train_2 = R.drawable.icon_online_channel_train_2;
    public static final int icon_online_channel_train_3 = R.drawable.icon_online_channel_train_3;
    public static final int icon_online_channel_travel_1 = R.drawable.icon_online_channel_travel_1;
    public static final int icon_online_channel_travel_2 = R.drawable.icon_online_channel_travel_2;
    public static final int icon_online_channel_travel_3 = R.drawable.icon_online_channel_travel_3;
    public static final int icon_online_channel_tv_1 = R.drawable.icon_online_channel_tv_1;
    public static final int icon_online_channel_tv_2 = R.drawable.icon_online_channel_tv_2;
    public static final int icon_online_channel_tv_3 = R.drawable.icon_online_channel_tv_3;

    public static final int icon_carspirit = R.drawable.icon_carspirit;
    public static final int icon_alert_message = R.drawable.icon_alert_message;
    public static final int icon_password = R.drawable.icon_password;
    public static final int icon_user = R.drawable.icon_user;
    /**
     * tip_pointer_button has _normal and _selected variants under the same stem.
     */
    public static final int tip_pointer_button = R.drawable.tip_pointer_button;
    public static final int tip_pointer_button_normal = R.drawable.tip_pointer_button_normal;
    public static final int tip_pointer_button_selected = R.drawable.tip_pointer_button_selected;
    public static final int icon_empty = R.drawable.icon_empty;


    public static final int icon_device_selector = R.drawable.icon_device_selector;
    public static final int icon_take_picture = R.drawable.icon_take_picture;

    /**
     * Six shortcut images, take_picture, call_log, quick_navigation, all, voice_dial and
     * voice_navigation, each have a plain and an _1 variant. icon_shortcut_empty stands apart with
     * an icon_ prefix, so it is not found by the shortcut_ stem.
     */
    public static final int shortcut_take_picture = R.drawable.shortcut_take_picture;
    public static final int shortcut_take_picture_1 = R.drawable.shortcut_take_picture_1;
    public static final int shortcut_call_log = R.drawable.shortcut_call_log;
    public static final int shortcut_call_log_1 = R.drawable.shortcut_call_log_1;
    public static final int shortcut_quick_navigation = R.drawable.shortcut_quick_navigation;
    public static final int shortcut_quick_navigation_1 = R.drawable.shortcut_quick_navigation_1;
    public static final int shortcut_all = R.drawable.shortcut_all;
    public static final int shortcut_all_1 = R.drawable.shortcut_all_1;
    public static final int shortcut_voice_dial = R.drawable.shortcut_voice_dial;
    public static final int shortcut_voice_dial_1 = R.drawable.shortcut_voice_dial_1;
    public static final int shortcut_voice_navigation = R.drawable.shortcut_voice_navigation;

    public static final int shortcut_voice_navigation_1 = R.drawable.shortcut_voice_navigation_1;
    public static final int icon_shortcut_empty = R.drawable.icon_shortcut_empty;
    public static final int icon_dvr_record = R.drawable.icon_dvr_record;
    public static final int icon_dvr_snapshot = R.drawable.icon_dvr_snapshot;
    public static final int icon_new_version = R.drawable.icon_new_version;
    public static final int icon_notify_download = R.drawable.icon_notify_download;
    public static final int main_map_icon_search_normal = R.drawable.main_map_icon_search_normal;
    /**
     * The smssdk_* images hold a clear-search icon and two input background pairs, plain and
     * special, each with _focus and _normal.
     */
    public static final int smssdk_clear_search = R.drawable.smssdk_clear_search;
    public static final int smssdk_input_bg_focus = R.drawable.smssdk_input_bg_focus;
    public static final int smssdk_input_bg_normal = R.drawable.smssdk_input_bg_normal;
    public static final int smssdk_input_bg_special_focus = R.drawable.smssdk_input_bg_special_focus;
    public static final int smssdk_input_bg_special_normal = R.drawable.smssdk_input_bg_special_normal;
    public static final int folder = R.drawable.folder;
    public static final int icon_bluetooth = R.drawable.icon_bluetooth;
    public static final int logo_default_contact_user = R.drawable.logo_default_contact_user;
    public static final int channellist_hasadd_icon = R.drawable.channellist_hasadd_icon;
    public static final int channellist_noadd_icon = R.drawable.channellist_noadd_icon;
    public static final int icon_diagnositcs = R.drawable.icon_diagnositcs;
    public static final int icon_default_cover_view = R.drawable.icon_default_cover_view;
    public static final int icon_vanilla_music = R.drawable.icon_vanilla_music;
    public static final int icon_third_party_music_app = R.drawable.icon_third_party_music_app;
    /**
     * Music control icons come as a play/pause pair, a previous/next pair, and random, repeat and
     * repeat_current for the playback modes.
     */
    public static final int icon_music_pause = R.drawable.icon_music_pause;
    public static final int icon_music_play = R.drawable.icon_music_play;
    public static final int icon_hot_music = R.drawable.icon_hot_music;
    public static final int icon_local_music = R.drawable.icon_local_music;
    public static final int icon_scan_music = R.drawable.icon_scan_music;
    public static final int icon_scan_music_folder = R.drawable.icon_scan_music_folder;
    public static final int icon_recommend = R.drawable.icon_recommend;
    public static final int icon_music_previous = R.drawable.icon_music_previous;
    public static final int icon_music_next = R.drawable.icon_music_next;
    public static final int icon_music_random = R.drawable.icon_music_random;
    public static final int icon_music_repeat = R.drawable.icon_music_repeat;
    public static final int icon_music_repeat_current = R.drawable.icon_music_repeat_current;
    public static final int icon_ximalayafm = R.drawable.icon_ximalayafm;
    /**
     * A connected/disconnected pair meant to be swapped on state change, one id for each of the
     * two states.
     */
    public static final int icon_connected = R.drawable.icon_connected;
    public static final int icon_disconnected = R.drawable.icon_disconnected;
    /**
     * btn_logout_text and btn_login_text pair with btn_login and btn_logout declared near the top
     * under the same stems.
     */
    public static final int btn_logout_text = R.drawable.btn_logout_text;
    public static final int btn_login_text = R.drawable.btn_login_text;
    /**
     * icon_select and icon_unselect form a two-state pair, separate from btn_select and
     * btn_select_all declared higher up.
     */
    public static final int icon_select = R.drawable.icon_select;
    public static final int icon_unselect = R.drawable.icon_unselect;
    public static final int icon_add = R.drawable.icon_add;
    public static final int icon_right = R.drawable.icon_right;
    public static final int icon_stock = R.drawable.icon_stock;
    public static final int btn_icon_delete = R.drawable.btn_icon_delete;
    /**
     * The sort icons use an ic_ prefix, like ic_launcher, rather than icon_.
     */
    public static final int ic_sort_asc = R.drawable.ic_sort_asc;
    public static final int ic_sort_desc = R.drawable.ic_sort_desc;
    public static final int icon_search = R.drawable.icon_search;
    public static final int icon_search_location_item = R.drawable.icon_search_location_item;
    public static final int icon_search_location_list = R.drawable.icon_search_location_list;
    /**
     * Four map stems, baidu_map, amap, autonavi and google_map, each have three ids: base, _enable
     * and _disable. For example, amap shown disabled uses icon_amap_disable. icon_navi_default
     * follows as a single id with no variants.
     */
    public static final int icon_baidu_map = R.drawable.icon_baidu_map;
    public static final int icon_baidu_map_enable = R.drawable.icon_baidu_map_enable;
    public static final int icon_baidu_map_disable = R.drawable.icon_baidu_map_disable;
    public static final int icon_amap = R.drawable.icon_amap;
    public static final int icon_amap_enable = R.drawable.icon_amap_enable;
    public static final int icon_amap_disable = R.drawable.icon_amap_disable;
    public static final int icon_autonavi = R.drawable.icon_autonavi;
    public static final int icon_autonavi_enable = R.drawable.icon_autonavi_enable;
    public static final int icon_autonavi_disable = R.drawable.icon_autonavi_disable;
    public static final int icon_google_map = R.drawable.icon_google_map;
    public static final int icon_google_map_enable = R.drawable.icon_google_map_enable;
    public static final int icon_google_map_disable = R.drawable.icon_google_map_disable;
    public static final int icon_navi_default = R.drawable.icon_navi_default;
    /**
     * icon_splash_screen is a distinct id from text_splash_screen declared higher up.
     */
    public static final int icon_splash_screen = R.drawable.icon_splash_screen;
}
