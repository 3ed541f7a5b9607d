/*
 * Holds a flat table of named int constants that other code reads by name; the class has no
 * methods and no instance fields, so all use is plain static field access. Most fields get their
 * number in the declaration, while twenty-three are declared blank and filled by the static
 * initializer at the end, which runs once when the class is first initialized. Callers need no
 * setup or call order, since any read of one of those blank fields triggers that initialization
 * first. Every value lies between 2131558400 and 2131559140, and the values rise in the order the
 * names are listed, with the blank fields slotted into that sequence, so no two names share a
 * number.
 */
package com.cyviren.amapnavi;

/**
 * Declared final, so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, so instances can be created, though they carry no state of their own.
 */
public final class StringResourceIds {
    /**
     * A field with a literal initializer like this one is a constant variable. The compiler copies
     * its number into every class that reads it, so changing a value here has no effect on those
     * readers until they are recompiled. Such fields can also serve as switch case labels and
     * annotation values.
     */
    public static final int about = 2131558400;
    /**
     * The action_*_name entries run from 2131558404 up to 2131558435 in the listed order. Some
     * numbers in that span, such as 2131558405 and 2131558408, are held by no field in this class.
     * Any value added here must stay distinct from every other value in the table.
     */
    public static final int action_add_action_name = 2131558404;
    public static final int action_add_group_name = 2131558406;
    public static final int action_all_contact_dial_name = 2131558407;
    public static final int action_anavi_call_center_navigation_name = 2131558409;
    public static final int action_call_log_dial_name = 2131558410;
    public static final int action_device_selector_name = 2131558411;
    public static final int action_diagnositcs_name = 2131558412;
    public static final int action_dvr_record_name = 2131558414;
    public static final int action_dvr_snapshot_name = 2131558415;
    public static final int action_favorite_dial_name = 2131558416;
    public static final int action_location_share_navigation_name = 2131558418;
    public static final int action_private_headset_name = 2131558421;
    public static final int action_quick_navigation_name = 2131558422;
    public static final int action_recent_navigation_name = 2131558423;
    public static final int action_sms_navigation_name = 2131558424;
    public static final int action_sms_reader_name = 2131558425;
    public static final int action_take_picture = 2131558427;
    public static final int action_test_microphone_name = 2131558428;
    public static final int action_third_party_music_app_name = 2131558429;
    public static final int action_user_group_name = 2131558431;
    public static final int action_vanilla_music_name = 2131558432;
    public static final int action_voice_commander_name = 2131558433;
    public static final int action_voice_dial_name = 2131558434;
    public static final int action_voice_navigation_name = 2131558435;
    public static final int address = 2131558445;
    /**
     * These two alert_failed_to_get_call_log entries take the adjacent values 2131558446 and
     * 2131558447, in help-then-title order.
     */
    public static final int alert_failed_to_get_call_log_help = 2131558446;
    public static final int alert_failed_to_get_call_log_title = 2131558447;
    public static final int app_name = 2131558452;
    public static final int arrive = 2131558456;
    /**
     * A blank final with no value at its declaration. The static block assigns it 2131558457, one
     * above arrive at 2131558456, which keeps the rising order. Because it is not a constant
     * variable, readers load it at run time and cannot use it as a switch case label.
     */
    public static final int at;
    public static final int baidu_bcs_appkey = 2131558459;
    public static final int baidu_bcs_appsecret = 2131558460;
    /**
     * Also blank here and assigned 2131558481 in the static block. The inline values just before
     * and after it jump from 2131558460 to 2131558491, and this number falls inside that jump.
     */
    public static final int cancel;
    public static final int city = 2131558491;
    public static final int common_searchbox_search_hint_text;
    public static final int common_topbar_right_text_search = 2131558493;
    public static final int confirm_delete;
    public static final int contact = 2131558497;
    public static final int current_location = 2131558499;
    /**
     * The default_* entries take 2131558500 through 2131558509, except 2131558503, which none of
     * these names uses.
     */
    public static final int default_action_owner = 2131558500;
    public static final int default_address = 2131558501;
    public static final int default_city = 2131558502;
    public static final int default_navi_message_error = 2131558504;
    public static final int default_navi_message_jiesu = 2131558505;
    public static final int default_navi_message_pianhang = 2131558506;
    public static final int default_navi_message_recaculate = 2131558507;
    public static final int default_navi_message_success = 2131558508;
    public static final int default_province = 2131558509;
    /**
     * This pair is blank here and set in the static block to 2131558510 and 2131558511. Those
     * values follow directly after default_province at 2131558509.
     */
    public static final int delete_offlinemap_message;
    public static final int delete_offlinemap_title;
    /**
     * download_in_wifi_network is the one blank name in this download_* run. Its static value,
     * 2131558543, falls between download_in_progress (2131558542) and download_running
     * (2131558544), so the run is consecutive from 2131558541 to 2131558545 once the static block
     * has run.
     */
    public static final int download_app = 2131558538;
    public static final int download_complete = 2131558539;
    public static final int download_in_background = 2131558541;
    public static final int download_in_progress = 2131558542;
    public static final int download_in_wifi_network;
    public static final int download_running = 2131558544;
    public static final int download_start = 2131558545;
    public static final int drawer_button_exit = 2131558547;
    /**
     * drive_mode and end_drive_mode are both blank finals. Their static values, 2131558556 and
     * 2131558561, bracket the inline 2131558558 of dvr_dir.
     */
    public static final int drive_mode;
    public static final int dvr_dir = 2131558558;
    public static final int end_drive_mode;
    public static final int error = 2131558562;
    /**
     * The event_* names hold values from 2131558568 to 2131558585. Within them, the six
     * event_vanilla_music entries take the consecutive values 2131558578 through 2131558583.
     */
    public static final int event_call_log_dial = 2131558568;
    public static final int event_dial = 2131558569;
    public static final int event_ignore_sms_message = 2131558570;
    public static final int event_misc = 2131558572;
    public static final int event_navigation = 2131558573;
    public static final int event_private_headset = 2131558575;
    public static final int event_quick_navigation_use_destination = 2131558576;
    public static final int event_read_sms_message = 2131558577;
    public static final int event_vanilla_music = 2131558578;
    public static final int event_vanilla_music_fastbackward = 2131558579;
    public static final int event_vanilla_music_fastforward = 2131558580;
    public static final int event_vanilla_music_next = 2131558581;
    public static final int event_vanilla_music_play_pause = 2131558582;
    public static final int event_vanilla_music_prev = 2131558583;
    public static final int event_voice_dial = 2131558584;
    public static final int event_voice_navigation = 2131558585;
    /**
     * The four fm_clear_scan_result_dialog entries use the consecutive values 2131558592 to
     * 2131558595, in the listed order of cancel_button, ok_button, text and title.
     */
    public static final int fm_clear_scan_result_dialog_cancel_button = 2131558592;
    public static final int fm_clear_scan_result_dialog_ok_button = 2131558593;
    public static final int fm_clear_scan_result_dialog_text = 2131558594;
    public static final int fm_clear_scan_result_dialog_title = 2131558595;
    public static final int home = 2131558602;
    public static final int home2 = 2131558603;
    public static final int install = 2131558615;
    public static final int install_button_installed = 2131558620;
    public static final int kilometer = 2131558627;
    public static final int location_detail_keyword = 2131558628;
    public static final int location_text_len = 2131558631;
    public static final int mailbox139 = 2131558636;
    public static final int map_not_ready = 2131558637;
    public static final int meter = 2131558641;
    public static final int mobile = 2131558642;
    public static final int mobile2 = 2131558643;
    /**
     * The navi_* run mixes three blank finals, inline values for the two navi_calculating names,
     * then two more blanks. After the static block runs, the seven names hold 2131558644 through
     * 2131558650 with no gap, for example navi_arrived = 2131558644 and
     * navi_recalculate_route_for_yaw = 2131558650.
     */
    public static final int navi_arrived;
    public static final int navi_calculate_network_error;
    public static final int navi_calculate_route_failed;
    public static final int navi_calculating_message = 2131558647;
    public static final int navi_calculating_title = 2131558648;
    public static final int navi_recalculate_route_for_traffic;
    public static final int navi_recalculate_route_for_yaw;
    public static final int net_search_failed = 2131558652;
    public static final int no_download_available = 2131558653;
    public static final int no_navi_app = 2131558657;
    public static final int no_result = 2131558658;
    public static final int no_sdcard = 2131558659;
    public static final int no_sdcard_space = 2131558660;
    public static final int no_voice_recognition = 2131558661;
    public static final int no_wifi_network = 2131558662;
    public static final int number = 2131558663;
    /**
     * The names from offline_map_dialog_message through offline_map_ui_zhixiashi cover 2131558664
     * to 2131558680 with no gap. The four blank names among them receive 2131558667, 2131558668,
     * 2131558674 and 2131558680 from the static block.
     */
    public static final int offline_map_dialog_message = 2131558664;
    public static final int offline_map_dialog_title = 2131558665;
    public static final int offline_map_dowmload = 2131558666;
    public static final int offline_map_no_sdcard;
    public static final int offline_map_recommend;
    public static final int offline_map_ui_aomen = 2131558669;
    public static final int offline_map_ui_downloading = 2131558670;
    public static final int offline_map_ui_error = 2131558671;
    public static final int offline_map_ui_gangao = 2131558672;
    public static final int offline_map_ui_pause = 2131558673;
    public static final int offline_map_ui_quanguogaiyaotu;
    public static final int offline_map_ui_success = 2131558675;
    public static final int offline_map_ui_todownload = 2131558676;
    public static final int offline_map_ui_unzip = 2131558677;
    public static final int offline_map_ui_waiting = 2131558678;
    public static final int offline_map_ui_xianggang = 2131558679;
    public static final int offline_map_ui_zhixiashi;
    /**
     * A blank final set to 2131558681 in the static block, one below the inline value 2131558682
     * of the next field.
     */
    public static final int ok;
    public static final int other = 2131558682;
    public static final int other2 = 2131558683;
    public static final int poi_search = 2131558686;
    public static final int poi_suggest_city_dialog_title = 2131558687;
    public static final int province = 2131558697;
    public static final int recognizer_error = 2131558699;
    public static final int return_main_activity = 2131558708;
    public static final int route_all = 2131558709;
    public static final int route_searching = 2131558711;
    public static final int route_success = 2131558712;
    public static final int sdcard_full = 2131558715;
    public static final int searching = 2131558717;
    public static final int searching_poi = 2131558718;
    /**
     * These three shortcut_long_click_action entries take the consecutive values 2131558754 to
     * 2131558756.
     */
    public static final int shortcut_long_click_action_dialog_title = 2131558754;
    public static final int shortcut_long_click_action_remove = 2131558755;
    public static final int shortcut_long_click_action_set = 2131558756;
    public static final int sms_register_appkey = 2131558761;
    public static final int sms_register_appsecret = 2131558762;
    public static final int sms_register_keyword = 2131558763;
    public static final int stat_vanilla_music = 2131558772;
    /**
     * A blank final assigned 2131558825 in the static block. That value lies between
     * stat_vanilla_music (2131558772) and text_navi_driving_mode_dialog_title (2131558835), the
     * widest stretch between neighbouring fields in the listing.
     */
    public static final int text_download_on_none_wifi_alert;
    public static final int text_navi_driving_mode_dialog_title = 2131558835;
    public static final int text_voice_record_mic_dialog_title = 2131558858;
    public static final int then_drive = 2131558860;
    /**
     * The title_* names form the largest group, running from 2131558861 here to 2131558982 for
     * title_wait_for_location_2. Their values keep rising through the list, including the three
     * title_* fields set in the static block.
     */
    public static final int title_about_all_rights_reserved = 2131558861;
    public static final int title_action_bar_about = 2131558862;
    public static final int title_action_bar_action_chooser = 2131558863;
    public static final int title_action_bar_fm_transmitter = 2131558865;
    public static final int title_action_bar_main = 2131558866;
    public static final int title_action_bar_setting = 2131558867;
    public static final int title_action_shortcut_double_click = 2131558868;
    public static final int title_action_shortcut_header_down_button = 2131558869;
    public static final int title_action_shortcut_header_ok_button = 2131558870;
    public static final int title_action_shortcut_header_up_button = 2131558871;
    public static final int title_action_shortcut_long_click = 2131558872;
    public static final int title_action_user_group_name = 2131558873;
    public static final int title_add_contact = 2131558874;
    public static final int title_add_location = 2131558875;
    public static final int title_anavi_call_center = 2131558876;
    public static final int title_anavi_call_center_navigation_install = 2131558877;
    public static final int title_anavi_call_center_navigation_version = 2131558878;
    public static final int title_bluetooth_selection_dialog = 2131558880;
    public static final int title_btn_about_check_app_update = 2131558881;
    public static final int title_btn_exit = 2131558882;
    public static final int title_btn_install = 2131558883;
    public static final int title_btn_refresh_contact = 2131558884;
    public static final int title_btn_scan_music_file = 2131558885;
    public static final int title_btn_set_destination = 2131558886;
    public static final int title_btn_setting_add = 2131558887;
    public static final int title_btn_setting_done = 2131558888;
    public static final int title_btn_setting_help = 2131558889;
    public static final int title_btn_setting_run = 2131558890;
    public static final int title_call_log_limit = 2131558891;
    public static final int title_call_log_limit_dialog = 2131558892;
    public static final int title_device_version_name = 2131558895;
    public static final int title_diagnositcs_bluetooth_device_id = 2131558896;
    public static final int title_diagnositcs_bluetooth_fm_channel = 2131558897;
    public static final int title_diagnositcs_bluetooth_link_quality = 2131558898;
    public static final int title_diagnositcs_bluetooth_rssi = 2131558899;
    public static final int title_diagnositcs_bluetooth_version = 2131558900;
    public static final int title_dvr_file_limit = 2131558902;
    public static final int title_dvr_file_limit_dialog = 2131558903;
    public static final int title_enable_read_sms = 2131558904;
    public static final int title_foreground_service_content_text = 2131558906;
    public static final int title_foreground_service_ticker_text = 2131558907;
    public static final int title_gaia_action_shortcut_setting = 2131558908;
    public static final int title_group = 2131558909;
    /**
     * The title_help_message_* entries span 2131558911 to 2131558929. Among those numbers only
     * 2131558915 is unused by them.
     */
    public static final int title_help_dialog = 2131558910;
    public static final int title_help_message_add_group = 2131558911;
    public static final int title_help_message_all_contact_dial = 2131558912;
    public static final int title_help_message_anavi_call_center_navigation = 2131558913;
    public static final int title_help_message_call_log_dial = 2131558914;
    public static final int title_help_message_dvr = 2131558916;
    public static final int title_help_message_favorite_dial = 2131558917;
    public static final int title_help_message_location_share_navigation = 2131558918;
    public static final int title_help_message_navigation = 2131558919;
    public static final int title_help_message_private_headset = 2131558920;
    public static final int title_help_message_quick_navigation = 2131558921;
    public static final int title_help_message_recent_navigation = 2131558922;
    public static final int title_help_message_sms_reader = 2131558923;
    public static final int title_help_message_take_picture = 2131558924;
    public static final int title_help_message_test_microphone = 2131558925;
    public static final int title_help_message_user_group = 2131558926;
    public static final int title_help_message_vanilla_music = 2131558927;
    public static final int title_help_message_voice_dial = 2131558928;
    public static final int title_help_message_voice_navigation = 2131558929;
    public static final int title_install_dialog = 2131558930;
    public static final int title_install_dialog_message = 2131558931;
    public static final int title_install_progress_dialog_message = 2131558932;
    public static final int title_local_music_file = 2131558933;
    public static final int title_location_share_message_alert_dialog = 2131558934;
    public static final int title_music_mode_dialog = 2131558935;
    public static final int title_music_mode_random = 2131558936;
    public static final int title_music_mode_repeat = 2131558937;
    public static final int title_music_mode_repeat_once = 2131558938;
    public static final int title_navigation_app = 2131558939;
    public static final int title_navigation_app_amap = 2131558940;
    public static final int title_navigation_app_anavi = 2131558941;
    public static final int title_navigation_app_baidumap = 2131558942;
    /**
     * A blank final whose static value, 2131558943, falls exactly between its inline neighbours at
     * 2131558942 and 2131558944.
     */
    public static final int title_navigation_app_default;
    public static final int title_navigation_app_dialog = 2131558944;
    public static final int title_navigation_app_googlemap = 2131558945;
    public static final int title_poi_no_result = 2131558946;
    public static final int title_preferred_headset = 2131558947;
    public static final int title_preferred_headset_dialog = 2131558948;
    public static final int title_radio_btn_gaia_device = 2131558950;
    public static final int title_radio_btn_hid_device = 2131558951;
    public static final int title_radio_btn_vtcp_device = 2131558952;
    public static final int title_refresh_contact = 2131558953;
    public static final int title_refresh_contact_dialog = 2131558954;
    public static final int title_set_quick_navigation_destination = 2131558958;
    public static final int title_setting_about_title = 2131558959;
    public static final int title_setting_auto_start_when_bluetooth_connected_info = 2131558960;
    public static final int title_setting_auto_start_when_bluetooth_connected_title = 2131558961;
    public static final int title_setting_bluetooth_headset = 2131558963;
    public static final int title_setting_device_setting = 2131558964;
    public static final int title_setting_fm_transmitter = 2131558965;
    public static final int title_setting_fm_transmitter_title = 2131558966;
    public static final int title_setting_headset_title = 2131558967;
    public static final int title_setting_keep_screen_on_title = 2131558968;
    public static final int title_setting_music_app_title = 2131558969;
    public static final int title_setting_music_player_title = 2131558970;
    public static final int title_setting_navigation_app = 2131558971;
    public static final int title_setting_navigation_app_title = 2131558972;
    public static final int title_sms_message_alert_dialog = 2131558973;
    public static final int title_software_update_cancel = 2131558974;
    public static final int title_software_update_notification = 2131558975;
    public static final int title_software_update_ok = 2131558976;
    public static final int title_software_uptodate = 2131558977;
    public static final int title_user_group_tts = 2131558978;
    public static final int title_version_name = 2131558980;
    /**
     * Both wait_for_location names are blank finals, set to 2131558981 and 2131558982 in the
     * static block. The inline field "to" then continues the run at 2131558983.
     */
    public static final int title_wait_for_location_1;
    public static final int title_wait_for_location_2;
    public static final int to = 2131558983;
    public static final int toast_media_record_fail = 2131558990;
    /**
     * The tts_action_* entries rise from 2131559001 to 2131559041 in uneven steps. For example,
     * tts_action_diagnositcs at 2131559008 is followed by tts_action_dvr_record at 2131559013.
     */
    public static final int tts_action_all_contact_dial = 2131559001;
    public static final int tts_action_anavi_call_center_navigation = 2131559003;
    public static final int tts_action_call_log_dial = 2131559005;
    public static final int tts_action_device_selector = 2131559007;
    public static final int tts_action_diagnositcs = 2131559008;
    public static final int tts_action_dvr_record = 2131559013;
    public static final int tts_action_dvr_snapshot = 2131559015;
    public static final int tts_action_favorite_dial = 2131559016;
    public static final int tts_action_location_share_navigation = 2131559018;
    public static final int tts_action_private_headset = 2131559025;
    public static final int tts_action_quick_navigation = 2131559026;
    public static final int tts_action_recent_navigation = 2131559028;
    public static final int tts_action_sms_navigation = 2131559030;
    public static final int tts_action_sms_reader = 2131559031;
    public static final int tts_action_take_picture = 2131559033;
    public static final int tts_action_test_microphone = 2131559034;
    public static final int tts_action_third_party_music_app = 2131559035;
    public static final int tts_action_user_group = 2131559037;
    public static final int tts_action_vanilla_music = 2131559038;
    public static final int tts_action_voice_dial = 2131559039;
    public static final int tts_action_voice_navigation = 2131559041;
    /**
     * The remaining tts_* names cover 2131559046 to 2131559133 and keep the same rising order as
     * their listing.
     */
    public static final int tts_back = 2131559046;
    public static final int tts_calc_route_plan_fail = 2131559047;
    public static final int tts_call_anavi_call_center = 2131559048;
    public static final int tts_call_center_login_fail = 2131559049;
    public static final int tts_contact_multiple_name_found = 2131559055;
    public static final int tts_contact_multiple_number_found = 2131559056;
    public static final int tts_contact_number_found = 2131559057;
    public static final int tts_contact_number_not_found = 2131559058;
    public static final int tts_error_no_location_result = 2131559061;
    public static final int tts_error_no_network = 2131559062;
    public static final int tts_error_no_voice = 2131559063;
    public static final int tts_error_timeout = 2131559064;
    public static final int tts_exit_navigation = 2131559065;
    public static final int tts_incoming_call = 2131559067;
    public static final int tts_list_holder_item = 2131559070;
    public static final int tts_location_share_message_alert = 2131559073;
    public static final int tts_make_call = 2131559074;
    public static final int tts_multi_contact_for_selection = 2131559075;
    public static final int tts_multi_destination_for_selection = 2131559077;
    public static final int tts_multi_location_for_destination = 2131559078;
    public static final int tts_multi_phone_number_for_contact = 2131559080;
    public static final int tts_multi_poi_found_tts = 2131559081;
    public static final int tts_network_error = 2131559084;
    public static final int tts_next_song = 2131559085;
    public static final int tts_no_call_center = 2131559087;
    public static final int tts_no_contact = 2131559088;
    public static final int tts_no_gps = 2131559089;
    public static final int tts_no_internet = 2131559090;
    public static final int tts_no_location = 2131559091;
    public static final int tts_no_login_anavi_call_center = 2131559092;
    public static final int tts_no_notification_message = 2131559093;
    public static final int tts_no_voice = 2131559094;
    public static final int tts_one_poi_found_tts = 2131559095;
    public static final int tts_phone_number_to_dial = 2131559097;
    public static final int tts_poi_found = 2131559098;
    public static final int tts_poi_not_found = 2131559099;
    public static final int tts_press_ok_to_dial = 2131559100;
    public static final int tts_press_ok_to_dial_or_other = 2131559102;
    public static final int tts_press_ok_to_navigation = 2131559104;
    public static final int tts_press_ok_to_navigation_or_other = 2131559106;
    public static final int tts_prev_song = 2131559108;
    public static final int tts_qq_message_alert = 2131559112;
    public static final int tts_received_voice_message = 2131559113;
    public static final int tts_search_failed = 2131559114;
    public static final int tts_search_poi = 2131559115;
    public static final int tts_set_destination_to = 2131559116;
    public static final int tts_sms_message_alert = 2131559117;
    public static final int tts_test_microphone_start_record = 2131559124;
    public static final int tts_test_microphone_stop_record = 2131559125;
    public static final int tts_unknown_voicecommand = 2131559126;
    public static final int tts_wait_for_poi_search = 2131559131;
    public static final int tts_wechat_message_alert = 2131559133;
    /**
     * The last five fields end the table, and work2 at 2131559140 is the largest value in the
     * class.
     */
    public static final int unknown_incoming_call = 2131559134;
    public static final int voice_command_pattern_help = 2131559136;
    public static final int wait_my_location = 2131559138;
    public static final int work = 2131559139;
    public static final int work2 = 2131559140;

    static {
        // This block runs once, during class initialization, and finishes before any code outside
        // the class can read these fields. Each of the twenty-three blank finals declared above
        // must be assigned exactly once here, or the class does not compile. The assignments
        // follow the same name order as the declarations, and their order has no effect on the
        // result, because no assignment reads another field.
        at = 2131558457;
        cancel = 2131558481;
        common_searchbox_search_hint_text = 2131558492;
        confirm_delete = 2131558495;
        delete_offlinemap_message = 2131558510;
        delete_offlinemap_title = 2131558511;
        download_in_wifi_network = 2131558543;
        drive_mode = 2131558556;
        end_drive_mode = 2131558561;
        navi_arrived = 2131558644;
        navi_calculate_network_error = 2131558645;
        navi_calculate_route_failed = 2131558646;
        navi_recalculate_route_for_traffic = 2131558649;
        navi_recalculate_route_for_yaw = 2131558650;
        offline_map_no_sdcard = 2131558667;
        offline_map_recommend = 2131558668;
        offline_map_ui_quanguogaiyaotu = 2131558674;
        offline_map_ui_zhixiashi = 2131558680;
        ok = 2131558681;
        text_download_on_none_wifi_alert = 2131558825;
        title_navigation_app_default = 2131558943;
        title_wait_for_location_1 = 2131558981;
        // This is the last assignment in the block. Its value, 2131558982, is also the largest
        // value set here, since every other static assignment gets a smaller number.
        title_wait_for_location_2 = 2131558982;
    }
}
