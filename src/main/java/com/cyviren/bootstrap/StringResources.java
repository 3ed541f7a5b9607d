/*
 * Maps several hundred names to fixed int identifiers, held as static final fields in a class with
 * no methods and no instance state. Most fields get a literal where they are declared, which makes
 * them compile-time constants. A smaller set, mostly tts_ fields, is declared blank and gets its
 * numbers in the static initializer at the bottom. Both groups belong to one numbering, and the
 * static block fills holes between the literal values above, so a maintainer must read the
 * declaration list and the static block together before choosing or changing a number.
 */
package com.cyviren.bootstrap;

/**
 * Every member is static, so an instance of this class carries nothing; callers read the fields as
 * StringResources.name. The class is final, so no subclass can add or hide fields under the same
 * names.
 */
public final class StringResources {
    /**
     * The lowest value in the class, 2131558400. Values rise by one per name in the alphabetical
     * order of the full field names, not in declaration order: about 2131558400,
     * about_all_rights_reserved 2131558401, about_check_app_update 2131558402. Because this field
     * is a literal static final int, it is a constant variable, and the compiler copies 2131558400
     * into every class that reads it.
     */
    public static final int about = 2131558400;
    public static final int about_all_rights_reserved = 2131558401;
    public static final int about_check_app_update = 2131558402;
    public static final int accessibility_service_description = 2131558403;
    public static final int action_add_action_name = 2131558404;
    public static final int action_add_channel_name = 2131558405;
    public static final int action_add_group_name = 2131558406;
    public static final int action_all_contact_dial_name = 2131558407;
    /**
     * Declared blank here and assigned 2131559001 in the static block. It sits next to
     * action_all_contact_dial_name only for reading. Its number belongs to the stretch where the
     * tts_ names fall alphabetically, far above its neighbours in the list.
     */
    public static final int tts_action_all_contact_dial;
    /**
     * The value is 2131559002, one above its base field. In the static block, each _detail field
     * is exactly one above the base name it extends, because "_detail" sorts right after the bare
     * name.
     */
    public static final int tts_action_all_contact_dial_detail;
    /**
     * The value is 2131558408, directly after 2131558407 two lines up. The blank tts_ fields
     * declared in between take no number from this part of the sequence, so inserting them between
     * literal fields changes nothing for the literal values.
     */
    public static final int action_all_shortcut = 2131558408;
    public static final int action_anavi_call_center_navigation_name = 2131558409;
    /**
     * This blank pair is assigned 2131559003 and 2131559004 in the static block, right after the
     * all_contact_dial pair (2131559001 and 2131559002) and right before the call_log_dial pair
     * (2131559005 and 2131559006).
     */
    public static final int tts_action_anavi_call_center_navigation;
    public static final int tts_action_anavi_call_center_navigation_detail;
    public static final int action_call_log_dial_name = 2131558410;
    public static final int tts_action_call_log_dial;
    public static final int tts_action_call_log_dial_detail;
    public static final int action_device_selector_name = 2131558411;
    public static final int tts_action_device_selector = 2131559007;
    public static final int action_diagnositcs_name = 2131558412;
    public static final int tts_action_diagnositcs = 2131559008;
    public static final int action_dialer_group_name = 2131558413;
    public static final int tts_action_dial;
    public static final int tts_action_dial_detail;
    public static final int tts_action_dial_group;
    public static final int tts_action_dial_group_detail;
    public static final int action_dvr_record_name = 2131558414;
    public static final int tts_action_dvr_record;
    public static final int tts_action_dvr_record_detail;
    public static final int action_dvr_snapshot_name = 2131558415;
    /**
     * 2131559015 is wedged between two static-block values: tts_action_dvr_record_detail at
     * 2131559014 and tts_action_favorite_dial at 2131559016.
     */
    public static final int tts_action_dvr_snapshot = 2131559015;
    public static final int action_favorite_dial_name = 2131558416;
    public static final int tts_action_favorite_dial;
    public static final int tts_action_favorite_dial_detail;
    public static final int action_local_music_name = 2131558417;
    public static final int tts_action_vanilla_music = 2131559038;
    public static final int tts_local_music_name;
    public static final int tts_local_music_name_detail;
    public static final int action_location_share_navigation_name = 2131558418;
    public static final int tts_action_location_share_navigation;
    public static final int tts_action_location_share_navigation_detail;
    public static final int action_map_name = 2131558419;
    public static final int tts_action_navigation;
    public static final int tts_action_navigation_detail;
    public static final int action_navigation_group_name = 2131558420;
    public static final int tts_action_navigation_group;
    public static final int tts_action_navigation_group_detail;
    /**
     * It has no action_..._name field of its own. Its value 2131559024 follows
     * tts_action_navigation_group_detail (2131559023) because "navigating" sorts after "group".
     */
    public static final int tts_action_navigation_navigating = 2131559024;
    public static final int action_private_headset_name = 2131558421;
    public static final int tts_action_private_headset = 2131559025;
    public static final int action_quick_navigation_name = 2131558422;
    /**
     * A name/detail pair can also be written with literals: 2131559026 and 2131559027 are declared
     * inline here, with the same one-apart rule the static-block pairs follow.
     */
    public static final int tts_action_quick_navigation = 2131559026;
    public static final int tts_action_quick_navigation_detail = 2131559027;
    public static final int action_recent_navigation_name = 2131558423;
    public static final int tts_action_recent_navigation;
    public static final int tts_action_recent_navigation_detail;
    public static final int action_sms_navigation_name = 2131558424;
    public static final int tts_action_sms_navigation = 2131559030;
    public static final int action_sms_reader_name = 2131558425;
    public static final int tts_action_sms_reader = 2131559031;
    public static final int action_stock_info_channel_name = 2131558426;
    public static final int tts_action_stock_info_channel = 2131559032;
    public static final int action_take_picture = 2131558427;
    public static final int tts_action_take_picture = 2131559033;
    public static final int action_test_microphone_name = 2131558428;
    public static final int tts_action_test_microphone = 2131559034;
    public static final int action_third_party_music_app_name = 2131558429;
    public static final int tts_action_third_party_music_app = 2131559035;
    public static final int action_traffic_info_channel_name = 2131558430;
    public static final int tts_action_traffic_info_channel = 2131559036;
    public static final int action_user_group_name = 2131558431;
    public static final int tts_action_user_group = 2131559037;
    public static final int action_vanilla_music_name = 2131558432;
    public static final int action_voice_commander_name = 2131558433;
    public static final int action_voice_dial_name = 2131558434;
    public static final int tts_action_voice_dial;
    public static final int tts_action_voice_dial_detail;
    public static final int action_voice_navigation_name = 2131558435;
    public static final int tts_action_voice_navigation;
    public static final int tts_action_voice_navigation_detail;
    public static final int activity_about_title = 2131558436;
    public static final int activity_customize_mode_switch_title = 2131558437;
    public static final int activity_dual_sim_title = 2131558438;
    public static final int activity_feedback_title = 2131558439;
    public static final int activity_help_title = 2131558440;
    public static final int activity_install_app_title = 2131558441;
    public static final int add_channel = 2131558442;
    public static final int add_channel_success = 2131558443;
    public static final int add_success = 2131558444;
    public static final int address = 2131558445;
    public static final int alert_failed_to_get_call_log_help = 2131558446;
    public static final int alert_failed_to_get_call_log_title = 2131558447;
    /**
     * Not every blank field is a tts_ field. These two get 2131558448 and 2131558449 in the static
     * block, filling the hole between alert_failed_to_get_call_log_title (2131558447) and
     * already_sent_verification (2131558450) in the low run.
     */
    public static final int alert_failed_to_get_contact_help;
    public static final int alert_failed_to_get_contact_title;
    public static final int already_sent_verification = 2131558450;
    public static final int app_dir;
    public static final int app_name;
    public static final int app_option = 2131558453;
    public static final int app_update_file_name = 2131558454;
    public static final int area_code_chn = 2131558455;
    public static final int arrive = 2131558456;
    public static final int at = 2131558457;
    public static final int available_headset = 2131558458;
    public static final int baidu_bcs_appkey = 2131558459;
    public static final int baidu_bcs_appsecret = 2131558460;
    public static final int baidu_bos_access_key = 2131558461;
    public static final int baidu_bos_secret_key = 2131558462;
    public static final int baidu_stat_id_debug = 2131558463;
    public static final int baidu_stat_id_release = 2131558464;
    public static final int bluetooth_setup_button_title = 2131558465;
    public static final int bluetooth_setup_text_connect = 2131558466;
    public static final int bluetooth_setup_text_enable = 2131558467;
    public static final int bluetooth_setup_text_hint = 2131558468;
    public static final int bluetooth_setup_text_paired = 2131558469;
    public static final int bluetooth_setup_text_pairing = 2131558470;
    public static final int bluetooth_setup_text_search = 2131558471;
    public static final int btn_add_location_title = 2131558472;
    public static final int btn_anavi_call_center_title = 2131558473;
    public static final int btn_logout_title = 2131558474;
    public static final int btn_user_register_next_title = 2131558475;
    public static final int btn_voice_recognition_title = 2131558476;
    public static final int button_cancel_title = 2131558477;
    public static final int button_remove_title = 2131558478;
    public static final int button_select_all_title = 2131558479;
    public static final int call_center_title = 2131558480;
    public static final int cancel = 2131558481;
    public static final int cannot_connect_carspirit = 2131558482;
    public static final int carspirit_device = 2131558483;
    public static final int carspirit_device_connection_instruction_1 = 2131558484;
    public static final int carspirit_device_connection_instruction_2 = 2131558485;
    public static final int carspirit_device_connection_instruction_3 = 2131558486;
    public static final int carspirit_device_connection_instruction_4 = 2131558487;
    public static final int carspirit_not_paired = 2131558488;
    public static final int carspirit_profile_not_connected = 2131558489;
    public static final int china = 2131558490;
    public static final int city = 2131558491;
    public static final int common_searchbox_search_hint_text = 2131558492;
    public static final int common_topbar_right_text_search = 2131558493;
    public static final int complete_register = 2131558494;
    public static final int confirm_delete = 2131558495;
    public static final int connect = 2131558496;
    public static final int contact = 2131558497;
    public static final int cracked_device = 2131558498;
    public static final int current_location = 2131558499;
    public static final int default_action_owner = 2131558500;
    public static final int default_address = 2131558501;
    public static final int default_city = 2131558502;
    public static final int default_music_app = 2131558503;
    public static final int default_navi_message_error = 2131558504;
    public static final int default_navi_message_jiesu = 2131558505;
    public static final int default_navi_message_pianhang = 2131558506;
    public static final int default_navi_message_recaculate = 2131558507;
    public static final int default_navi_message_success = 2131558508;
    public static final int default_province = 2131558509;
    public static final int delete_offlinemap_message = 2131558510;
    public static final int delete_offlinemap_title = 2131558511;
    public static final int delete_success = 2131558512;
    public static final int device_version_name = 2131558513;
    public static final int dialog_alert_message_title = 2131558514;
    public static final int dialog_alert_message_type_navigation = 2131558515;
    public static final int dialog_alert_message_type_sms = 2131558516;
    public static final int dialog_app_has_update_title = 2131558517;
    public static final int dialog_bluetooth_connection_turn_on_title = 2131558518;
    public static final int dialog_bluetooth_connection_vtcp_connecting = 2131558519;
    public static final int dialog_bluetooth_connection_vtcp_title = 2131558520;
    public static final int dialog_choose_dvr_storage_path = 2131558521;
    public static final int dialog_choose_dvr_storage_path_default_option = 2131558522;
    public static final int dialog_choose_dvr_storage_path_external_option = 2131558523;
    public static final int dialog_enable_notification_service_confirm_title = 2131558524;
    /**
     * 2131558525 is not held by any field in this class, so the low run is not gapless. Counting
     * up from about's 2131558400 does not reliably reach a given field. For example,
     * dialog_factory_reset_title is 126 above about, although it is only the 125th field of that
     * run to be numbered.
     */
    public static final int dialog_factory_reset_title = 2131558526;
    public static final int dialog_feedback_no_contact_info = 2131558527;
    public static final int dialog_hint_text = 2131558528;
    public static final int dialog_hint_title = 2131558529;
    public static final int dialog_scan_music_file_button_1 = 2131558530;
    public static final int dialog_scan_music_file_button_2 = 2131558531;
    public static final int dialog_scan_music_file_button_3 = 2131558532;
    public static final int dialog_scan_music_file_message = 2131558533;
    public static final int dialog_scan_music_file_title = 2131558534;
    public static final int disable = 2131558535;
    public static final int do_not_remind = 2131558536;
    public static final int done = 2131558537;
    public static final int download_app = 2131558538;
    public static final int download_complete = 2131558539;
    /**
     * Blank here, assigned 2131558540 in the static block, between download_complete (2131558539)
     * and download_in_background (2131558541).
     */
    public static final int download_dir;
    public static final int download_in_background = 2131558541;
    public static final int download_in_progress = 2131558542;
    public static final int download_in_wifi_network = 2131558543;
    public static final int download_running = 2131558544;
    public static final int download_start = 2131558545;
    public static final int drawer_button_check_update = 2131558546;
    public static final int drawer_button_exit = 2131558547;
    public static final int drawer_close = 2131558548;
    public static final int drawer_menu_bluetooth = 2131558549;
    public static final int drawer_menu_bluetooth_value_connected = 2131558550;
    public static final int drawer_menu_bluetooth_value_disconnected = 2131558551;
    public static final int drawer_menu_setting = 2131558552;
    public static final int drawer_open = 2131558553;
    public static final int drawer_title_app_version = 2131558554;
    public static final int drawer_title_company_info = 2131558555;
    public static final int drive_mode = 2131558556;
    public static final int duplicate_user_name = 2131558557;
    public static final int dvr_dir = 2131558558;
    public static final int dvr_setting_folder = 2131558559;
    public static final int dvr_setting_size = 2131558560;
    public static final int end_drive_mode = 2131558561;
    public static final int error = 2131558562;
    public static final int error_no_location_result = 2131558563;
    /**
     * It is declared beside its screen-text partner, but the gap between them is not fixed. Here
     * it is 2131559061 minus 2131558563, which is 498, and the next two pairs also differ by 498.
     * tts_error_timeout differs from error_timeout by only 497, because error_ssl at 2131558566
     * has no tts_ partner. A tts_ value cannot be derived from its partner by adding an offset.
     */
    public static final int tts_error_no_location_result = 2131559061;
    public static final int error_no_network = 2131558564;
    public static final int tts_error_no_network = 2131559062;
    public static final int error_no_voice = 2131558565;
    public static final int tts_error_no_voice = 2131559063;
    public static final int error_ssl = 2131558566;
    public static final int error_timeout = 2131558567;
    public static final int tts_error_timeout = 2131559064;
    public static final int event_call_log_dial = 2131558568;
    public static final int event_dial = 2131558569;
    public static final int event_ignore_sms_message = 2131558570;
    public static final int event_install_ximalayafm = 2131558571;
    public static final int event_misc = 2131558572;
    public static final int event_navigation = 2131558573;
    public static final int event_powersave_mode = 2131558574;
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
    public static final int event_ximalayafm = 2131558586;
    public static final int event_ximalayafm_next = 2131558587;
    public static final int event_ximalayafm_play_pause = 2131558588;
    public static final int event_ximalayafm_prev = 2131558589;
    public static final int exit_app = 2131558590;
    public static final int exit_navigation = 2131558591;
    public static final int fm_clear_scan_result_dialog_cancel_button = 2131558592;
    public static final int fm_clear_scan_result_dialog_ok_button = 2131558593;
    public static final int fm_clear_scan_result_dialog_text = 2131558594;
    public static final int fm_clear_scan_result_dialog_title = 2131558595;
    public static final int forget_password = 2131558596;
    public static final int get_verification_sms_failed = 2131558597;
    public static final int get_verification_sms_successed = 2131558598;
    public static final int help_message_home = 2131558599;
    public static final int hint_contact_info = 2131558600;
    public static final int hint_feedback = 2131558601;
    public static final int home = 2131558602;
    public static final int home2 = 2131558603;
    public static final int iflytek_apk_installer_dialog_content = 2131558604;
    public static final int iflytek_apk_installer_dialog_title = 2131558605;
    public static final int info_qq_reader = 2131558606;
    public static final int info_sms_reader = 2131558607;
    public static final int info_wechat_reader = 2131558608;
    public static final int input_password_hint = 2131558609;
    public static final int input_password_title = 2131558610;
    public static final int input_phone_number_hint = 2131558611;
    public static final int input_phone_number_title = 2131558612;
    public static final int input_verification_hint = 2131558613;
    public static final int input_verification_title = 2131558614;
    public static final int install = 2131558615;
    public static final int install_alert_dialog_text = 2131558616;
    public static final int install_alert_dialog_title = 2131558617;
    public static final int install_app = 2131558618;
    public static final int install_button_install = 2131558619;
    public static final int install_button_installed = 2131558620;
    public static final int install_button_selected = 2131558621;
    public static final int install_download_progress_dialog_title = 2131558622;
    public static final int invalid_login_info = 2131558623;
    public static final int invalid_password = 2131558624;
    public static final int invalid_user = 2131558625;
    public static final int invalid_verification_code = 2131558626;
    public static final int kilometer = 2131558627;
    public static final int location_detail_keyword = 2131558628;
    public static final int location_share_message_alert = 2131558629;
    /**
     * Another partner gap: 2131559073 minus 2131558629 is 444, not the 498 of the error_ pairs
     * above. Only the explicit number links the two fields.
     */
    public static final int tts_location_share_message_alert = 2131559073;
    public static final int location_share_package = 2131558630;
    public static final int location_text_len = 2131558631;
    public static final int locked_device = 2131558632;
    public static final int log_dir = 2131558633;
    public static final int login = 2131558634;
    public static final int login_failed = 2131558635;
    public static final int mailbox139 = 2131558636;
    public static final int map_not_ready = 2131558637;
    public static final int maps_api_key = 2131558638;
    public static final int menu_settings = 2131558639;
    public static final int menu_user_guide = 2131558640;
    public static final int meter = 2131558641;
    public static final int mobile = 2131558642;
    public static final int mobile2 = 2131558643;
    public static final int navi_arrived = 2131558644;
    public static final int navi_calculate_network_error = 2131558645;
    public static final int navi_calculate_route_failed = 2131558646;
    public static final int navi_calculating_message = 2131558647;
    public static final int navi_calculating_title = 2131558648;
    public static final int navi_recalculate_route_for_traffic = 2131558649;
    public static final int navi_recalculate_route_for_yaw = 2131558650;
    public static final int navigation_list_footer_text = 2131558651;
    public static final int net_search_failed = 2131558652;
    public static final int no_download_available = 2131558653;
    public static final int no_gps = 2131558654;
    /**
     * The gap here is 2131559089 minus 2131558654, which is 435. For tts_no_internet three lines
     * below it is 434, because no_headset takes a low number between no_gps and no_internet with
     * no tts_ value to match.
     */
    public static final int tts_no_gps = 2131559089;
    public static final int no_headset = 2131558655;
    public static final int no_internet = 2131558656;
    public static final int tts_no_internet = 2131559090;
    public static final int no_navi_app = 2131558657;
    public static final int no_result = 2131558658;
    public static final int no_sdcard = 2131558659;
    public static final int no_sdcard_space = 2131558660;
    public static final int no_voice_recognition = 2131558661;
    /**
     * It is placed under no_voice_recognition but is not that name with a tts_ prefix. Its value
     * 2131559094 is set by where "tts_no_voice" sorts, between tts_no_notification_message
     * (2131559093) and tts_one_poi_found_tts (2131559095).
     */
    public static final int tts_no_voice = 2131559094;
    public static final int no_wifi_network = 2131558662;
    public static final int number = 2131558663;
    public static final int offline_map_dialog_message = 2131558664;
    public static final int offline_map_dialog_title = 2131558665;
    public static final int offline_map_dowmload = 2131558666;
    public static final int offline_map_no_sdcard = 2131558667;
    public static final int offline_map_recommend = 2131558668;
    public static final int offline_map_ui_aomen = 2131558669;
    public static final int offline_map_ui_downloading = 2131558670;
    public static final int offline_map_ui_error = 2131558671;
    public static final int offline_map_ui_gangao = 2131558672;
    public static final int offline_map_ui_pause = 2131558673;
    public static final int offline_map_ui_quanguogaiyaotu = 2131558674;
    public static final int offline_map_ui_success = 2131558675;
    public static final int offline_map_ui_todownload = 2131558676;
    public static final int offline_map_ui_unzip = 2131558677;
    public static final int offline_map_ui_waiting = 2131558678;
    public static final int offline_map_ui_xianggang = 2131558679;
    public static final int offline_map_ui_zhixiashi = 2131558680;
    public static final int ok = 2131558681;
    public static final int other = 2131558682;
    public static final int other2 = 2131558683;
    public static final int password_is_too_short = 2131558684;
    public static final int password_mismatch_message = 2131558685;
    public static final int poi_search = 2131558686;
    public static final int poi_suggest_city_dialog_title = 2131558687;
    public static final int pref_check_lastest_version = 2131558688;
    public static final int preferred_headset = 2131558689;
    public static final int progress_dialog_check_phone_number_title = 2131558690;
    public static final int progress_dialog_check_update = 2131558691;
    public static final int progress_dialog_login_title = 2131558692;
    public static final int progress_dialog_logout_title = 2131558693;
    public static final int progress_dialog_register_title = 2131558694;
    public static final int progress_dialog_upload_crash_report = 2131558695;
    public static final int progress_dialog_verify_code_title = 2131558696;
    public static final int province = 2131558697;
    public static final int quit_navigation = 2131558698;
    public static final int recognizer_error = 2131558699;
    public static final int register_country = 2131558700;
    public static final int register_failed = 2131558701;
    public static final int register_login_title = 2131558702;
    public static final int register_now = 2131558703;
    public static final int reinput_password_hint = 2131558704;
    public static final int remove_channel_success = 2131558705;
    public static final int resend = 2131558706;
    public static final int restrict_no_vtcp_message = 2131558707;
    public static final int return_main_activity = 2131558708;
    public static final int route_all = 2131558709;
    public static final int route_dest = 2131558710;
    public static final int route_searching = 2131558711;
    public static final int route_success = 2131558712;
    public static final int scan_music = 2131558713;
    public static final int scan_music_count = 2131558714;
    public static final int sdcard_full = 2131558715;
    public static final int search_failed = 2131558716;
    public static final int searching = 2131558717;
    public static final int searching_poi = 2131558718;
    public static final int select_contact_title = 2131558719;
    public static final int select_location_title = 2131558720;
    public static final int send_isight = 2131558721;
    public static final int send_location = 2131558722;
    public static final int send_picture = 2131558723;
    public static final int send_voice_message = 2131558724;
    public static final int set_shortcut_action = 2131558725;
    public static final int setting_about_title = 2131558726;
    /**
     * 2131558727 is held by no field here, so this entry is two above setting_about_title
     * (2131558726).
     */
    public static final int setting_auto_start_when_bluetooth_connected_info = 2131558728;
    public static final int setting_auto_start_when_bluetooth_connected_title = 2131558729;
    /**
     * 2131558730 is likewise held by no field here, and this value sits two above the field before
     * it.
     */
    public static final int setting_customize_switch_action_title = 2131558731;
    public static final int setting_download_strategy_title = 2131558732;
    public static final int setting_download_title = 2131558733;
    public static final int setting_dual_sim_mode_title = 2131558734;
    public static final int setting_dual_sim_title = 2131558735;
    public static final int setting_dvr_title = 2131558736;
    public static final int setting_enable_notification_reader_title = 2131558737;
    public static final int setting_enable_speak_incoming_call_contact_name_title = 2131558738;
    public static final int setting_factory_reset_title = 2131558739;
    public static final int setting_feedback_title = 2131558740;
    public static final int setting_fm_transmitter_title = 2131558741;
    public static final int setting_headset_title = 2131558742;
    public static final int setting_help_title = 2131558743;
    public static final int setting_keep_screen_on_title = 2131558744;
    public static final int setting_navigation_app_title = 2131558745;
    public static final int setting_navigation_driving_mode_title = 2131558746;
    public static final int setting_notification_setting_title = 2131558747;
    /**
     * 2131558748 and 2131558749 are held by no field here, so this entry jumps three above
     * setting_notification_setting_title (2131558747).
     */
    public static final int setting_sim_slot_1_title = 2131558750;
    public static final int setting_sim_slot_2_title = 2131558751;
    public static final int setting_tts_mode_title = 2131558752;
    public static final int setting_voice_record_mic_title = 2131558753;
    public static final int shortcut_long_click_action_dialog_title = 2131558754;
    public static final int shortcut_long_click_action_remove = 2131558755;
    public static final int shortcut_long_click_action_set = 2131558756;
    public static final int sms_location_alert = 2131558757;
    public static final int sms_message_alert = 2131558758;
    /**
     * It is declared under sms_message_alert (2131558758), but its value 2131559117 follows
     * tts_set_destination_to (2131559116) and precedes tts_stock_current_point (2131559118).
     */
    public static final int tts_sms_message_alert = 2131559117;
    public static final int sms_message_alert_dialog_title = 2131558759;
    public static final int sms_message_location_dialog_title = 2131558760;
    public static final int sms_register_appkey = 2131558761;
    public static final int sms_register_appsecret = 2131558762;
    public static final int sms_register_keyword = 2131558763;
    public static final int software_update_cancel = 2131558764;
    public static final int software_update_notification_title = 2131558765;
    public static final int software_update_ok = 2131558766;
    public static final int software_uptodate = 2131558767;
    public static final int song_count = 2131558768;
    public static final int speak = 2131558769;
    public static final int stat_dialer = 2131558770;
    public static final int stat_navigation = 2131558771;
    public static final int stat_vanilla_music = 2131558772;
    public static final int stat_ximalayafm = 2131558773;
    /**
     * The digits in these names are part of the text, not a factor the class uses. The values step
     * by one while the suffixes grow tenfold: unit_1 is 2131558776, unit_10 is 2131558777,
     * unit_100 is 2131558778, and so on to unit_100000000 at 2131558784. stock_price_yuan then
     * follows at 2131558785.
     */
    public static final int stock_price_jiao = 2131558774;
    public static final int stock_price_point = 2131558775;
    public static final int stock_price_unit_1 = 2131558776;
    public static final int stock_price_unit_10 = 2131558777;
    public static final int stock_price_unit_100 = 2131558778;
    public static final int stock_price_unit_1000 = 2131558779;
    public static final int stock_price_unit_10000 = 2131558780;
    public static final int stock_price_unit_100000 = 2131558781;
    public static final int stock_price_unit_1000000 = 2131558782;
    public static final int stock_price_unit_10000000 = 2131558783;
    public static final int stock_price_unit_100000000 = 2131558784;
    public static final int stock_price_yuan = 2131558785;
    /**
     * The suffixes jump (15 to 21, 26 to 31, 42 to 81), but the values stay consecutive from
     * 2131558786 to 2131558803. A suffix cannot be turned into its value by arithmetic:
     * stock_type_21 is 2131558791, five above stock_type_11, not ten.
     */
    public static final int stock_type_11 = 2131558786;
    public static final int stock_type_12 = 2131558787;
    public static final int stock_type_13 = 2131558788;
    public static final int stock_type_14 = 2131558789;
    public static final int stock_type_15 = 2131558790;
    public static final int stock_type_21 = 2131558791;
    public static final int stock_type_22 = 2131558792;
    public static final int stock_type_23 = 2131558793;
    public static final int stock_type_24 = 2131558794;
    public static final int stock_type_25 = 2131558795;
    public static final int stock_type_26 = 2131558796;
    public static final int stock_type_31 = 2131558797;
    public static final int stock_type_32 = 2131558798;
    public static final int stock_type_33 = 2131558799;
    public static final int stock_type_41 = 2131558800;
    public static final int stock_type_42 = 2131558801;
    public static final int stock_type_81 = 2131558802;
    public static final int stock_type_82 = 2131558803;
    public static final int submit_button_title = 2131558804;
    public static final int submit_failed = 2131558805;
    public static final int submit_log = 2131558806;
    public static final int submit_successed = 2131558807;
    public static final int td_stat_id_debug = 2131558808;
    public static final int td_stat_id_release = 2131558809;
    public static final int text_add_channel_dialog_all = 2131558810;
    public static final int text_add_channel_dialog_default = 2131558811;
    public static final int text_add_stock = 2131558812;
    public static final int text_add_whole_channel = 2131558813;
    public static final int text_auto_download_song = 2131558814;
    public static final int text_cancel = 2131558815;
    public static final int text_cancel_song_download_dialog_title = 2131558816;
    public static final int text_channel_category = 2131558817;
    public static final int text_default_download_song_count = 2131558818;
    public static final int text_default_download_song_count_dialog_title = 2131558819;
    public static final int text_delete = 2131558820;
    public static final int text_delete_song_dialog_title = 2131558821;
    public static final int text_download = 2131558822;
    public static final int text_download_all_song = 2131558823;
    public static final int text_download_all_song_dialog_title = 2131558824;
    public static final int text_download_on_none_wifi_alert = 2131558825;
    public static final int text_download_on_wifi_only = 2131558826;
    public static final int text_download_on_wifi_only_info = 2131558827;
    public static final int text_download_song_count_dialog_title = 2131558828;
    public static final int text_downloaded = 2131558829;
    public static final int text_downloading = 2131558830;
    public static final int text_empty = 2131558831;
    public static final int text_footer_stock_info_list = 2131558832;
    public static final int text_hot_music_channel_name = 2131558833;
    public static final int text_hotmusic_channel_comments = 2131558834;
    public static final int text_navi_driving_mode_dialog_title = 2131558835;
    public static final int text_network_error = 2131558836;
    public static final int text_pause = 2131558837;
    /**
     * 2131558838 is held by no field here, so text_qq_reader is two above text_pause (2131558837).
     */
    public static final int text_qq_reader = 2131558839;
    public static final int text_radio_channel_name = 2131558840;
    public static final int text_redownload_dialog_title = 2131558841;
    public static final int text_refresh = 2131558842;
    public static final int text_search_error = 2131558843;
    public static final int text_select_all = 2131558844;
    public static final int text_select_item_count = 2131558845;
    public static final int text_sms_reader = 2131558846;
    public static final int text_song_download_dialog_title = 2131558847;
    public static final int text_song_status_downloaded = 2131558848;
    public static final int text_song_status_downloading = 2131558849;
    public static final int text_song_status_failed = 2131558850;
    public static final int text_song_status_paused = 2131558851;
    public static final int text_song_status_pending = 2131558852;
    public static final int text_song_status_remove = 2131558853;
    public static final int text_song_status_unsubscribe = 2131558854;
    public static final int text_subscribe_recommend_channel_dialog_title = 2131558855;
    public static final int text_take_picture_watermark = 2131558856;
    public static final int text_unsubscribe = 2131558857;
    public static final int text_voice_record_mic_dialog_title = 2131558858;
    public static final int text_wechat_reader = 2131558859;
    public static final int then_drive = 2131558860;
    public static final int title_about_all_rights_reserved = 2131558861;
    public static final int title_action_bar_about = 2131558862;
    public static final int title_action_bar_action_chooser = 2131558863;
    public static final int title_action_bar_dvr_setting = 2131558864;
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
    public static final int title_back_button = 2131558879;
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
    public static final int title_clear_all_song_dialog = 2131558893;
    public static final int title_clear_download_songs_button = 2131558894;
    public static final int title_device_version_name = 2131558895;
    public static final int title_diagnositcs_bluetooth_device_id = 2131558896;
    public static final int title_diagnositcs_bluetooth_fm_channel = 2131558897;
    public static final int title_diagnositcs_bluetooth_link_quality = 2131558898;
    public static final int title_diagnositcs_bluetooth_rssi = 2131558899;
    public static final int title_diagnositcs_bluetooth_version = 2131558900;
    public static final int title_download_songs_info = 2131558901;
    public static final int title_dvr_file_limit = 2131558902;
    public static final int title_dvr_file_limit_dialog = 2131558903;
    public static final int title_enable_read_sms = 2131558904;
    public static final int title_feedback_introduction = 2131558905;
    /**
     * The blank half of a pair whose other half has a literal. It receives 2131558906 in the
     * static block, and the ticker_text field on the next line is 2131558907. Fields that look
     * alike can differ in whether they are compile-time constants.
     */
    public static final int title_foreground_service_content_text;
    public static final int title_foreground_service_ticker_text = 2131558907;
    public static final int title_gaia_action_shortcut_setting = 2131558908;
    public static final int title_group = 2131558909;
    public static final int title_help_dialog = 2131558910;
    public static final int title_help_message_add_group = 2131558911;
    public static final int title_help_message_all_contact_dial = 2131558912;
    public static final int title_help_message_anavi_call_center_navigation = 2131558913;
    public static final int title_help_message_call_log_dial = 2131558914;
    public static final int title_help_message_dial = 2131558915;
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
    public static final int title_navigation_app_default = 2131558943;
    public static final int title_navigation_app_dialog = 2131558944;
    public static final int title_navigation_app_googlemap = 2131558945;
    public static final int title_poi_no_result = 2131558946;
    public static final int title_preferred_headset = 2131558947;
    public static final int title_preferred_headset_dialog = 2131558948;
    public static final int title_private_channel = 2131558949;
    public static final int title_radio_btn_gaia_device = 2131558950;
    public static final int title_radio_btn_hid_device = 2131558951;
    public static final int title_radio_btn_vtcp_device = 2131558952;
    public static final int title_refresh_contact = 2131558953;
    public static final int title_refresh_contact_dialog = 2131558954;
    public static final int title_remove_channel_button = 2131558955;
    public static final int title_scan_music_button = 2131558956;
    public static final int title_scan_music_folder_dialog = 2131558957;
    public static final int title_set_quick_navigation_destination = 2131558958;
    public static final int title_setting_about_title = 2131558959;
    public static final int title_setting_auto_start_when_bluetooth_connected_info = 2131558960;
    public static final int title_setting_auto_start_when_bluetooth_connected_title = 2131558961;
    /**
     * 2131558962 is held by no field here. This entry follows
     * title_setting_auto_start_when_bluetooth_connected_title (2131558961) with a gap of two.
     */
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
    public static final int title_user_qq_group = 2131558979;
    public static final int title_version_name = 2131558980;
    public static final int title_wait_for_location_1 = 2131558981;
    public static final int title_wait_for_location_2 = 2131558982;
    public static final int to = 2131558983;
    public static final int toast_already_full_subscribe = 2131558984;
    public static final int toast_at_least_one_enable_switch_action = 2131558985;
    public static final int toast_can_not_play_music_when_phone_in_call = 2131558986;
    public static final int toast_can_not_play_song = 2131558987;
    public static final int toast_channel_recommend_not_download = 2131558988;
    /**
     * It is declared under its toast_ partner (2131558988) but numbered 2131559052, between
     * tts_channel_not_ready (2131559051) and the connected_to fields assigned 2131559053 and
     * 2131559054 in the static block.
     */
    public static final int tts_channel_recommend_not_download = 2131559052;
    public static final int toast_download_on_wifi_only = 2131558989;
    public static final int toast_media_record_fail = 2131558990;
    public static final int toast_no_music_scanned = 2131558991;
    public static final int toast_no_support_take_picture = 2131558992;
    public static final int toast_online_channel_comments = 2131558993;
    public static final int toast_out_of_memory = 2131558994;
    public static final int toast_preview_on_wifi = 2131558995;
    public static final int toast_scan_music_result = 2131558996;
    public static final int toast_take_picture_fail = 2131558997;
    public static final int toast_unsupport_preview = 2131558998;
    public static final int toast_vtcp_connection_failed = 2131558999;
    /**
     * 2131559000 is the top of the low run. The first tts_ value, 2131559001, is the next integer,
     * so the tts_ fields are not a separate numbering: they take the place where "tts" sorts,
     * after "toast" and before "unknown".
     */
    public static final int toast_wait_for_download = 2131559000;
    /**
     * This field's value 2131559043 sits between tts_action_voice_navigation_detail (2131559042,
     * static block) and tts_all_shortcut_action (2131559044, static block), as its name sorts
     * between them.
     */
    public static final int tts_action_ximalayafm_detail = 2131559043;
    /**
     * A blank pair, assigned 2131559044 and 2131559045. The literal fields that follow, tts_back
     * to tts_channel_not_ready, continue at 2131559046 through 2131559051.
     */
    public static final int tts_all_shortcut_action;
    public static final int tts_all_shortcut_action_detail;
    public static final int tts_back = 2131559046;
    public static final int tts_calc_route_plan_fail = 2131559047;
    public static final int tts_call_anavi_call_center = 2131559048;
    public static final int tts_call_center_login_fail = 2131559049;
    public static final int tts_channel_has_new_song = 2131559050;
    public static final int tts_channel_not_ready = 2131559051;
    /**
     * Blank fields are not always name/detail pairs. These two blank fields have no _detail
     * companion and receive 2131559053 and 2131559054 in the static block.
     */
    public static final int tts_connected_to_carspirit;
    public static final int tts_connected_to_headset;
    public static final int tts_contact_multiple_name_found = 2131559055;
    public static final int tts_contact_multiple_number_found = 2131559056;
    public static final int tts_contact_number_found = 2131559057;
    public static final int tts_contact_number_not_found = 2131559058;
    public static final int tts_device_connected;
    public static final int tts_device_connected_detail;
    public static final int tts_exit_navigation = 2131559065;
    public static final int tts_hot_music_channel_name = 2131559066;
    public static final int tts_incoming_call = 2131559067;
    public static final int tts_incoming_qq_message = 2131559068;
    public static final int tts_incoming_wechat_message = 2131559069;
    public static final int tts_list_holder_item = 2131559070;
    public static final int tts_make_call = 2131559074;
    public static final int tts_multi_contact_for_selection;
    public static final int tts_multi_contact_for_selection_detail;
    public static final int tts_multi_destination_for_selection = 2131559077;
    public static final int tts_multi_location_for_destination;
    public static final int tts_multi_location_for_destination_detail;
    public static final int tts_multi_phone_number_for_contact = 2131559080;
    public static final int tts_multi_poi_found_tts = 2131559081;
    public static final int tts_navigation_again = 2131559082;
    public static final int tts_navigation_move_to_front = 2131559083;
    public static final int tts_network_error = 2131559084;
    public static final int tts_next_song = 2131559085;
    public static final int tts_next_song_detail = 2131559086;
    public static final int tts_no_call_center = 2131559087;
    public static final int tts_no_contact = 2131559088;
    public static final int tts_no_location = 2131559091;
    public static final int tts_no_login_anavi_call_center = 2131559092;
    public static final int tts_no_notification_message = 2131559093;
    public static final int tts_one_poi_found_tts = 2131559095;
    public static final int tts_online_channel_not_ready = 2131559096;
    public static final int tts_phone_number_to_dial = 2131559097;
    public static final int tts_poi_found = 2131559098;
    public static final int tts_poi_not_found = 2131559099;
    /**
     * These eight blank fields take 2131559100 through 2131559107 in the static block, ordered
     * dial, dial_detail, dial_or_other, dial_or_other_detail, then the same four for navigation,
     * which is their alphabetical order.
     */
    public static final int tts_press_ok_to_dial;
    public static final int tts_press_ok_to_dial_detail;
    public static final int tts_press_ok_to_dial_or_other;
    public static final int tts_press_ok_to_dial_or_other_detail;
    public static final int tts_press_ok_to_navigation;
    public static final int tts_press_ok_to_navigation_detail;
    public static final int tts_press_ok_to_navigation_or_other;
    public static final int tts_press_ok_to_navigation_or_other_detail;
    /**
     * It resumes the literal fields at 2131559108, directly after the eight press_ok values, and
     * its _detail partner is 2131559109.
     */
    public static final int tts_prev_song = 2131559108;
    public static final int tts_prev_song_detail = 2131559109;
    public static final int tts_preview_channel;
    public static final int tts_preview_channel_detail;
    public static final int tts_qq_message_alert = 2131559112;
    public static final int tts_received_voice_message = 2131559113;
    public static final int tts_search_failed = 2131559114;
    public static final int tts_search_poi = 2131559115;
    public static final int tts_set_destination_to = 2131559116;
    /**
     * Five consecutive literals, 2131559118 to 2131559122. current_point comes before
     * current_price, and down, no_change and up follow in that order, matching the alphabetical
     * rule.
     */
    public static final int tts_stock_current_point = 2131559118;
    public static final int tts_stock_current_price = 2131559119;
    public static final int tts_stock_down_percentage = 2131559120;
    public static final int tts_stock_no_change = 2131559121;
    public static final int tts_stock_up_percentage = 2131559122;
    public static final int tts_string = 2131559123;
    public static final int tts_test_microphone_start_record = 2131559124;
    public static final int tts_test_microphone_stop_record = 2131559125;
    public static final int tts_unknown_voicecommand = 2131559126;
    /**
     * Not to be confused with tts_action_voice_dial (2131559039). These blank fields get
     * 2131559127 to 2131559130, the highest values set in the static block, and
     * tts_wait_for_poi_search continues at 2131559131.
     */
    public static final int tts_voice_dial;
    public static final int tts_voice_dial_detail;
    public static final int tts_voice_navigation;
    public static final int tts_voice_navigation_detail;
    public static final int tts_wait_for_poi_search = 2131559131;
    public static final int tts_warning_no_location = 2131559132;
    public static final int tts_wechat_message_alert = 2131559133;
    /**
     * 2131559134 follows tts_wechat_message_alert (2131559133) with no gap, confirming that the
     * tts_ stretch is embedded in the single alphabetical sequence. The low-run style continues
     * from here to the end.
     */
    public static final int unknown_incoming_call = 2131559134;
    public static final int version_name = 2131559135;
    public static final int voice_command_pattern_help = 2131559136;
    public static final int voice_search = 2131559137;
    public static final int wait_my_location = 2131559138;
    public static final int work = 2131559139;
    public static final int work2 = 2131559140;
    /**
     * The last two fields are declared in the reverse of their numeric order: this one holds
     * 2131559145 and the next 2131559144, because app_description sorts before app_name.
     * 2131559141 to 2131559143 are held by no field here, so work2 (2131559140) is not directly
     * followed by the next value.
     */
    public static final int ximalayafm_app_name = 2131559145;
    /**
     * At 2131559145, the highest number in the class sits 15924502 below Integer.MAX_VALUE
     * (2147483647). An int literal beyond that limit would not compile, so new values have that
     * much room before the field type would have to change.
     */
    public static final int ximalayafm_app_description = 2131559144;

    static {
        // The static initializer runs once, when StringResources is initialized. Java requires
        // each blank static final above to be assigned exactly once here, so deleting a line or
        // repeating one is a compile error. Reading any field assigned here makes the class
        // initialize first. Reading a literal field such as about does not, because the caller
        // already holds the copied number.
        alert_failed_to_get_contact_help = 2131558448;
        alert_failed_to_get_contact_title = 2131558449;
        // Fields assigned here are not constant variables. They cannot serve as switch case labels
        // or annotation element values, while app_option, with its literal, can.
        app_dir = 2131558451;
        app_name = 2131558452;
        // A value changed here reaches callers at run time without recompiling them, because they
        // read the field. A value changed on a literal field such as download_start reaches a
        // caller only after that caller is recompiled, since the old number was copied into it.
        download_dir = 2131558540;
        title_foreground_service_content_text = 2131558906;
        // The assignments appear in ascending value order: the six low-run numbers first, then the
        // tts_ numbers from 2131559001 up. Each right-hand side is a plain literal with no
        // reference to another field, so reordering these lines would not change any result.
        tts_action_all_contact_dial = 2131559001;
        tts_action_all_contact_dial_detail = 2131559002;
        tts_action_anavi_call_center_navigation = 2131559003;
        tts_action_anavi_call_center_navigation_detail = 2131559004;
        tts_action_call_log_dial = 2131559005;
        tts_action_call_log_dial_detail = 2131559006;
        tts_action_dial = 2131559009;
        tts_action_dial_detail = 2131559010;
        tts_action_dial_group = 2131559011;
        tts_action_dial_group_detail = 2131559012;
        tts_action_dvr_record = 2131559013;
        tts_action_dvr_record_detail = 2131559014;
        tts_action_favorite_dial = 2131559016;
        tts_action_favorite_dial_detail = 2131559017;
        tts_action_location_share_navigation = 2131559018;
        tts_action_location_share_navigation_detail = 2131559019;
        tts_action_navigation = 2131559020;
        tts_action_navigation_detail = 2131559021;
        tts_action_navigation_group = 2131559022;
        tts_action_navigation_group_detail = 2131559023;
        tts_action_recent_navigation = 2131559028;
        tts_action_recent_navigation_detail = 2131559029;
        tts_action_voice_dial = 2131559039;
        tts_action_voice_dial_detail = 2131559040;
        tts_action_voice_navigation = 2131559041;
        tts_action_voice_navigation_detail = 2131559042;
        tts_all_shortcut_action = 2131559044;
        tts_all_shortcut_action_detail = 2131559045;
        tts_connected_to_carspirit = 2131559053;
        tts_connected_to_headset = 2131559054;
        tts_device_connected = 2131559059;
        tts_device_connected_detail = 2131559060;
        tts_local_music_name = 2131559071;
        tts_local_music_name_detail = 2131559072;
        tts_multi_contact_for_selection = 2131559075;
        tts_multi_contact_for_selection_detail = 2131559076;
        tts_multi_location_for_destination = 2131559078;
        tts_multi_location_for_destination_detail = 2131559079;
        tts_press_ok_to_dial = 2131559100;
        tts_press_ok_to_dial_detail = 2131559101;
        tts_press_ok_to_dial_or_other = 2131559102;
        tts_press_ok_to_dial_or_other_detail = 2131559103;
        tts_press_ok_to_navigation = 2131559104;
        tts_press_ok_to_navigation_detail = 2131559105;
        tts_press_ok_to_navigation_or_other = 2131559106;
        tts_press_ok_to_navigation_or_other_detail = 2131559107;
        tts_preview_channel = 2131559110;
        tts_preview_channel_detail = 2131559111;
        tts_voice_dial = 2131559127;
        tts_voice_dial_detail = 2131559128;
        tts_voice_navigation = 2131559129;
        tts_voice_navigation_detail = 2131559130;
    }
}
