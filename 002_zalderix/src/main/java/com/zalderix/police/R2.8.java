package com.zalderix.police;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant, and javac copies the number into every class that reads it. If a value changes, or
 * values are renumbered to make room for a new name, callers that are already compiled keep the
 * old number until they are rebuilt. Because these are constants, they can also be used as case
 * labels in a switch, which a non-final field could not. The class is final and has only static
 * members, so nothing is gained by subclassing it or creating an instance.
 */
public final class R2 {
    /**
     * Values go up by exactly one per field, in ASCII order of the names, from 6991 to 7009. That
     * makes 7009 - 6991 + 1 = 19 ids in this class. A new name inserted in the middle keeps this
     * pattern only if every later value moves up by one.
     */
    public static final class layout {
        /**
         * Leading underscores are legal in a Java identifier. In ASCII '_' is 95 and 'a' is 97, so
         * this name sorts first and takes the lowest value, 6991.
         */
        public static final int __picker_item_photo = 6991;

        public static final int abc_action_bar_title_item = 6992;

        public static final int abc_action_bar_up_container = 6993;

        public static final int abc_action_menu_item_layout = 6994;

        public static final int abc_action_menu_layout = 6995;

        public static final int abc_action_mode_bar = 6996;

        public static final int abc_action_mode_close_item_material = 6997;

        public static final int abc_activity_chooser_view = 6998;

        public static final int abc_activity_chooser_view_list_item = 6999;

        public static final int abc_alert_dialog_button_bar_material = 7000;

        public static final int abc_alert_dialog_material = 7001;

        public static final int abc_alert_dialog_title_material = 7002;

        public static final int abc_cascading_menu_item_layout = 7003;

        public static final int abc_dialog_title_material = 7004;

        public static final int abc_expanded_menu_layout = 7005;

        public static final int abc_list_menu_item_checkbox = 7006;

        public static final int abc_list_menu_item_icon = 7007;

        public static final int abc_list_menu_item_layout = 7008;

        public static final int abc_list_menu_item_radio = 7009;
    }

    /**
     * Numbering jumps from 7009 at the end of layout to 7520 here, and nothing in this file uses
     * 7010 through 7519. From this point menu, plurals and string form one unbroken run from 7520
     * through 7970, which is 451 values. Menu itself holds three of them, 7520 to 7522.
     */
    public static final class menu {
        public static final int media_menu = 7520;

        public static final int menu_toolbar_web = 7521;

        public static final int ucrop_menu_activity = 7522;
    }

    /**
     * The single value here, 7523, sits between the last menu id, 7522, and the first string id,
     * 7524. Changing it would either collide with one of those neighbours or open a gap in the
     * run.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 7523;
    }

    /**
     * This is the largest group, running from 7524 through 7970, which is 7970 - 7524 + 1 = 447
     * values. Uppercase letters sort before lowercase ones in ASCII. So the 38 names that start
     * with a capital come first and take 7524 through 7561, and abc_action_bar_home_description
     * gets 7562.
     */
    public static final class string {
        /**
         * No two fields in this file share a value, and that should stay true. Two constants with
         * the same number used as case labels in one switch would not compile, and code that
         * compares ids could not tell them apart.
         */
        public static final int AC = 7524;

        public static final int AppLat = 7525;

        public static final int AppLon = 7526;

        public static final int Appaddress = 7527;

        public static final int BATTERY = 7528;

        /**
         * Java names are case-sensitive, so CHANNEL (7529) and channel (7637) are two separate
         * constants, 108 apart. Renaming one to the other's spelling would declare the same field
         * twice, which does not compile.
         */
        public static final int CHANNEL = 7529;

        public static final int CHARGING = 7530;

        public static final int COLD = 7531;

        public static final int DEAD = 7532;

        public static final int DISCHARGING = 7533;

        public static final int FREQUENCY = 7534;

        public static final int FULL = 7535;

        public static final int GOOD = 7536;

        public static final int MyCDMACellInfoUnknow = 7537;

        public static final int MyDataActivity = 7538;

        public static final int MyDataState = 7539;

        public static final int MyGSMCellInfoUnknow = 7540;

        public static final int MyID = 7541;

        public static final int MyLTECellInfoUnknow = 7542;

        public static final int MyLastRecords = 7543;

        public static final int MyNRCellInfoUnknow = 7544;

        public static final int MyNetworkType = 7545;

        public static final int MyPhone = 7546;

        public static final int MyPhoneType = 7547;

        public static final int MySystem = 7548;

        public static final int MyWCDMACellInfoUnknow = 7549;

        public static final int NOT_CHARGING = 7550;

        public static final int NO_NET = 7551;

        public static final int OVERHEAT = 7552;

        public static final int OVER_VOLTAGE = 7553;

        public static final int RELEASE = 7554;

        public static final int RSSI = 7555;

        public static final int SDK_INT = 7556;

        public static final int SSID = 7557;

        public static final int UNKNOWN = 7558;

        public static final int UNSPECIFIED_FAILURE = 7559;

        public static final int USB = 7560;

        public static final int WIRELESS = 7561;

        public static final int abc_action_bar_home_description = 7562;

        public static final int abc_action_bar_up_description = 7563;

        public static final int abc_action_menu_overflow_description = 7564;

        public static final int abc_action_mode_done = 7565;

        public static final int abc_activity_chooser_view_see_all = 7566;

        public static final int abc_activitychooserview_choose_application = 7567;

        public static final int abc_capital_off = 7568;

        public static final int abc_capital_on = 7569;

        public static final int abc_menu_alt_shortcut_label = 7570;

        public static final int abc_menu_ctrl_shortcut_label = 7571;

        public static final int abc_menu_delete_shortcut_label = 7572;

        public static final int abc_menu_enter_shortcut_label = 7573;

        public static final int abc_menu_function_shortcut_label = 7574;

        public static final int abc_menu_meta_shortcut_label = 7575;

        public static final int abc_menu_shift_shortcut_label = 7576;

        public static final int abc_menu_space_shortcut_label = 7577;

        public static final int abc_menu_sym_shortcut_label = 7578;

        public static final int abc_prepend_shortcut_label = 7579;

        public static final int abc_search_hint = 7580;

        public static final int abc_searchview_description_clear = 7581;

        public static final int abc_searchview_description_query = 7582;

        public static final int abc_searchview_description_search = 7583;

        public static final int abc_searchview_description_submit = 7584;

        public static final int abc_searchview_description_voice = 7585;

        public static final int abc_shareactionprovider_share_with = 7586;

        public static final int abc_shareactionprovider_share_with_application = 7587;

        public static final int abc_toolbar_collapse_description = 7588;

        public static final int addmenu = 7589;

        public static final int agentweb_camera = 7590;

        public static final int agentweb_cancel = 7591;

        public static final int agentweb_click_open = 7592;

        public static final int agentweb_coming_soon_download = 7593;

        public static final int agentweb_current_downloading_progress = 7594;

        public static final int agentweb_default_page_error = 7595;

        public static final int agentweb_download = 7596;

        public static final int agentweb_download_fail = 7597;

        public static final int agentweb_download_task_has_been_exist = 7598;

        public static final int agentweb_file_chooser = 7599;

        public static final int agentweb_file_download = 7600;

        public static final int agentweb_honeycomblow = 7601;

        public static final int agentweb_leave = 7602;

        public static final int agentweb_leave_app_and_go_other_page = 7603;

        public static final int agentweb_loading = 7604;

        public static final int agentweb_max_file_length_limit = 7605;

        public static final int agentweb_tips = 7606;

        public static final int agentweb_trickter = 7607;

        public static final int all_media = 7608;

        public static final int all_video = 7609;

        public static final int allyy = 7610;

        public static final int app_copyright = 7611;

        public static final int app_name = 7612;

        public static final int appbar_scrolling_view_behavior = 7613;

        public static final int background_downloading = 7614;

        public static final int baseModel = 7615;

        public static final int basepopup_error_decorview = 7616;

        public static final int basepopup_error_destroyed = 7617;

        public static final int basepopup_error_non_act_context = 7618;

        public static final int basepopup_error_thread = 7619;

        public static final int basepopup_has_been_shown = 7620;

        public static final int basepopup_host = 7621;

        public static final int basepopup_shown_successful = 7622;

        public static final int basepopup_window_not_prepare = 7623;

        public static final int basepopup_window_prepared = 7624;

        public static final int basic = 7625;

        public static final int battery_capacity = 7626;

        public static final int board = 7627;

        public static final int bootloader = 7628;

        public static final int bottom_sheet_behavior = 7629;

        public static final int brand = 7630;

        public static final int brvah_load_complete = 7631;

        public static final int brvah_load_end = 7632;

        public static final int brvah_load_failed = 7633;

        public static final int brvah_loading = 7634;

        public static final int btn_cancel_text = 7635;

        public static final int cancel = 7636;

        public static final int channel = 7637;

        public static final int character_counter_content_description = 7638;

        public static final int character_counter_overflowed_content_description = 7639;

        public static final int character_counter_pattern = 7640;

        public static final int chip_text = 7641;

        public static final int choose_language = 7642;

        public static final int clear_text_end_icon_content_description = 7643;

        public static final int click_hint = 7644;

        public static final int commonproblem = 7645;

        public static final int compannyname = 7646;

        public static final int confirm = 7647;

        public static final int confirm_msg = 7648;

        public static final int connected = 7649;

        public static final int continue_downloading = 7650;

        public static final int default_app_font_path = 7651;

        public static final int default_filedownloader_notification_content = 7652;

        public static final int default_filedownloader_notification_title = 7653;

        public static final int device = 7654;

        public static final int dialog_new = 7655;

        public static final int dialog_new_size = 7656;

        public static final int display = 7657;

        public static final int download_completed = 7658;

        public static final int download_error = 7659;

        public static final int edit_hint = 7660;

        public static final int error_icon_content_description = 7661;

        public static final int exposed_dropdown_menu_content_description = 7662;

        public static final int fab_transformation_scrim_behavior = 7663;

        public static final int fab_transformation_sheet_behavior = 7664;

        public static final int file_desc = 7665;

        public static final int folder_desc = 7666;

        public static final int gif_tag = 7667;

        public static final int hardware = 7668;

        public static final int health = 7669;

        public static final int hello_world = 7670;

        public static final int hide_bottom_view_on_scroll_behavior = 7671;

        public static final int hms_abort = 7672;

        public static final int hms_abort_message = 7673;

        public static final int hms_base_google = 7674;

        public static final int hms_base_vmall = 7675;

        public static final int hms_bindfaildlg_message = 7676;

        public static final int hms_bindfaildlg_title = 7677;

        public static final int hms_cancel = 7678;

        public static final int hms_check_failure = 7679;

        public static final int hms_check_no_update = 7680;

        public static final int hms_checking = 7681;

        public static final int hms_confirm = 7682;

        public static final int hms_download_failure = 7683;

        public static final int hms_download_no_space = 7684;

        public static final int hms_download_retry = 7685;

        public static final int hms_downloading = 7686;

        public static final int hms_downloading_loading = 7687;

        public static final int hms_downloading_new = 7688;

        public static final int hms_gamebox_name = 7689;

        public static final int hms_install = 7690;

        public static final int hms_install_message = 7691;

        public static final int hms_push_channel = 7692;

        public static final int hms_push_google = 7693;

        public static final int hms_push_vmall = 7694;

        public static final int hms_retry = 7695;

        public static final int hms_update = 7696;

        public static final int hms_update_continue = 7697;

        public static final int hms_update_message = 7698;

        public static final int hms_update_message_new = 7699;

        public static final int hms_update_nettype = 7700;

        public static final int hms_update_title = 7701;

        public static final int hold_the_button_below_to_speak = 7702;

        public static final int hotspot_list = 7703;

        public static final int icon_content_description = 7704;

        public static final int id = 7705;

        public static final int image_num = 7706;

        public static final int image_picker = 7707;

        public static final int image_select = 7708;

        public static final int item_view_role_description = 7709;

        public static final int java_vm = 7710;

        public static final int lab_no = 7711;

        public static final int lab_open_third_app = 7712;

        public static final int lab_privacy_name = 7713;

        public static final int lab_user_name = 7714;

        public static final int lab_yes = 7715;

        public static final int lan_devices = 7716;

        public static final int large_text = 7717;

        public static final int latest_version = 7718;

        public static final int login_forget_password = 7719;

        public static final int material_slider_range_end = 7720;

        public static final int material_slider_range_start = 7721;

        public static final int msg = 7722;

        public static final int msg10 = 7723;

        public static final int msg2 = 7724;

        public static final int mtrl_badge_numberless_content_description = 7725;

        public static final int mtrl_chip_close_icon_content_description = 7726;

        public static final int mtrl_exceed_max_badge_number_content_description = 7727;

        public static final int mtrl_exceed_max_badge_number_suffix = 7728;

        public static final int mtrl_picker_a11y_next_month = 7729;

        public static final int mtrl_picker_a11y_prev_month = 7730;

        public static final int mtrl_picker_announce_current_selection = 7731;

        public static final int mtrl_picker_cancel = 7732;

        public static final int mtrl_picker_confirm = 7733;

        public static final int mtrl_picker_date_header_selected = 7734;

        public static final int mtrl_picker_date_header_title = 7735;

        public static final int mtrl_picker_date_header_unselected = 7736;

        public static final int mtrl_picker_day_of_week_column_header = 7737;

        public static final int mtrl_picker_invalid_format = 7738;

        public static final int mtrl_picker_invalid_format_example = 7739;

        public static final int mtrl_picker_invalid_format_use = 7740;

        public static final int mtrl_picker_invalid_range = 7741;

        public static final int mtrl_picker_navigate_to_year_description = 7742;

        public static final int mtrl_picker_out_of_range = 7743;

        public static final int mtrl_picker_range_header_only_end_selected = 7744;

        public static final int mtrl_picker_range_header_only_start_selected = 7745;

        public static final int mtrl_picker_range_header_selected = 7746;

        public static final int mtrl_picker_range_header_title = 7747;

        public static final int mtrl_picker_range_header_unselected = 7748;

        public static final int mtrl_picker_save = 7749;

        public static final int mtrl_picker_text_input_date_hint = 7750;

        public static final int mtrl_picker_text_input_date_range_end_hint = 7751;

        public static final int mtrl_picker_text_input_date_range_start_hint = 7752;

        public static final int mtrl_picker_text_input_day_abbr = 7753;

        public static final int mtrl_picker_text_input_month_abbr = 7754;

        public static final int mtrl_picker_text_input_year_abbr = 7755;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 7756;

        public static final int mtrl_picker_toggle_to_day_selection = 7757;

        public static final int mtrl_picker_toggle_to_text_input_mode = 7758;

        public static final int mtrl_picker_toggle_to_year_selection = 7759;

        public static final int myyy = 7760;

        public static final int nav_app_bar_navigate_up_description = 7761;

        public static final int nav_app_bar_open_drawer_description = 7762;

        public static final int newfriend = 7763;

        public static final int ok = 7764;

        public static final int os_architecture = 7765;

        public static final int os_version = 7766;

        public static final int password_toggle_content_description = 7767;

        public static final int path_password_eye = 7768;

        public static final int path_password_eye_mask_strike_through = 7769;

        public static final int path_password_eye_mask_visible = 7770;

        public static final int path_password_strike_through = 7771;

        public static final int percent = 7772;

        public static final int permission_dialog_message = 7773;

        public static final int permission_dialog_title = 7774;

        public static final int permission_tip = 7775;

        public static final int picker_cancel = 7776;

        public static final int picker_day = 7777;

        public static final int picker_hour = 7778;

        public static final int picker_minute = 7779;

        public static final int picker_month = 7780;

        public static final int picker_sure = 7781;

        public static final int picker_title = 7782;

        public static final int picker_year = 7783;

        public static final int picture_all_audio = 7784;

        public static final int picture_audio = 7785;

        public static final int picture_audio_empty = 7786;

        public static final int picture_audio_error = 7787;

        public static final int picture_camera = 7788;

        public static final int picture_camera_roll = 7789;

        public static final int picture_cancel = 7790;

        public static final int picture_completed = 7791;

        public static final int picture_confirm = 7792;

        public static final int picture_done = 7793;

        public static final int picture_done_front_num = 7794;

        public static final int picture_empty = 7795;

        public static final int picture_empty_audio_title = 7796;

        public static final int picture_empty_title = 7797;

        public static final int picture_error = 7798;

        public static final int picture_jurisdiction = 7799;

        public static final int picture_long_chart = 7800;

        public static final int picture_message_max_num = 7801;

        public static final int picture_message_video_max_num = 7802;

        public static final int picture_min_img_num = 7803;

        public static final int picture_min_video_num = 7804;

        public static final int picture_pause_audio = 7805;

        public static final int picture_photograph = 7806;

        public static final int picture_play_audio = 7807;

        public static final int picture_please = 7808;

        public static final int picture_please_select = 7809;

        public static final int picture_preview = 7810;

        public static final int picture_prompt = 7811;

        public static final int picture_prompt_content = 7812;

        public static final int picture_quit_audio = 7813;

        public static final int picture_record_video = 7814;

        public static final int picture_rule = 7815;

        public static final int picture_save_error = 7816;

        public static final int picture_save_success = 7817;

        public static final int picture_stop_audio = 7818;

        public static final int picture_take_picture = 7819;

        public static final int picture_tape = 7820;

        public static final int picture_video_error = 7821;

        public static final int picture_video_toast = 7822;

        public static final int picture_warning = 7823;

        public static final int power_source = 7824;

        public static final int product = 7825;

        public static final int push_cat_body = 7826;

        public static final int push_cat_head = 7827;

        public static final int radio = 7828;

        public static final int ram = 7829;

        public static final int receiving_voic = 7830;

        public static final int register_fail = 7831;

        public static final int register_success = 7832;

        public static final int rom = 7833;

        public static final int runtime_version = 7834;

        public static final int save = 7835;

        public static final int scankit_confirm = 7836;

        public static final int scankit_light = 7837;

        public static final int scankit_light_off = 7838;

        public static final int scankit_no_code_tip = 7839;

        public static final int scankit_scan_tip = 7840;

        public static final int scankit_talkback_back = 7841;

        public static final int scankit_talkback_photo = 7842;

        public static final int scankit_title = 7843;

        public static final int scanner_image = 7844;

        public static final int scanner_image_no_found = 7845;

        public static final int screen_density = 7846;

        public static final int screen_resolution = 7847;

        public static final int screen_size = 7848;

        public static final int search_menu_title = 7849;

        public static final int select_image_max = 7850;

        public static final int selected_file_count = 7851;

        public static final int serial = 7852;

        public static final int set_accept_time_fail = 7853;

        public static final int set_accept_time_success = 7854;

        public static final int set_account_fail = 7855;

        public static final int set_account_success = 7856;

        public static final int set_alias_fail = 7857;

        public static final int set_alias_success = 7858;

        public static final int single_type_choose = 7859;

        public static final int srn_drawer_close = 7860;

        public static final int srn_drawer_open = 7861;

        public static final int srn_ex_bad_content_view = 7862;

        public static final int srn_ex_no_menu_view = 7863;

        public static final int start_download = 7864;

        public static final int start_download_hint = 7865;

        public static final int start_downloading = 7866;

        public static final int state = 7867;

        public static final int status_bar_notification_info_overflow = 7868;

        public static final int stfEmptyMessage = 7869;

        public static final int stfErrorMessage = 7870;

        public static final int stfLoadingMessage = 7871;

        public static final int stfLocationOffMessage = 7872;

        public static final int stfOfflineMessage = 7873;

        public static final int stfRetryButtonText = 7874;

        public static final int stf_retry = 7875;

        public static final int subscribe_topic_fail = 7876;

        public static final int subscribe_topic_success = 7877;

        public static final int supported_abis = 7878;

        public static final int switch_camera = 7879;

        public static final int system = 7880;

        public static final int take_photo = 7881;

        public static final int technology = 7882;

        public static final int temperature = 7883;

        public static final int title_activity_w_x_h5 = 7884;

        public static final int title_alert = 7885;

        public static final int ucrop_error_input_data_is_absent = 7886;

        public static final int ucrop_label_edit_photo = 7887;

        public static final int ucrop_label_original = 7888;

        public static final int ucrop_menu_crop = 7889;

        public static final int ucrop_mutate_exception_hint = 7890;

        public static final int umeng_socialize_sharetodouban = 7891;

        public static final int umeng_socialize_sharetolinkin = 7892;

        public static final int umeng_socialize_sharetorenren = 7893;

        public static final int umeng_socialize_sharetosina = 7894;

        public static final int umeng_socialize_sharetotencent = 7895;

        public static final int umeng_socialize_sharetotwitter = 7896;

        public static final int unset_account_fail = 7897;

        public static final int unset_account_success = 7898;

        public static final int unset_alias_fail = 7899;

        public static final int unset_alias_success = 7900;

        public static final int unsubscribe_topic_fail = 7901;

        public static final int unsubscribe_topic_success = 7902;

        public static final int update = 7903;

        public static final int upsdk_app_dl_installing = 7904;

        public static final int upsdk_app_download_info_new = 7905;

        public static final int upsdk_app_size = 7906;

        public static final int upsdk_app_version = 7907;

        public static final int upsdk_cancel = 7908;

        public static final int upsdk_checking_update_prompt = 7909;

        public static final int upsdk_choice_update = 7910;

        public static final int upsdk_connect_server_fail_prompt_toast = 7911;

        public static final int upsdk_detail = 7912;

        public static final int upsdk_getting_message_fail_prompt_toast = 7913;

        public static final int upsdk_install = 7914;

        public static final int upsdk_no_available_network_prompt_toast = 7915;

        public static final int upsdk_ota_app_name = 7916;

        public static final int upsdk_ota_cancel = 7917;

        public static final int upsdk_ota_force_cancel_new = 7918;

        public static final int upsdk_ota_notify_updatebtn = 7919;

        public static final int upsdk_ota_title = 7920;

        public static final int upsdk_storage_utils = 7921;

        public static final int upsdk_store_url = 7922;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 7923;

        public static final int upsdk_third_app_dl_install_failed = 7924;

        public static final int upsdk_third_app_dl_sure_cancel_download = 7925;

        public static final int upsdk_update_check_no_new_version = 7926;

        public static final int upsdk_updating = 7927;

        public static final int version = 7928;

        public static final int version_name = 7929;

        public static final int viewpager_indicator = 7930;

        public static final int voltage = 7931;

        public static final int walkie_talkie = 7932;

        public static final int xqrcode_not_get_permission = 7933;

        public static final int xqrcode_pay_attention = 7934;

        public static final int xqrcode_submit = 7935;

        public static final int xui_bottom_behavior = 7936;

        public static final int xui_count_down_finish = 7937;

        public static final int xui_float_behavior = 7938;

        public static final int xui_jump = 7939;

        public static final int xui_lab_button_cancel = 7940;

        public static final int xui_lab_button_reset = 7941;

        public static final int xui_lab_button_submit = 7942;

        public static final int xui_met_input_error = 7943;

        public static final int xui_met_not_allow_empty = 7944;

        public static final int xui_picker_view_cancel = 7945;

        public static final int xui_picker_view_day = 7946;

        public static final int xui_picker_view_hours = 7947;

        public static final int xui_picker_view_minutes = 7948;

        public static final int xui_picker_view_month = 7949;

        public static final int xui_picker_view_seconds = 7950;

        public static final int xui_picker_view_submit = 7951;

        public static final int xui_picker_view_year = 7952;

        public static final int xui_preview_count_string = 7953;

        public static final int xui_preview_play_failed = 7954;

        public static final int xui_preview_video_path_error = 7955;

        public static final int xui_search_hint = 7956;

        public static final int xui_tip_empty_message = 7957;

        public static final int xui_tip_error_message = 7958;

        public static final int xui_tip_expand = 7959;

        public static final int xui_tip_loading_message = 7960;

        public static final int xui_tip_no_network = 7961;

        public static final int xui_tip_no_recognize_speech = 7962;

        public static final int xui_tip_retry = 7963;

        public static final int xui_tip_shrink = 7964;

        public static final int xui_title_behavior = 7965;

        public static final int xui_try_immediately = 7966;

        public static final int xutil_tip_close_wifi_success = 7967;

        public static final int xutil_tip_close_wifiap_success = 7968;

        public static final int xutil_tip_open_wifiap_failed = 7969;

        /**
         * This is the highest string value, 7970. A new string name that sorts after it would take
         * 7971, which is free because style starts at 8865.
         */
        public static final int xutil_tip_open_wifiap_success = 7970;
    }

    /**
     * Style starts at 8865, so 7971 through 8864 are unused in this file. Its two values are
     * consecutive and in ASCII order: umeng_socialize_popup_dialog comes before upsdkDlDialog
     * because 'm' sorts before 'p'.
     */
    public static final class style {
        public static final int umeng_socialize_popup_dialog = 8865;

        public static final int upsdkDlDialog = 8866;
    }

}
