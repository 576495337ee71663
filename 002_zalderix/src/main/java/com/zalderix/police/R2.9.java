package com.zalderix.police;

/**
 * Holds compile-time int constants grouped by kind in nested classes; the class itself has no
 * state or behaviour. Because every field is static final and set to a literal, Java copies the
 * value into each class that reads it at compile time. A changed value therefore only reaches
 * callers that are recompiled along with this file.
 */
public final class R2 {

  /**
   * Each name maps to its own int, and the values rise by exactly one per field in the order the
   * fields appear. That order is the sort order of the names, compared character by character. The
   * range runs from 0x14bf (5311) to 0x1705 (5893), so 5893 - 5311 + 1 = 583 constants and no
   * gaps. No two fields share a value. Code that maps a value back to a name, or uses several of
   * these as case labels in one switch, depends on that; a repeated value would be a compile error
   * in such a switch. Putting a new name in its sorted place while keeping the sequence unbroken
   * would raise every later value by one. Adding it at the end, after md_titleFrame, as 0x1706
   * leaves existing values untouched.
   */
  public static final class id {
    /**
     * First and lowest value in the block: 0x14bf is 5311 in decimal. Nothing in this class
     * defines a value below it.
     */
    public static final int customPanel = 0x14bf;

    public static final int customTime = 0x14c0;

    public static final int cut = 0x14c1;

    public static final int dark = 0x14c2;

    public static final int datalayout = 0x14c3;

    public static final int date = 0x14c4;

    public static final int date_picker_actions = 0x14c5;

    public static final int day = 0x14c6;

    public static final int decRecycler = 0x14c7;

    public static final int decelerate = 0x14c8;

    public static final int decelerateAndComplete = 0x14c9;

    public static final int decode = 0x14ca;

    public static final int decode_failed = 0x14cb;

    public static final int decode_succeeded = 0x14cc;

    public static final int decor_content_parent = 0x14cd;

    public static final int default_activity_button = 0x14ce;

    public static final int default_browser = 0x14cf;

    public static final int default_clean = 0x14d0;

    public static final int default_item_city_name_tv = 0x14d1;

    public static final int delete = 0x14d2;

    public static final int deltaRelative = 0x14d3;

    public static final int dependency_ordering = 0x14d4;

    public static final int design_bottom_sheet = 0x14d5;

    public static final int design_menu_item_action_area = 0x14d6;

    public static final int design_menu_item_action_area_stub = 0x14d7;

    public static final int design_menu_item_text = 0x14d8;

    public static final int design_navigation_view = 0x14d9;

    public static final int detailLayout = 0x14da;

    public static final int detectlayout = 0x14db;

    public static final int devmenu_rd = 0x14dc;

    public static final int dialog = 0x14dd;

    public static final int dialog_button = 0x14de;

    public static final int dialog_confirm_btn = 0x14df;

    public static final int dialog_info = 0x14e0;

    public static final int dialog_layout = 0x14e1;

    public static final int dialog_sure_btn = 0x14e2;

    public static final int dialog_tilte = 0x14e3;

    public static final int dialog_view = 0x14e4;

    public static final int dianxin = 0x14e5;

    public static final int dimensions = 0x14e6;

    public static final int direct = 0x14e7;

    public static final int disableHome = 0x14e8;

    public static final int disablePostScroll = 0x14e9;

    public static final int disableScroll = 0x14ea;

    public static final int display = 0x14eb;

    public static final int distance = 0x14ec;

    public static final int distanceTv = 0x14ed;

    public static final int divider = 0x14ee;

    public static final int dj_background_volumectrl = 0x14ef;

    public static final int djroomlock = 0x14f0;

    public static final int dot1 = 0x14f1;

    public static final int dot2 = 0x14f2;

    public static final int dot3 = 0x14f3;

    public static final int dot4 = 0x14f4;

    public static final int dotLayout = 0x14f5;

    public static final int doubleRipple = 0x14f6;

    public static final int dowmic = 0x14f7;

    public static final int download = 0x14f8;

    public static final int download_info_progress = 0x14f9;

    public static final int dragDown = 0x14fa;

    public static final int dragEnd = 0x14fb;

    public static final int dragLeft = 0x14fc;

    public static final int dragRight = 0x14fd;

    public static final int dragStart = 0x14fe;

    public static final int dragUp = 0x14ff;

    /**
     * The step from dragUp at 0x14ff to this field is still +1. Only the high byte changes, from
     * 0x14 to 0x15, so 0x1500 is 5376, which is 5311 + 65, the 66th constant.
     */
    public static final int dropdown_menu = 0x1500;

    public static final int dx3 = 0x1501;

    public static final int dynamic = 0x1502;

    public static final int easeIn = 0x1503;

    public static final int easeInOut = 0x1504;

    public static final int easeOut = 0x1505;

    public static final int easy_indicator = 0x1506;

    public static final int ecgi = 0x1507;

    public static final int ecgiBsid = 0x1508;

    public static final int ecgiTyep = 0x1509;

    public static final int edit = 0x150a;

    public static final int editText = 0x150b;

    public static final int edit_query = 0x150c;

    public static final int edit_search = 0x150d;

    public static final int edit_spinner_arrow = 0x150e;

    public static final int edit_spinner_edit = 0x150f;

    public static final int editmenu = 0x1510;

    public static final int editsearch = 0x1511;

    public static final int edu = 0x1512;

    public static final int empty = 0x1513;

    public static final int emptyLayout = 0x1514;

    public static final int emptyWeb = 0x1515;

    public static final int empty_view = 0x1516;

    public static final int empty_view_tv = 0x1517;

    public static final int enable_service_text = 0x1518;

    public static final int encode_failed = 0x1519;

    public static final int encode_succeeded = 0x151a;

    public static final int end = 0x151b;

    public static final int endTime = 0x151c;

    public static final int end_padder = 0x151d;

    public static final int end_timee = 0x151e;

    public static final int endtime = 0x151f;

    public static final int enterAlways = 0x1520;

    public static final int enterAlwaysCollapsed = 0x1521;

    public static final int error = 0x1522;

    public static final int error_view = 0x1523;

    public static final int error_view_tv = 0x1524;

    public static final int errorlayout = 0x1525;

    public static final int et_attend = 0x1526;

    public static final int et_input = 0x1527;

    public static final int et_input_account = 0x1528;

    public static final int et_input_password = 0x1529;

    public static final int et_phone = 0x152a;

    public static final int etime = 0x152b;

    public static final int excel = 0x152c;

    public static final int exchange = 0x152d;

    public static final int exit = 0x152e;

    public static final int exitUntilCollapsed = 0x152f;

    public static final int expand_activities_button = 0x1530;

    public static final int expand_collapse = 0x1531;

    public static final int expandable_layout = 0x1532;

    public static final int expandable_text = 0x1533;

    public static final int expanded_menu = 0x1534;

    public static final int export = 0x1535;

    public static final int face = 0x1536;

    public static final int fade = 0x1537;

    public static final int fgx = 0x1538;

    public static final int fifty = 0x1539;

    public static final int fileLayout = 0x153a;

    public static final int fileName = 0x153b;

    public static final int fill = 0x153c;

    public static final int fill_horizontal = 0x153d;

    public static final int fill_parent = 0x153e;

    public static final int fill_vertical = 0x153f;

    public static final int filled = 0x1540;

    public static final int finishType = 0x1541;

    public static final int first_image = 0x1542;

    public static final int fitToContents = 0x1543;

    public static final int fit_center = 0x1544;

    public static final int fit_end = 0x1545;

    public static final int fit_start = 0x1546;

    public static final int fit_xy = 0x1547;

    public static final int fiv = 0x1548;

    public static final int fixed = 0x1549;

    public static final int fjmm = 0x154a;

    public static final int fjmmn = 0x154b;

    public static final int fl_border = 0x154c;

    public static final int fl_content = 0x154d;

    public static final int fl_title = 0x154e;

    public static final int fl_video = 0x154f;

    public static final int fl_zxing_container = 0x1550;

    public static final int flashLightIv = 0x1551;

    public static final int flashLightLayout = 0x1552;

    public static final int flashLightTv = 0x1553;

    public static final int flash_light_layout = 0x1554;

    public static final int flash_light_ll = 0x1555;

    public static final int flash_light_text = 0x1556;

    public static final int flip = 0x1557;

    public static final int floating = 0x1558;

    public static final int foldLayout = 0x1559;

    public static final int folder_list = 0x155a;

    public static final int forever = 0x155b;

    public static final int formatType = 0x155c;

    public static final int forty = 0x155d;

    public static final int freemicimg = 0x155e;

    public static final int frequency = 0x155f;

    public static final int frequency_explain = 0x1560;

    public static final int frequency_max = 0x1561;

    public static final int frequency_max_tv = 0x1562;

    public static final int frequency_min = 0x1563;

    public static final int frequency_min_tv = 0x1564;

    public static final int friend_list_view = 0x1565;

    public static final int g2 = 0x1566;

    public static final int g3 = 0x1567;

    public static final int g4 = 0x1568;

    public static final int g5 = 0x1569;

    /**
     * gallery_Layout sorts before gallery_Layout_landscape because a name that is a prefix of
     * another comes first. The longer name takes the next value, 0x156b.
     */
    public static final int gallery_Layout = 0x156a;

    public static final int gallery_Layout_landscape = 0x156b;

    public static final int gcv_img = 0x156c;

    public static final int gcv_title = 0x156d;

    public static final int gender = 0x156e;

    public static final int getCode = 0x156f;

    public static final int getPhoto = 0x1570;

    public static final int getRecordTv = 0x1571;

    public static final int getStatus = 0x1572;

    public static final int ggimg = 0x1573;

    public static final int ghost_view = 0x1574;

    public static final int ghost_view_holder = 0x1575;

    public static final int glide_custom_view_target_tag = 0x1576;

    public static final int go = 0x1577;

    public static final int goHome = 0x1578;

    public static final int goMap = 0x1579;

    public static final int going_tips = 0x157a;

    public static final int gone = 0x157b;

    public static final int gotoMap = 0x157c;

    public static final int gotoView = 0x157d;

    public static final int gotoViewLayout = 0x157e;

    public static final int gov = 0x157f;

    public static final int gps_sub_layout = 0x1580;

    public static final int gps_title = 0x1581;

    public static final int gpsstate = 0x1582;

    public static final int grandTotal = 0x1583;

    public static final int graph = 0x1584;

    public static final int graph_wrap = 0x1585;

    public static final int grid = 0x1586;

    public static final int grid_item_image = 0x1587;

    public static final int grid_item_subscript = 0x1588;

    public static final int grid_item_title = 0x1589;

    public static final int group_divider = 0x158a;

    public static final int group_list_item_accessoryView = 0x158b;

    public static final int group_list_item_detailTextView = 0x158c;

    public static final int group_list_item_imageView = 0x158d;

    public static final int group_list_item_space = 0x158e;

    public static final int group_list_item_textContainer = 0x158f;

    public static final int group_list_item_textView = 0x1590;

    public static final int group_list_item_tips_dot = 0x1591;

    public static final int group_list_item_tips_new = 0x1592;

    public static final int group_list_section_header_textView = 0x1593;

    public static final int grouping = 0x1594;

    public static final int groups = 0x1595;

    public static final int gsm_sub_layout = 0x1596;

    public static final int gsm_sub_layout2 = 0x1597;

    public static final int gsmlayout = 0x1598;

    public static final int gsmlayout2 = 0x1599;

    public static final int gsmmsg = 0x159a;

    public static final int gsmmsg2 = 0x159b;

    public static final int guanggao = 0x159c;

    public static final int hdzd_count_recyclerciew = 0x159d;

    public static final int hdzd_title_name = 0x159e;

    public static final int head_img = 0x159f;

    public static final int header = 0x15a0;

    public static final int help = 0x15a1;

    public static final int helpDoc = 0x15a2;

    public static final int hex = 0x15a3;

    public static final int hideable = 0x15a4;

    public static final int hidpop = 0x15a5;

    public static final int highlight = 0x15a6;

    public static final int history = 0x15a7;

    public static final int historyLayout = 0x15a8;

    public static final int history_codenumber = 0x15a9;

    public static final int history_status = 0x15aa;

    public static final int historyapk = 0x15ab;

    public static final int hiv_avatar = 0x15ac;

    public static final int hms_message_text = 0x15ad;

    public static final int hms_progress_bar = 0x15ae;

    public static final int hms_progress_text = 0x15af;

    public static final int home = 0x15b0;

    public static final int homeAsUp = 0x15b1;

    public static final int homeWebView = 0x15b2;

    public static final int honorRequest = 0x15b3;

    public static final int horizontal = 0x15b4;

    public static final int hot = 0x15b5;

    public static final int hotTip = 0x15b6;

    public static final int hour = 0x15b7;

    public static final int hpv_math = 0x15b8;

    public static final int hu = 0x15b9;

    public static final int hundred = 0x15ba;

    public static final int ib_close = 0x15bb;

    public static final int icard = 0x15bc;

    public static final int icon = 0x15bd;

    public static final int icon_group = 0x15be;

    public static final int id_city = 0x15bf;

    public static final int id_content = 0x15c0;

    public static final int id_district = 0x15c1;

    public static final int id_ll_ok = 0x15c2;

    public static final int id_ll_root = 0x15c3;

    public static final int id_province = 0x15c4;

    public static final int id_titleBar = 0x15c5;

    public static final int idnumber = 0x15c6;

    public static final int ifRoom = 0x15c7;

    public static final int ignore = 0x15c8;

    public static final int ignoreRequest = 0x15c9;

    public static final int image = 0x15ca;

    public static final int imageView = 0x15cb;

    public static final int image_num = 0x15cc;

    public static final int image_top = 0x15cd;

    public static final int image_view_crop = 0x15ce;

    public static final int image_view_state_aspect_ratio = 0x15cf;

    public static final int image_view_state_rotate = 0x15d0;

    public static final int image_view_state_scale = 0x15d1;

    public static final int imb_bread = 0x15d2;

    public static final int imb_select_sdcard = 0x15d3;

    public static final int img = 0x15d4;

    public static final int imgBack = 0x15d5;

    public static final int img_btn = 0x15d6;

    public static final int img_left = 0x15d7;

    public static final int img_line = 0x15d8;

    public static final int img_realname = 0x15d9;

    public static final int img_stop_task = 0x15da;

    public static final int imghead = 0x15db;

    public static final int imgnoread = 0x15dc;

    public static final int imgtittle = 0x15dd;

    public static final int imgu = 0x15de;

    public static final int immersed = 0x15df;

    public static final int immersion_fits_layout_overlap = 0x15e0;

    public static final int immersion_navigation_bar_view = 0x15e1;

    public static final int immersion_status_bar_view = 0x15e2;

    public static final int importantLayout = 0x15e3;

    public static final int indicator = 0x15e4;

    public static final int indicatorInside = 0x15e5;

    public static final int info = 0x15e6;

    public static final int info1 = 0x15e7;

    public static final int info2 = 0x15e8;

    public static final int infoLayout = 0x15e9;

    public static final int info_layout = 0x15ea;

    public static final int inlayout = 0x15eb;

    public static final int inlist_count = 0x15ec;

    public static final int inlist_money = 0x15ed;

    public static final int inlist_name = 0x15ee;

    public static final int inlist_num = 0x15ef;

    public static final int input = 0x15f0;

    public static final int inputPhone = 0x15f1;

    public static final int inputPhoneLayout = 0x15f2;

    public static final int ins = 0x15f3;

    public static final int integral = 0x15f4;

    public static final int interval = 0x15f5;

    public static final int intervalTitle = 0x15f6;

    public static final int intervalTitle2 = 0x15f7;

    public static final int invisible = 0x15f8;

    public static final int invite = 0x15f9;

    public static final int inviteInfo = 0x15fa;

    public static final int inviteInfo1 = 0x15fb;

    public static final int inviteLayout = 0x15fc;

    public static final int invite_number = 0x15fd;

    public static final int invite_progress = 0x15fe;

    public static final int ip4 = 0x15ff;

    /**
     * Passing from 0x15ff (ip4) to 0x1600 (ip6) is again a single step. 0x1600 is 5632, which is
     * 5311 + 321, the 322nd constant.
     */
    public static final int ip6 = 0x1600;

    public static final int isAgree = 0x1601;

    public static final int ischose = 0x1602;

    public static final int isconnected = 0x1603;

    public static final int islock = 0x1604;

    public static final int italic = 0x1605;

    public static final int item = 0x1606;

    public static final int itemCall = 0x1607;

    public static final int itemCallIv = 0x1608;

    public static final int itemContent = 0x1609;

    public static final int itemDate = 0x160a;

    public static final int itemIv = 0x160b;

    public static final int itemLayout = 0x160c;

    public static final int itemMi = 0x160d;

    public static final int itemMoney = 0x160e;

    public static final int itemName = 0x160f;

    public static final int itemPrice = 0x1610;

    public static final int itemTime = 0x1611;

    public static final int itemTitle = 0x1612;

    public static final int itemToatalM = 0x1613;

    public static final int itemTv = 0x1614;

    public static final int itemView = 0x1615;

    public static final int itemWay = 0x1616;

    public static final int item_background = 0x1617;

    public static final int item_creater_id = 0x1618;

    public static final int item_id = 0x1619;

    public static final int item_image_key = 0x161a;

    public static final int item_img = 0x161b;

    public static final int item_info = 0x161c;

    public static final int item_title = 0x161d;

    public static final int item_touch_helper_previous_elevation = 0x161e;

    public static final int itembei = 0x161f;

    public static final int itemclick = 0x1620;

    public static final int itme_check = 0x1621;

    public static final int itme_checktips = 0x1622;

    public static final int iv = 0x1623;

    public static final int iv1 = 0x1624;

    public static final int ivFlash = 0x1625;

    public static final int ivGif = 0x1626;

    public static final int ivOpenAd = 0x1627;

    public static final int ivScan = 0x1628;

    public static final int iv_actionBar_back = 0x1629;

    public static final int iv_alert_ad_close = 0x162a;

    public static final int iv_arrow = 0x162b;

    public static final int iv_avatar = 0x162c;

    public static final int iv_back = 0x162d;

    public static final int iv_bg = 0x162e;

    public static final int iv_clear_account = 0x162f;

    public static final int iv_comment = 0x1630;

    public static final int iv_content = 0x1631;

    public static final int iv_delete = 0x1632;

    public static final int iv_dot = 0x1633;

    public static final int iv_editor_close = 0x1634;

    public static final int iv_editor_image = 0x1635;

    public static final int iv_empty = 0x1636;

    public static final int iv_entry = 0x1637;

    public static final int iv_finish = 0x1638;

    public static final int iv_icon = 0x1639;

    public static final int iv_image = 0x163a;

    public static final int iv_indicator = 0x163b;

    public static final int iv_item = 0x163c;

    public static final int iv_item_check = 0x163d;

    public static final int iv_item_file_select_left = 0x163e;

    public static final int iv_item_file_select_right = 0x163f;

    public static final int iv_item_gif = 0x1640;

    public static final int iv_item_image = 0x1641;

    public static final int iv_item_imageCover = 0x1642;

    public static final int iv_item_video = 0x1643;

    public static final int iv_login_open_eye = 0x1644;

    public static final int iv_main_play = 0x1645;

    public static final int iv_mgrIcon = 0x1646;

    public static final int iv_more = 0x1647;

    public static final int iv_photo = 0x1648;

    public static final int iv_picture = 0x1649;

    public static final int iv_play = 0x164a;

    public static final int iv_praise = 0x164b;

    public static final int iv_right = 0x164c;

    public static final int jfsc = 0x164d;

    public static final int jiesanqunliao = 0x164e;

    public static final int job = 0x164f;

    public static final int jobTitle = 0x1650;

    public static final int joinroom = 0x1651;

    public static final int joinroomtips = 0x1652;

    public static final int jubaolayout = 0x1653;

    public static final int jump = 0x1654;

    public static final int jumpToEnd = 0x1655;

    public static final int jumpToStart = 0x1656;

    public static final int jumpVip = 0x1657;

    public static final int jwmsg = 0x1658;

    public static final int jy_danhao = 0x1659;

    public static final int jy_money = 0x165a;

    public static final int jy_name = 0x165b;

    public static final int jy_object = 0x165c;

    public static final int jy_other_count = 0x165d;

    public static final int jy_other_money = 0x165e;

    public static final int jy_time = 0x165f;

    public static final int jy_total_count = 0x1660;

    public static final int jy_total_in = 0x1661;

    public static final int jy_total_in_num = 0x1662;

    public static final int jy_total_money = 0x1663;

    public static final int jy_total_out = 0x1664;

    public static final int jy_total_out_num = 0x1665;

    public static final int jy_type = 0x1666;

    public static final int jy_type1 = 0x1667;

    public static final int jzQuery = 0x1668;

    public static final int jz_bid = 0x1669;

    public static final int jz_ci = 0x166a;

    public static final int jz_fre = 0x166b;

    public static final int jz_insert_time = 0x166c;

    public static final int jz_jd = 0x166d;

    public static final int jz_jz_layout = 0x166e;

    public static final int jz_lac = 0x166f;

    public static final int jz_layout = 0x1670;

    public static final int jz_nid = 0x1671;

    public static final int jz_operator = 0x1672;

    public static final int jz_operator_img = 0x1673;

    public static final int jz_pci = 0x1674;

    public static final int jz_sid = 0x1675;

    public static final int jz_strength = 0x1676;

    public static final int jz_wd = 0x1677;

    public static final int jz_wifi_layout = 0x1678;

    public static final int jzbtcheck = 0x1679;

    public static final int jzeditcheck = 0x167a;

    public static final int jztime = 0x167b;

    public static final int key_value_base = 0x167c;

    public static final int key_value_battery = 0x167d;

    public static final int key_value_hardware = 0x167e;

    public static final int key_value_system = 0x167f;

    /**
     * This name falls after key_value_system and before labeled. In character order 'L' (0x4c) is
     * lower than 'a' (0x61), so lLayout_bg sorts ahead of every name that starts with "la". The
     * same rule puts lLayout_bg1 and lLayout_content next.
     */
    public static final int lLayout_bg = 0x1680;

    public static final int lLayout_bg1 = 0x1681;

    public static final int lLayout_content = 0x1682;

    public static final int labeled = 0x1683;

    public static final int lac = 0x1684;

    public static final int lacTitle = 0x1685;

    public static final int lacTv = 0x1686;

    public static final int lacType = 0x1687;

    public static final int lac_tac = 0x1688;

    public static final int largeLabel = 0x1689;

    public static final int lat = 0x168a;

    public static final int latQuery = 0x168b;

    public static final int latitude = 0x168c;

    public static final int launch_product_query = 0x168d;

    public static final int layout = 0x168e;

    public static final int layout1 = 0x168f;

    public static final int layout2 = 0x1690;

    public static final int layoutPic = 0x1691;

    public static final int layoutWebView = 0x1692;

    public static final int layout_actionBar = 0x1693;

    public static final int layout_aspect_ratio = 0x1694;

    public static final int layout_attend = 0x1695;

    public static final int layout_ch = 0x1696;

    public static final int layout_connected = 0x1697;

    public static final int layout_for_test = 0x1698;

    public static final int layout_input = 0x1699;

    public static final int layout_list = 0x169a;

    public static final int layout_net = 0x169b;

    public static final int layout_rotate_wheel = 0x169c;

    public static final int layout_scale_wheel = 0x169d;

    public static final int layout_search_view = 0x169e;

    public static final int layout_select = 0x169f;

    public static final int layout_spinner = 0x16a0;

    public static final int layout_title = 0x16a1;

    public static final int leaveimg = 0x16a2;

    public static final int leavelayout = 0x16a3;

    public static final int left = 0x16a4;

    public static final int left_back = 0x16a5;

    public static final int left_center = 0x16a6;

    public static final int leftside = 0x16a7;

    public static final int light = 0x16a8;

    public static final int line = 0x16a9;

    public static final int line1 = 0x16aa;

    public static final int line2 = 0x16ab;

    public static final int line3 = 0x16ac;

    public static final int lineView1 = 0x16ad;

    public static final int linear = 0x16ae;

    public static final int linear1 = 0x16af;

    public static final int linearLayout = 0x16b0;

    public static final int linear_wheel = 0x16b1;

    public static final int list = 0x16b2;

    public static final int listMode = 0x16b3;

    public static final int list_item = 0x16b4;

    public static final int listview = 0x16b5;

    public static final int liyou = 0x16b6;

    public static final int ll = 0x16b7;

    public static final int ll_check = 0x16b8;

    public static final int ll_container = 0x16b9;

    public static final int ll_content = 0x16ba;

    public static final int ll_del = 0x16bb;

    public static final int ll_menu = 0x16bc;

    public static final int ll_pre_select = 0x16bd;

    public static final int ll_root = 0x16be;

    public static final int ll_terms_of_service_layout = 0x16bf;

    public static final int ll_title = 0x16c0;

    public static final int ll_title_background = 0x16c1;

    public static final int ll_top = 0x16c2;

    public static final int load_more_load_complete_view = 0x16c3;

    public static final int load_more_load_end_view = 0x16c4;

    public static final int load_more_load_fail_view = 0x16c5;

    public static final int load_more_loading_view = 0x16c6;

    public static final int loading = 0x16c7;

    public static final int loadingIv = 0x16c8;

    public static final int loadingTv = 0x16c9;

    public static final int loading_progress = 0x16ca;

    public static final int loading_text = 0x16cb;

    public static final int loading_view = 0x16cc;

    public static final int loading_view_tv = 0x16cd;

    public static final int localCity = 0x16ce;

    public static final int localCityTag = 0x16cf;

    public static final int location = 0x16d0;

    public static final int locationLayout = 0x16d1;

    public static final int locationTips = 0x16d2;

    public static final int locoinfo = 0x16d3;

    public static final int login = 0x16d4;

    public static final int login_read_and_apply = 0x16d5;

    public static final int logoblew = 0x16d6;

    public static final int logout = 0x16d7;

    public static final int longClickLayout = 0x16d8;

    public static final int longImg = 0x16d9;

    public static final int longitude = 0x16da;

    public static final int lont = 0x16db;

    public static final int lottie_layer_name = 0x16dc;

    public static final int lte_sub_layout = 0x16dd;

    public static final int lte_sub_layout2 = 0x16de;

    public static final int ltezjz1 = 0x16df;

    public static final int ltezjz2 = 0x16e0;

    /**
     * The names from mLocation to mWebView come before mainframe_error_container_id for the same
     * reason. Upper-case letters in the second position sort ahead of lower-case ones, so the
     * block stays in order.
     */
    public static final int mLocation = 0x16e1;

    public static final int mMapView = 0x16e2;

    public static final int mWebView = 0x16e3;

    public static final int mainframe_error_container_id = 0x16e4;

    public static final int mainframe_error_viewsub_id = 0x16e5;

    public static final int makeLayout = 0x16e6;

    public static final int manager = 0x16e7;

    public static final int map = 0x16e8;

    public static final int mapClick = 0x16e9;

    public static final int mapPicker = 0x16ea;

    public static final int mapResult = 0x16eb;

    public static final int mapType = 0x16ec;

    public static final int marker = 0x16ed;

    public static final int markerIv = 0x16ee;

    public static final int markerTv = 0x16ef;

    public static final int markerTv1 = 0x16f0;

    public static final int markertips = 0x16f1;

    public static final int masked = 0x16f2;

    public static final int match_parent = 0x16f3;

    public static final int matrix = 0x16f4;

    public static final int mc_id = 0x16f5;

    public static final int md_buttonDefaultNegative = 0x16f6;

    public static final int md_buttonDefaultNeutral = 0x16f7;

    public static final int md_buttonDefaultPositive = 0x16f8;

    public static final int md_content = 0x16f9;

    public static final int md_contentListViewFrame = 0x16fa;

    public static final int md_contentRecyclerView = 0x16fb;

    public static final int md_contentScrollView = 0x16fc;

    public static final int md_control = 0x16fd;

    public static final int md_customViewFrame = 0x16fe;

    public static final int md_icon = 0x16ff;

    public static final int md_label = 0x1700;

    public static final int md_minMax = 0x1701;

    public static final int md_promptCheckbox = 0x1702;

    public static final int md_root = 0x1703;

    public static final int md_title = 0x1704;

    /**
     * Last and highest value in the block: 0x1705 is 5893 in decimal. A field added after this one
     * without shifting any other value would take 0x1706 (5894).
     */
    public static final int md_titleFrame = 0x1705;
  }
}
