package com.zalderix.police;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. The compiler copies the value into each class that reads it, so a changed value takes
 * effect there only after that class is recompiled. Being constants, these fields are also allowed
 * where Java requires a constant expression, such as annotation elements and switch case labels.
 */
public final class R2 {

    /**
     * This group holds 32 values running from 4180 to 4211 without a gap, each one greater than
     * the one before (4211 - 4180 + 1 = 32). No value appears twice, and none falls inside the
     * range used by the id group.
     */
    public static final class drawable {


        /**
         * Entries are in the character-code order of their names, and the values rise with that
         * order. An entry keeps its value only as long as nothing is added or removed ahead of it.
         */
        public static final int __picker_bg_material_item = 4180;


        public static final int __picker_camera = 4181;


        public static final int __picker_checkbox_bg = 4182;


        public static final int __picker_checkbox_marked = 4183;


        public static final int __picker_checkbox_n = 4184;


        public static final int __picker_delete = 4185;


        public static final int __picker_ic_broken_image_black_48dp = 4186;


        public static final int __picker_ic_camera_n = 4187;


        public static final int __picker_ic_camera_p = 4188;


        public static final int __picker_ic_delete_black_24dp = 4189;


        public static final int __picker_ic_delete_n = 4190;


        public static final int __picker_ic_delete_p = 4191;


        public static final int __picker_ic_photo_black_48dp = 4192;


        public static final int __picker_photo_bg = 4193;


        public static final int abc_ab_share_pack_mtrl_alpha = 4194;


        public static final int abc_action_bar_item_background_material = 4195;


        public static final int abc_btn_borderless_material = 4196;


        public static final int abc_btn_check_material = 4197;


        public static final int abc_btn_check_material_anim = 4198;


        public static final int abc_btn_check_to_on_mtrl_000 = 4199;


        public static final int abc_btn_check_to_on_mtrl_015 = 4200;


        public static final int abc_btn_colored_material = 4201;


        public static final int abc_btn_default_mtrl_shape = 4202;


        public static final int abc_btn_radio_material = 4203;


        public static final int abc_btn_radio_material_anim = 4204;


        public static final int abc_btn_radio_to_on_mtrl_000 = 4205;


        public static final int abc_btn_radio_to_on_mtrl_015 = 4206;


        public static final int abc_btn_switch_to_on_mtrl_00001 = 4207;


        public static final int abc_btn_switch_to_on_mtrl_00012 = 4208;


        public static final int abc_cab_background_internal_bg = 4209;


        public static final int abc_cab_background_top_material = 4210;


        /**
         * This is the highest value in the group. An entry appended after it takes 4212 and keeps
         * the run unbroken without renumbering anything above.
         */
        public static final int abc_cab_background_top_mtrl_alpha = 4211;

    }


    /**
     * This group holds 493 values running from 6475 to 6967 without a gap (6967 - 6475 + 1 = 493).
     * As in the drawable group, no value is repeated, so two of these names can sit as case labels
     * in one switch without a duplicate-label compile error.
     */
    public static final class id {


        /**
         * Names sort by character code, not by dictionary order. Uppercase letters come before
         * '_', and '_' comes before lowercase letters. For example, tvDetect (6625) comes before
         * tv_PlayPause (6629), which comes before tv_abc (6632). A name also sorts ahead of any
         * longer name that starts with it, as with text (6516) before text2 (6517).
         */
        public static final int switch_verifyAddFriend = 6475;


        /**
         * Every value is exactly one more than the one above, so there is no spare number between
         * neighbours. Placing a new name between switcher (6476) and szzx (6477) while keeping the
         * order means szzx moves to 6478, which is t1's value. Every later entry would then have
         * to shift by one as well, up to zqdimg.
         */
        public static final int switcher = 6476;


        public static final int szzx = 6477;


        public static final int t1 = 6478;


        public static final int tabMode = 6479;


        public static final int tab_image = 6480;


        public static final int tab_layout = 6481;


        public static final int tab_selected_image = 6482;


        public static final int tab_title = 6483;


        public static final int tag_accessibility_actions = 6484;


        public static final int tag_accessibility_clickable_spans = 6485;


        public static final int tag_accessibility_heading = 6486;


        public static final int tag_accessibility_pane_title = 6487;


        public static final int tag_first = 6488;


        public static final int tag_screen_reader_focusable = 6489;


        public static final int tag_transition_group = 6490;


        public static final int tag_unhandled_key_event_manager = 6491;


        public static final int tag_unhandled_key_listeners = 6492;


        public static final int take_photo = 6493;


        public static final int targetid_input = 6494;


        public static final int task_is_stop = 6495;


        public static final int task_jz_num = 6496;


        public static final int task_jzinfos = 6497;


        public static final int task_list = 6498;


        public static final int task_name = 6499;


        public static final int task_names = 6500;


        public static final int task_numer = 6501;


        public static final int task_start_no_end = 6502;


        public static final int task_start_time = 6503;


        public static final int task_time = 6504;


        public static final int task_tips = 6505;


        public static final int task_total_time = 6506;


        public static final int tcrj = 6507;


        public static final int telephone = 6508;


        public static final int television = 6509;


        public static final int temp = 6510;


        public static final int ten = 6511;


        public static final int test_checkbox_android_button_tint = 6512;


        public static final int test_checkbox_app_button_tint = 6513;


        public static final int test_radiobutton_android_button_tint = 6514;


        public static final int test_radiobutton_app_button_tint = 6515;


        /**
         * text, text2, textEnd and the other entries down to textView_excel all come before
         * text_input_end_icon. That is because 'E', 'S' and 'V' sort before '_'.
         */
        public static final int text = 6516;


        public static final int text2 = 6517;


        public static final int textEnd = 6518;


        public static final int textSpacerNoButtons = 6519;


        public static final int textSpacerNoTitle = 6520;


        public static final int textStart = 6521;


        public static final int textView = 6522;


        public static final int textView2 = 6523;


        public static final int textView_excel = 6524;


        public static final int text_input_end_icon = 6525;


        public static final int text_input_start_icon = 6526;


        public static final int text_view_cancel = 6527;


        public static final int text_view_rotate = 6528;


        public static final int text_view_scale = 6529;


        public static final int textinput_counter = 6530;


        public static final int textinput_error = 6531;


        public static final int textinput_helper_text = 6532;


        public static final int textinput_placeholder = 6533;


        public static final int textinput_prefix_text = 6534;


        public static final int textinput_suffix_text = 6535;


        public static final int third_app_dl_progress_text = 6536;


        public static final int third_app_dl_progressbar = 6537;


        public static final int third_app_warn_text = 6538;


        public static final int tianjia = 6539;


        public static final int time = 6540;


        public static final int time1 = 6541;


        public static final int time2 = 6542;


        public static final int time_end = 6543;


        public static final int time_end_tv = 6544;


        public static final int time_picker = 6545;


        public static final int time_start = 6546;


        public static final int time_start_tv = 6547;


        public static final int timelayout = 6548;


        public static final int timesEdit = 6549;


        public static final int timesType = 6550;


        public static final int timetips = 6551;


        public static final int timeval = 6552;


        public static final int tiochatlistlinearlayout = 6553;


        public static final int tip = 6554;


        public static final int tip1 = 6555;


        public static final int tip2 = 6556;


        public static final int tips = 6557;


        public static final int tips1 = 6558;


        public static final int tips2 = 6559;


        public static final int tips3 = 6560;


        public static final int tips4 = 6561;


        public static final int tips5 = 6562;


        public static final int tips6 = 6563;


        public static final int tips7 = 6564;


        public static final int tips8 = 6565;


        public static final int tips9 = 6566;


        public static final int tipsN = 6567;


        public static final int tiptext = 6568;


        public static final int title = 6569;


        public static final int title1 = 6570;


        public static final int titleDividerNoCustom = 6571;


        public static final int titleTips = 6572;


        public static final int titleTv = 6573;


        public static final int titleView = 6574;


        public static final int title_bar = 6575;


        public static final int title_height = 6576;


        public static final int title_layout = 6577;


        public static final int title_left_btn = 6578;


        public static final int title_right_btn = 6579;


        public static final int title_scan = 6580;


        public static final int title_template = 6581;


        public static final int title_text = 6582;


        public static final int title_tv = 6583;


        public static final int titlebar = 6584;


        public static final int titlenumber = 6585;


        public static final int tittle_edit = 6586;


        public static final int tittletishi = 6587;


        public static final int toChange = 6588;


        public static final int toShop = 6589;


        public static final int toadyTimesEdit = 6590;


        public static final int toapply = 6591;


        public static final int toapplylayout = 6592;


        public static final int toast_icon = 6593;


        public static final int toast_image = 6594;


        public static final int toast_layout = 6595;


        public static final int toast_root = 6596;


        public static final int toast_text = 6597;


        public static final int toast_view = 6598;


        public static final int today = 6599;


        public static final int toggle = 6600;


        public static final int tomorrowSign = 6601;


        public static final int toolbar = 6602;


        public static final int toolbar_sports = 6603;


        public static final int toolbar_title = 6604;


        public static final int top = 6605;


        public static final int topPanel = 6606;


        public static final int topimg = 6607;


        public static final int total = 6608;


        public static final int touch_outside = 6609;


        public static final int trajectory = 6610;


        public static final int transitionToEnd = 6611;


        public static final int transitionToStart = 6612;


        public static final int transition_current_scene = 6613;


        public static final int transition_layout_save = 6614;


        public static final int transition_position = 6615;


        public static final int transition_scene_layoutid_cache = 6616;


        public static final int transition_transform = 6617;


        public static final int transnum = 6618;


        public static final int transparent_view = 6619;


        public static final int triangle = 6620;


        public static final int tuichu = 6621;


        public static final int tv = 6622;


        public static final int tv1 = 6623;


        public static final int tv2 = 6624;


        public static final int tvDetect = 6625;


        public static final int tvHistory = 6626;


        public static final int tvNum = 6627;


        public static final int tvTitle = 6628;


        public static final int tv_PlayPause = 6629;


        public static final int tv_Quit = 6630;


        public static final int tv_Stop = 6631;


        public static final int tv_abc = 6632;


        public static final int tv_abcd = 6633;


        public static final int tv_actionBar_commit = 6634;


        public static final int tv_actionBar_title = 6635;


        public static final int tv_address = 6636;


        public static final int tv_album = 6637;


        public static final int tv_ap = 6638;


        public static final int tv_avatar = 6639;


        public static final int tv_camera = 6640;


        public static final int tv_cancel = 6641;


        public static final int tv_cdma_bid = 6642;


        public static final int tv_cdma_dbm = 6643;


        public static final int tv_cdma_ecio = 6644;


        public static final int tv_cdma_mccmnc = 6645;


        public static final int tv_cdma_nid = 6646;


        public static final int tv_cdma_sid = 6647;


        public static final int tv_child_name = 6648;


        public static final int tv_comment = 6649;


        public static final int tv_confirm = 6650;


        public static final int tv_content = 6651;


        public static final int tv_dataactivity = 6652;


        public static final int tv_datastate = 6653;


        public static final int tv_date = 6654;


        public static final int tv_description = 6655;


        public static final int tv_device = 6656;


        public static final int tv_duration = 6657;


        public static final int tv_editor_text = 6658;


        public static final int tv_empty = 6659;


        public static final int tv_folder_name = 6660;


        public static final int tv_forget_password = 6661;


        public static final int tv_friendcount = 6662;


        public static final int tv_friendname = 6663;


        public static final int tv_groupCount = 6664;


        public static final int tv_group_name = 6665;


        public static final int tv_gsm_ar = 6666;


        public static final int tv_gsm_arfcn = 6667;


        public static final int tv_gsm_band = 6668;


        public static final int tv_gsm_band2 = 6669;


        public static final int tv_gsm_bcch = 6670;


        public static final int tv_gsm_bcch2 = 6671;


        public static final int tv_gsm_bsic = 6672;


        public static final int tv_gsm_bsic2 = 6673;


        public static final int tv_gsm_cid = 6674;


        public static final int tv_gsm_cid2 = 6675;


        public static final int tv_gsm_dbm = 6676;


        public static final int tv_gsm_dbm2 = 6677;


        public static final int tv_gsm_fcn = 6678;


        public static final int tv_gsm_fcn2 = 6679;


        public static final int tv_gsm_lac = 6680;


        public static final int tv_gsm_lac2 = 6681;


        public static final int tv_gsm_mcc = 6682;


        public static final int tv_gsm_mcc2 = 6683;


        public static final int tv_gsm_mccmnc = 6684;


        public static final int tv_gsm_mccmnc2 = 6685;


        public static final int tv_gsm_mnc = 6686;


        public static final int tv_gsm_mnc2 = 6687;


        public static final int tv_gsm_sign = 6688;


        public static final int tv_gsm_sign2 = 6689;


        public static final int tv_gsm_yys = 6690;


        public static final int tv_gsm_yys2 = 6691;


        public static final int tv_image_time = 6692;


        public static final int tv_imei = 6693;


        public static final int tv_img_num = 6694;


        public static final int tv_imsi = 6695;


        public static final int tv_index = 6696;


        public static final int tv_info = 6697;


        public static final int tv_isGif = 6698;


        public static final int tv_item_file_list = 6699;


        public static final int tv_item_file_list_desc = 6700;


        public static final int tv_item_folderName = 6701;


        public static final int tv_item_imageSize = 6702;


        public static final int tv_item_select_sdcard = 6703;


        public static final int tv_item_videoDuration = 6704;


        public static final int tv_jump = 6705;


        public static final int tv_jz_task = 6706;


        public static final int tv_lat = 6707;


        public static final int tv_list_jz = 6708;


        public static final int tv_list_wifi = 6709;


        public static final int tv_lon = 6710;


        public static final int tv_long_chart = 6711;


        public static final int tv_lte_band = 6712;


        public static final int tv_lte_band2 = 6713;


        public static final int tv_lte_ceid = 6714;


        public static final int tv_lte_ceid2 = 6715;


        public static final int tv_lte_cellid = 6716;


        public static final int tv_lte_cellid2 = 6717;


        public static final int tv_lte_ci = 6718;


        public static final int tv_lte_ci2 = 6719;


        /**
         * tv_lte_eNB (6720) and tv_lte_enb (6722) differ only in letter case. Java identifiers are
         * case-sensitive, so these are two separate fields with separate values. Using one in
         * place of the other still compiles but refers to a different entry.
         */
        public static final int tv_lte_eNB = 6720;


        public static final int tv_lte_eNB2 = 6721;


        /**
         * This is the lowercase counterpart of tv_lte_eNB. It sorts after the "2" variant of that
         * name because 'N' comes before 'n'.
         */
        public static final int tv_lte_enb = 6722;


        public static final int tv_lte_enb2 = 6723;


        public static final int tv_lte_fcn = 6724;


        public static final int tv_lte_fcn2 = 6725;


        public static final int tv_lte_mcc = 6726;


        public static final int tv_lte_mcc2 = 6727;


        public static final int tv_lte_mccmnc = 6728;


        public static final int tv_lte_mccmnc2 = 6729;


        public static final int tv_lte_mnc = 6730;


        public static final int tv_lte_mnc2 = 6731;


        public static final int tv_lte_pci = 6732;


        public static final int tv_lte_pci2 = 6733;


        public static final int tv_lte_rsrp = 6734;


        public static final int tv_lte_rsrp2 = 6735;


        public static final int tv_lte_rsrq = 6736;


        public static final int tv_lte_rsrq2 = 6737;


        public static final int tv_lte_sid = 6738;


        public static final int tv_lte_sid2 = 6739;


        public static final int tv_lte_sinr = 6740;


        public static final int tv_lte_sinr2 = 6741;


        public static final int tv_lte_tac = 6742;


        public static final int tv_lte_tac2 = 6743;


        public static final int tv_lte_yys = 6744;


        public static final int tv_lte_yys2 = 6745;


        public static final int tv_main_imageFolders = 6746;


        public static final int tv_memberNum = 6747;


        public static final int tv_message = 6748;


        public static final int tv_more = 6749;


        public static final int tv_musicStatus = 6750;


        public static final int tv_musicTime = 6751;


        public static final int tv_musicTotal = 6752;


        public static final int tv_name = 6753;


        public static final int tv_networktype = 6754;


        public static final int tv_no_net = 6755;


        public static final int tv_nr_band = 6756;


        public static final int tv_nr_ci = 6757;


        public static final int tv_nr_fcn = 6758;


        public static final int tv_nr_mcc = 6759;


        public static final int tv_nr_mccmnc = 6760;


        public static final int tv_nr_mnc = 6761;


        public static final int tv_nr_pci = 6762;


        public static final int tv_nr_rsrp = 6763;


        public static final int tv_nr_rsrq = 6764;


        public static final int tv_nr_sinr = 6765;


        public static final int tv_nr_tac = 6766;


        public static final int tv_nr_yys = 6767;


        public static final int tv_ok = 6768;


        public static final int tv_phonemodel = 6769;


        public static final int tv_phoneos = 6770;


        public static final int tv_phonetype = 6771;


        public static final int tv_praise = 6772;


        public static final int tv_prompt = 6773;


        public static final int tv_read = 6774;


        public static final int tv_sign = 6775;


        public static final int tv_size = 6776;


        public static final int tv_spot = 6777;


        public static final int tv_start = 6778;


        public static final int tv_summary = 6779;


        public static final int tv_sure = 6780;


        public static final int tv_tag = 6781;


        public static final int tv_tag_item = 6782;


        public static final int tv_terms_of_service = 6783;


        public static final int tv_time = 6784;


        public static final int tv_tinted_spinner = 6785;


        public static final int tv_tip_message = 6786;


        public static final int tv_title = 6787;


        public static final int tv_title_camera = 6788;


        public static final int tv_unreadMsgNum = 6789;


        public static final int tv_upper = 6790;


        public static final int tv_user_name = 6791;


        public static final int tv_wcdma_cid = 6792;


        public static final int tv_wcdma_fcn = 6793;


        public static final int tv_wcdma_lac = 6794;


        public static final int tv_wcdma_mcc = 6795;


        public static final int tv_wcdma_mccmnc = 6796;


        public static final int tv_wcdma_mnc = 6797;


        public static final int tv_wcdma_psc = 6798;


        public static final int tv_wcdma_yys = 6799;


        public static final int twenty = 6800;


        public static final int txt_cancel = 6801;


        public static final int txt_edt = 6802;


        public static final int txt_msg = 6803;


        public static final int txt_title = 6804;


        public static final int txt_title1 = 6805;


        public static final int type = 6806;


        public static final int typeImg = 6807;


        public static final int typeIv = 6808;


        public static final int typeLayout = 6809;


        public static final int typeTv = 6810;


        public static final int typeTv1 = 6811;


        public static final int typeTv2 = 6812;


        public static final int ucrop = 6813;


        public static final int ucrop_frame = 6814;


        public static final int ucrop_mulit_photobox = 6815;


        public static final int ucrop_photobox = 6816;


        public static final int uerInfoLayout = 6817;


        public static final int umeng_back = 6818;


        public static final int umeng_del = 6819;


        public static final int umeng_image_edge = 6820;


        public static final int umeng_share_btn = 6821;


        public static final int umeng_share_icon = 6822;


        public static final int umeng_socialize_follow = 6823;


        public static final int umeng_socialize_follow_check = 6824;


        public static final int umeng_socialize_share_bottom_area = 6825;


        public static final int umeng_socialize_share_edittext = 6826;


        public static final int umeng_socialize_share_titlebar = 6827;


        public static final int umeng_socialize_share_word_num = 6828;


        public static final int umeng_socialize_titlebar = 6829;


        public static final int umeng_title = 6830;


        public static final int umeng_web_title = 6831;


        public static final int unchanged = 6832;


        public static final int unchecked = 6833;


        public static final int unicome = 6834;


        public static final int uniform = 6835;


        public static final int unlabeled = 6836;


        public static final int up = 6837;


        public static final int upArrow = 6838;


        public static final int upOrDown = 6839;


        public static final int upload = 6840;


        public static final int uploadFail = 6841;


        public static final int uploadFileLayout = 6842;


        public static final int useLogo = 6843;


        public static final int useTimes = 6844;


        public static final int usecode = 6845;


        public static final int userAdmin = 6846;


        public static final int userCard = 6847;


        public static final int userName = 6848;


        public static final int userPhone = 6849;


        public static final int userType = 6850;


        public static final int username = 6851;


        public static final int userpermission = 6852;


        public static final int userpermissiontime = 6853;


        public static final int usertitle = 6854;


        public static final int utvBottomIconView = 6855;


        public static final int utvLeftIconView = 6856;


        public static final int utvRightIconView = 6857;


        public static final int utvTopIconView = 6858;


        public static final int v_selected = 6859;


        public static final int version_code = 6860;


        public static final int version_layout = 6861;


        public static final int version_textview = 6862;


        public static final int vertical = 6863;


        public static final int vf = 6864;


        public static final int video = 6865;


        public static final int video_view = 6866;


        public static final int view = 6867;


        public static final int view1 = 6868;


        public static final int view2 = 6869;


        public static final int view3 = 6870;


        public static final int view4 = 6871;


        public static final int viewLine = 6872;


        public static final int viewLine1 = 6873;


        public static final int viewLine2 = 6874;


        /**
         * viewPager (6875), view_pager (6879) and viewpager (6882) are three distinct fields. The
         * same holds for webView, web_view and webview (6903, 6905, 6906). A lookup written with
         * one spelling does not match an entry declared with another.
         */
        public static final int viewPager = 6875;


        public static final int view_line = 6876;


        public static final int view_offset_helper = 6877;


        public static final int view_overlay = 6878;


        public static final int view_pager = 6879;


        public static final int viewfinderView = 6880;


        public static final int viewfinder_view = 6881;


        public static final int viewpager = 6882;


        public static final int viewpump_layout_res = 6883;


        public static final int viewpump_tag_id = 6884;


        public static final int vipImageType = 6885;


        public static final int vipLayout = 6886;


        public static final int vipTipsLayout = 6887;


        public static final int visible = 6888;


        public static final int vp_guide = 6889;


        public static final int vp_main_preImage = 6890;


        public static final int warn = 6891;


        public static final int warnTypeTv = 6892;


        public static final int warningPerson = 6893;


        public static final int wave_view = 6894;


        public static final int wcdma_sub_layout = 6895;


        public static final int wcdmaband = 6896;


        public static final int wcdmadbm = 6897;


        public static final int wcdmalayout = 6898;


        public static final int wcdmamsg = 6899;


        /**
         * weChat (6900) and wechat (6908) are separate fields, eight positions apart, because 'C'
         * sorts before 'c'.
         */
        public static final int weChat = 6900;


        public static final int weChatPay = 6901;


        public static final int webError = 6902;


        public static final int webView = 6903;


        public static final int web_parent_layout_id = 6904;


        public static final int web_view = 6905;


        public static final int webview = 6906;


        public static final int webviewback = 6907;


        public static final int wechat = 6908;


        public static final int wechatLayout = 6909;


        public static final int wechatNumber = 6910;


        public static final int wechatView = 6911;


        public static final int wenjuan = 6912;


        public static final int wenjuanlin = 6913;


        public static final int wifiData = 6914;


        public static final int wifi_img = 6915;


        public static final int wifi_insert_time = 6916;


        public static final int wifi_jd = 6917;


        public static final int wifi_mac = 6918;


        public static final int wifi_name = 6919;


        public static final int wifi_strength = 6920;


        public static final int wifi_wd = 6921;


        public static final int wifibtncheck = 6922;


        public static final int wifieditcheck = 6923;


        public static final int withText = 6924;


        public static final int withinBounds = 6925;


        public static final int words = 6926;


        public static final int workcom = 6927;


        public static final int workedu = 6928;


        public static final int workicon = 6929;


        public static final int worklayout = 6930;


        public static final int workname = 6931;


        public static final int workschool = 6932;


        public static final int wrap = 6933;


        public static final int wrap_content = 6934;


        public static final int wrapper_controls = 6935;


        public static final int wrapper_reset_rotate = 6936;


        public static final int wrapper_rotate_by_angle = 6937;


        public static final int wrapper_states = 6938;


        public static final int wv = 6939;


        public static final int xui_tab_segment_item_id = 6940;


        public static final int xui_view_can_not_cache_tag = 6941;


        public static final int xuiscroll = 6942;


        public static final int year = 6943;


        public static final int yes_btn = 6944;


        public static final int yhimg = 6945;


        public static final int yjzx = 6946;


        public static final int yszc = 6947;


        public static final int yyscdma1 = 6948;


        public static final int yysgsm1 = 6949;


        public static final int yysgsm2 = 6950;


        public static final int yystype = 6951;


        public static final int yystype2 = 6952;


        public static final int yyswcdma1 = 6953;


        public static final int zd_cycle = 6954;


        public static final int zd_id = 6955;


        public static final int zd_identity = 6956;


        public static final int zd_img = 6957;


        public static final int zd_name = 6958;


        public static final int zd_phone = 6959;


        public static final int zd_time_end = 6960;


        public static final int zd_time_start = 6961;


        public static final int zero_corner_chip = 6962;


        public static final int zhaq = 6963;


        public static final int zhixun = 6964;


        public static final int zjz1 = 6965;


        public static final int zjz2 = 6966;


        /**
         * This is the highest value in the id group. An entry added after it takes 6968, one past
         * this value, so that no other entry needs to be renumbered.
         */
        public static final int zqdimg = 6967;

    }

}
