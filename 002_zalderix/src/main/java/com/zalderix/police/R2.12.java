package com.zalderix.police;

/**
 * Holds only int constants, grouped into nested classes by kind (bool, attr, color), with no state
 * or behaviour. Every field is static final and set from a literal, so each one is a compile-time
 * constant. javac copies the number into every class that reads it. A changed value therefore only
 * reaches callers once they are recompiled, and a stale caller keeps the old number without any
 * error.
 */
public final class R2 {

    /**
     * Five entries numbered 2821 through 2825, one step apart in name order. The three nested
     * classes use separate, non-overlapping ranges: bool 2821 to 2825, attr 134 to 205, color 3020
     * to 3383. As a result, a value names exactly one constant in this file. A new entry needs a
     * number that keeps the ranges apart.
     */
    public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2821;

		public static final int abc_allow_stacked_button_bar = 2822;

		public static final int abc_config_actionMenuItemAllCaps = 2823;

		public static final int mtrl_btn_textappearance_all_caps = 2824;

		public static final int tbrest_test = 2825;
	}

	/**
	 * 72 entries, 134 through 205, rising by one per entry. The order is plain character-code
	 * order of the names. Capitalised names therefore come first (134 to 169), ahead of the
	 * lowercase ab_ and abc_ names (170 to 205), because uppercase letters sort before lowercase.
	 */
	public static final class attr {
		public static final int AutoFitTextViewStyle = 134;
		public static final int BannerLayoutStyle = 135;
		public static final int CircleProgressViewStyle = 136;
		public static final int ClearEditTextStyle = 137;
		public static final int CountDownButtonStyle = 138;
		public static final int DropDownMenuStyle = 139;
		public static final int EasyIndicatorStyle = 140;
		public static final int EditSpinnerStyle = 141;
		public static final int HorizontalProgressViewStyle = 142;
		public static final int LoggerTextViewStyle = 143;
		public static final int MaterialEditTextStyle = 144;
		public static final int MaterialSpinnerStyle = 145;
		public static final int MiniLoadingStyle = 146;
		public static final int MultiLineEditTextStyle = 147;
		public static final int MultipleStatusViewStyle = 148;
		public static final int PasswordEditTextStyle = 149;
		public static final int RadiusImageViewStyle = 150;
		public static final int RippleViewStyle = 151;
		public static final int RulerViewStyle = 152;
		public static final int ShineButtonStyle = 153;
		public static final int SmoothCheckBoxStyle = 154;
		public static final int StatefulLayoutStyle = 155;
		public static final int StatusViewStyle = 156;
		public static final int SwitchIconViewStyle = 157;
		public static final int TabSegmentStyle = 158;
		public static final int TitleBarStyle = 159;
		public static final int ValidatorEditTextStyle = 160;
		public static final int VerifyCodeEditTextStyle = 161;
		public static final int ViewfinderViewStyle = 162;
		public static final int XRangeSliderStyle = 163;
		public static final int XSeekBarStyle = 164;
		public static final int XUICommonListItemViewStyle = 165;
		public static final int XUIGroupListSectionViewStyle = 166;
		public static final int XUIGroupListViewStyle = 167;
		public static final int XUITipNewStyle = 168;
		public static final int XUITipPointStyle = 169;

		/**
		 * The ab_ block runs from 170 to 183. Here '_' sorts before 'c', which is why all ab_
		 * names precede the abc_ names that start at 184.
		 */
		public static final int ab_backgroundLayerImageRes = 170;

		public static final int ab_backgroundLayerLayout = 171;
		public static final int ab_bottomLineColor = 172;
		public static final int ab_bottomLineHeight = 173;
		public static final int ab_bottomLineOutside = 174;
		public static final int ab_bottomLineResId = 175;
		public static final int ab_clickToFinish = 176;
		public static final int ab_foregroundLayerLayout = 177;
		public static final int ab_immersion = 178;
		public static final int ab_statusBarColor = 179;
		public static final int ab_statusBarMode = 180;
		public static final int ab_statusBarVisible = 181;
		public static final int ab_titleBarHeight = 182;
		public static final int ab_titleBarLayout = 183;
		/**
		 * These abc_ names share only a prefix with the abc_ entries in bool; their values differ
		 * (184 to 205 here, 2821 to 2823 there). Since each set lives in its own nested class,
		 * even identical field names would not clash. Callers pick the set by the class they
		 * qualify with.
		 */
		public static final int abc_leftIconClickToFinish = 184;
		public static final int abc_leftIconColor = 185;
		public static final int abc_leftIconMarginLeft = 186;
		public static final int abc_leftIconPadding = 187;
		public static final int abc_leftIconRes = 188;
		public static final int abc_leftText = 189;
		public static final int abc_leftTextClickToFinish = 190;
		public static final int abc_leftTextColor = 191;
		public static final int abc_leftTextPaddingLeft = 192;
		public static final int abc_leftTextPaddingRight = 193;
		public static final int abc_leftTextSize = 194;
		public static final int abc_rightIconColor = 195;
		public static final int abc_rightIconMarginRight = 196;
		public static final int abc_rightIconPadding = 197;
		public static final int abc_rightIconRes = 198;
		public static final int abc_rightText = 199;
		public static final int abc_rightTextColor = 200;
		public static final int abc_rightTextPaddingLeft = 201;
		public static final int abc_rightTextPaddingRight = 202;
		public static final int abc_rightTextSize = 203;
		public static final int abc_titleText = 204;
		public static final int abc_titleTextColor = 205;


	}

	/**
	 * 364 entries, 3020 through 3383, rising by one in character-code order of the names. In that
	 * order '_' sorts before lowercase letters but after uppercase ones. That is why edit_text
	 * (3027) precedes edittextcolor (3028), and textColor (3243) precedes text_bg_gray (3244).
	 */
	public static final class color {
		public static final int dot_orrange = 3020;
		public static final int dot_yellow = 3021;
		public static final int edit_background = 3022;
		public static final int edit_hint_text = 3023;
		public static final int edit_stroke = 3024;
		public static final int edit_stroke_focused = 3025;
		public static final int edit_stroke_normal = 3026;
		public static final int edit_text = 3027;
		public static final int edittextcolor = 3028;
		public static final int emui_color_gray_1 = 3029;
		public static final int emui_color_gray_10 = 3030;
		public static final int emui_color_gray_7 = 3031;
		public static final int error_color_material_dark = 3032;
		public static final int error_color_material_light = 3033;
		public static final int foreground_material_dark = 3034;
		public static final int foreground_material_light = 3035;
		public static final int fragmentbg = 3036;
		public static final int gary_aaaaaa = 3037;
		public static final int get_code_blue = 3038;
		public static final int get_code_gray = 3039;
		public static final int get_code_orange = 3040;
		public static final int gray_333333 = 3041;
		public static final int gray_393939 = 3042;
		public static final int gray_3d3d3d = 3043;
		public static final int gray_555555 = 3044;
		public static final int gray_666666 = 3045;
		public static final int gray_949494 = 3046;
		public static final int gray_999999 = 3047;
		public static final int gray_9c9c9c = 3048;
		public static final int gray_bt = 3049;
		public static final int gray_cbcbcb = 3050;
		public static final int gray_dark = 3051;
		public static final int gray_e4e4e4 = 3052;
		public static final int gray_f2f2f2 = 3053;
		public static final int gray_f5f5f5 = 3054;
		/**
		 * Digits and letters after a gray_ or similar prefix are part of the name only. Code here
		 * never reads them as a colour. The int stored is just the next number in the sequence,
		 * 3055.
		 */
		public static final int gray_ffb6b9bc = 3055;
		public static final int gray_home_video_rec_min = 3056;
		public static final int grayf357 = 3057;
		public static final int highlighted_text_material_dark = 3058;
		public static final int highlighted_text_material_light = 3059;
		public static final int image_overlay_false = 3060;
		public static final int image_overlay_true = 3061;
		public static final int indicator_color = 3062;
		public static final int input_stock = 3063;
		public static final int lgColor = 3064;
		public static final int light_green = 3065;
		public static final int liji_c_blue = 3066;
		public static final int liji_material_blue_500 = 3067;
		public static final int liji_material_blue_700 = 3068;
		public static final int liji_material_red_500 = 3069;
		public static final int liji_material_red_700 = 3070;
		public static final int line_blue = 3071;
		public static final int line_color = 3072;
		public static final int line_gray = 3073;
		public static final int location_circle_bg = 3074;
		public static final int material_blue_grey_800 = 3075;
		public static final int material_blue_grey_900 = 3076;
		public static final int material_blue_grey_950 = 3077;
		public static final int material_deep_teal_200 = 3078;
		public static final int material_deep_teal_500 = 3079;
		public static final int material_grey_100 = 3080;
		public static final int material_grey_300 = 3081;
		public static final int material_grey_50 = 3082;
		public static final int material_grey_600 = 3083;
		public static final int material_grey_800 = 3084;
		public static final int material_grey_850 = 3085;
		public static final int material_grey_900 = 3086;
		public static final int material_on_background_disabled = 3087;
		public static final int material_on_background_emphasis_high_type = 3088;
		public static final int material_on_background_emphasis_medium = 3089;
		public static final int material_on_primary_disabled = 3090;
		public static final int material_on_primary_emphasis_high_type = 3091;
		public static final int material_on_primary_emphasis_medium = 3092;
		public static final int material_on_surface_disabled = 3093;
		public static final int material_on_surface_emphasis_high_type = 3094;
		public static final int material_on_surface_emphasis_medium = 3095;
		public static final int material_on_surface_stroke = 3096;
		public static final int material_slider_active_tick_marks_color = 3097;
		public static final int material_slider_active_track_color = 3098;
		public static final int material_slider_halo_color = 3099;
		public static final int material_slider_inactive_tick_marks_color = 3100;
		public static final int material_slider_inactive_track_color = 3101;
		public static final int material_slider_thumb_color = 3102;
		public static final int md_btn_selected = 3103;
		public static final int md_btn_selected_dark = 3104;
		public static final int md_divider_black = 3105;
		public static final int md_divider_white = 3106;
		public static final int md_material_blue_600 = 3107;
		public static final int md_material_blue_800 = 3108;
		public static final int ms_dropdown_item_textcolor = 3109;
		public static final int mtrl_bottom_nav_colored_item_tint = 3110;
		public static final int mtrl_bottom_nav_colored_ripple_color = 3111;
		public static final int mtrl_bottom_nav_item_tint = 3112;
		public static final int mtrl_bottom_nav_ripple_color = 3113;
		public static final int mtrl_btn_bg_color_selector = 3114;
		public static final int mtrl_btn_ripple_color = 3115;
		public static final int mtrl_btn_stroke_color_selector = 3116;
		public static final int mtrl_btn_text_btn_bg_color_selector = 3117;
		public static final int mtrl_btn_text_btn_ripple_color = 3118;
		public static final int mtrl_btn_text_color_disabled = 3119;
		public static final int mtrl_btn_text_color_selector = 3120;
		public static final int mtrl_btn_transparent_bg_color = 3121;
		public static final int mtrl_calendar_item_stroke_color = 3122;
		public static final int mtrl_calendar_selected_range = 3123;
		public static final int mtrl_card_view_foreground = 3124;
		public static final int mtrl_card_view_ripple = 3125;
		public static final int mtrl_chip_background_color = 3126;
		public static final int mtrl_chip_close_icon_tint = 3127;
		public static final int mtrl_chip_ripple_color = 3128;
		public static final int mtrl_chip_surface_color = 3129;
		public static final int mtrl_chip_text_color = 3130;
		public static final int mtrl_choice_chip_background_color = 3131;
		public static final int mtrl_choice_chip_ripple_color = 3132;
		public static final int mtrl_choice_chip_text_color = 3133;
		public static final int mtrl_error = 3134;
		public static final int mtrl_fab_bg_color_selector = 3135;
		public static final int mtrl_fab_icon_text_color_selector = 3136;
		public static final int mtrl_fab_ripple_color = 3137;
		public static final int mtrl_filled_background_color = 3138;
		public static final int mtrl_filled_icon_tint = 3139;
		public static final int mtrl_filled_stroke_color = 3140;
		public static final int mtrl_indicator_text_color = 3141;
		public static final int mtrl_navigation_item_background_color = 3142;
		public static final int mtrl_navigation_item_icon_tint = 3143;
		public static final int mtrl_navigation_item_text_color = 3144;
		public static final int mtrl_on_primary_text_btn_text_color_selector = 3145;
		public static final int mtrl_outlined_icon_tint = 3146;
		public static final int mtrl_outlined_stroke_color = 3147;
		public static final int mtrl_popupmenu_overlay_color = 3148;
		public static final int mtrl_scrim_color = 3149;
		public static final int mtrl_tabs_colored_ripple_color = 3150;
		public static final int mtrl_tabs_icon_color_selector = 3151;
		public static final int mtrl_tabs_icon_color_selector_colored = 3152;
		public static final int mtrl_tabs_legacy_text_color_selector = 3153;
		public static final int mtrl_tabs_ripple_color = 3154;
		public static final int mtrl_text_btn_text_color_selector = 3155;
		public static final int mtrl_textinput_default_box_stroke_color = 3156;
		public static final int mtrl_textinput_disabled_color = 3157;
		public static final int mtrl_textinput_filled_box_default_background_color = 3158;
		public static final int mtrl_textinput_focused_box_stroke_color = 3159;
		public static final int mtrl_textinput_hovered_box_stroke_color = 3160;
		/**
		 * A constant like any other in this group, with value 3161. Nothing in this class treats
		 * it differently from its neighbours.
		 */
		public static final int nothing = 3161;
		public static final int notification_action_color_filter = 3162;
		public static final int notification_icon_bg_color = 3163;
		public static final int notification_material_background_media_default_color = 3164;
		public static final int nsdjtitle0 = 3165;
		public static final int nsdjtitle1 = 3166;
		public static final int nsdjtitle2 = 3167;
		public static final int nsroominfobg = 3168;
		public static final int orange = 3169;
		public static final int permission_dialog_img_color = 3170;
		public static final int permission_dialog_message_color = 3171;
		public static final int permission_dialog_solid_color = 3172;
		public static final int permission_dialog_title_color = 3173;
		public static final int picker_view_bg_color_overlay = 3174;
		public static final int picker_view_bg_topbar = 3175;
		public static final int picture_list_text_color = 3176;
		public static final int picture_preview_text_color = 3177;
		public static final int pink = 3178;
		public static final int pink1 = 3179;
		public static final int pink2 = 3180;
		public static final int points_bg = 3181;
		public static final int possible_result_points = 3182;
		public static final int primary_dark_material_dark = 3183;
		public static final int primary_dark_material_light = 3184;
		public static final int primary_material_dark = 3185;
		public static final int primary_material_light = 3186;
		public static final int primary_text_default_material_dark = 3187;
		public static final int primary_text_default_material_light = 3188;
		public static final int primary_text_disabled_material_dark = 3189;
		public static final int primary_text_disabled_material_light = 3190;
		public static final int province_line_border = 3191;
		public static final int qmui_drawable_color_list_pressed = 3192;
		public static final int qmui_drawable_color_list_separator = 3193;
		public static final int query = 3194;
		public static final int query1 = 3195;
		public static final int radiobutton_themeable_attribute_color = 3196;
		public static final int radius_button_color_blue = 3197;
		public static final int radius_button_color_blue_pressed = 3198;
		public static final int rb_left_tv = 3199;
		public static final int red = 3200;
		public static final int ripple_material_dark = 3201;
		public static final int ripple_material_light = 3202;
		public static final int scankit_mask = 3203;
		public static final int scankit_viewfinder_corner = 3204;
		public static final int scankit_viewfinder_frame = 3205;
		public static final int scankit_viewfinder_lasers = 3206;
		public static final int scankit_viewfinder_mask = 3207;
		public static final int scankit_viewfinder_result_point_color = 3208;
		public static final int scankit_viewfinder_text_color = 3209;
		public static final int scankit_viewfinder_translant = 3210;
		public static final int secondary_text_default_material_dark = 3211;
		public static final int secondary_text_default_material_light = 3212;
		public static final int secondary_text_disabled_material_dark = 3213;
		public static final int secondary_text_disabled_material_light = 3214;
		public static final int select_color = 3215;
		public static final int selector_text_color_tab = 3216;
		public static final int sort_catagory = 3217;
		public static final int split_line_bootom_color = 3218;
		public static final int split_line_color = 3219;
		public static final int stv_color_common_pressed = 3220;
		public static final int stv_color_common_text = 3221;
		public static final int swb_md_back_color = 3222;
		public static final int swb_md_ripple_checked = 3223;
		public static final int swb_md_ripple_normal = 3224;
		public static final int swb_md_solid_checked = 3225;
		public static final int swb_md_solid_checked_disable = 3226;
		public static final int swb_md_solid_disable = 3227;
		public static final int swb_md_solid_normal = 3228;
		public static final int swb_md_solid_shadow = 3229;
		public static final int switch_thumb_disabled_material_dark = 3230;
		public static final int switch_thumb_disabled_material_light = 3231;
		public static final int switch_thumb_material_dark = 3232;
		public static final int switch_thumb_material_light = 3233;
		public static final int switch_thumb_normal_material_dark = 3234;
		public static final int switch_thumb_normal_material_light = 3235;
		public static final int tab_blue = 3236;
		public static final int tab_color_false = 3237;
		public static final int tab_color_true = 3238;
		public static final int tab_panel_divider = 3239;
		public static final int tabs_click = 3240;
		public static final int test_mtrl_calendar_day = 3241;
		public static final int test_mtrl_calendar_day_selected = 3242;
		public static final int textColor = 3243;
		public static final int text_bg_gray = 3244;
		public static final int text_blue = 3245;
		public static final int text_color_02 = 3246;
		public static final int text_color_333 = 3247;
		public static final int text_color_555 = 3248;
		public static final int text_color_666 = 3249;
		public static final int text_color_blue = 3250;
		public static final int text_color_blue1 = 3251;
		public static final int text_color_hint = 3252;
		public static final int text_color_selector = 3253;
		public static final int text_color_selector1 = 3254;
		public static final int text_color_selector3 = 3255;
		public static final int text_color_selector4 = 3256;
		public static final int text_color_selector5 = 3257;
		public static final int text_color_white = 3258;
		public static final int text_wifi = 3259;
		public static final int timepicker_dialog_bg = 3260;
		public static final int timepicker_line = 3261;
		public static final int timepicker_toolbar_bg = 3262;
		public static final int timetimepicker_default_text_color = 3263;
		public static final int tio_dialog_savefile_selector = 3264;
		public static final int title_green = 3265;
		public static final int title_text_color = 3266;
		public static final int titlebg = 3267;
		public static final int toast_default_text_color = 3268;
		public static final int toast_error_color = 3269;
		public static final int toast_info_color = 3270;
		public static final int toast_normal_tint_color = 3271;
		public static final int toast_success_color = 3272;
		public static final int toast_warning_color = 3273;
		public static final int tool_bar_color = 3274;
		public static final int tooltip_background_dark = 3275;
		public static final int tooltip_background_light = 3276;
		public static final int trans = 3277;
		public static final int transparent = 3278;
		public static final int transparent_db = 3279;
		public static final int transparent_white = 3280;
		public static final int ucrop_color_crop_background = 3281;
		public static final int ucrop_color_default_crop_frame = 3282;
		public static final int ucrop_color_default_crop_grid = 3283;
		public static final int ucrop_color_default_dimmed = 3284;
		public static final int ucrop_color_default_logo = 3285;
		public static final int ucrop_color_grey = 3286;
		public static final int ucrop_color_progress_wheel_line = 3287;
		public static final int ucrop_color_statusbar = 3288;
		public static final int ucrop_color_toolbar = 3289;
		public static final int ucrop_color_toolbar_widget = 3290;
		public static final int ucrop_color_widget = 3291;
		public static final int ucrop_color_widget_active = 3292;
		public static final int ucrop_color_widget_background = 3293;
		public static final int ucrop_color_widget_text = 3294;
		public static final int ucrop_scale_text_view_selector = 3295;
		public static final int upsdk_blue_text_007dff = 3296;
		public static final int upsdk_category_button_select_pressed = 3297;
		public static final int upsdk_white = 3298;
		public static final int view_line = 3299;
		public static final int white = 3300;
		public static final int white1 = 3301;
		public static final int white_f0f1f5 = 3302;
		public static final int white_yellow = 3303;
		public static final int xui_btn_blue_normal_color = 3304;
		public static final int xui_btn_blue_select_color = 3305;
		public static final int xui_btn_disable_color = 3306;
		public static final int xui_btn_gray_normal_color = 3307;
		public static final int xui_btn_gray_select_color = 3308;
		public static final int xui_btn_green_normal_color = 3309;
		public static final int xui_btn_green_select_color = 3310;
		/**
		 * The numbered xui_config_color_ entries sort by the digit characters, not by numeric
		 * size: "10" < "15" < "25" < "50" < "60" < "75". Two-digit names keep that order correct.
		 * A one-digit or three-digit name would land out of numeric sequence, for example "5"
		 * after "25" or "100" before "15".
		 */
		public static final int xui_config_color_10_pure_black = 3311;
		public static final int xui_config_color_10_white = 3312;
		public static final int xui_config_color_15_pure_black = 3313;
		public static final int xui_config_color_15_white = 3314;
		public static final int xui_config_color_25_pure_black = 3315;
		public static final int xui_config_color_25_white = 3316;
		public static final int xui_config_color_50_blue = 3317;
		public static final int xui_config_color_50_pure_black = 3318;
		public static final int xui_config_color_50_white = 3319;
		public static final int xui_config_color_60_pure_black = 3320;
		public static final int xui_config_color_75_pure_black = 3321;
		public static final int xui_config_color_75_white = 3322;
		public static final int xui_config_color_background_phone = 3323;
		public static final int xui_config_color_background_pressed = 3324;
		public static final int xui_config_color_background_tablet = 3325;
		public static final int xui_config_color_black = 3326;
		public static final int xui_config_color_blue = 3327;
		public static final int xui_config_color_content_text = 3328;
		public static final int xui_config_color_control_normal = 3329;
		public static final int xui_config_color_dark_blue_gray = 3330;
		public static final int xui_config_color_dark_orange = 3331;
		public static final int xui_config_color_edittext_disable = 3332;
		public static final int xui_config_color_edittext_error_text = 3333;
		public static final int xui_config_color_edittext_hint_text = 3334;
		public static final int xui_config_color_edittext_input_text = 3335;
		public static final int xui_config_color_edittext_stroke = 3336;
		public static final int xui_config_color_edittext_textcolor = 3337;
		public static final int xui_config_color_error = 3338;
		public static final int xui_config_color_explain_text = 3339;
		public static final int xui_config_color_gray_1 = 3340;
		public static final int xui_config_color_gray_2 = 3341;
		public static final int xui_config_color_gray_3 = 3342;
		public static final int xui_config_color_gray_4 = 3343;
		public static final int xui_config_color_gray_5 = 3344;
		public static final int xui_config_color_gray_6 = 3345;
		public static final int xui_config_color_gray_7 = 3346;
		public static final int xui_config_color_gray_8 = 3347;
		public static final int xui_config_color_gray_9 = 3348;
		public static final int xui_config_color_light_blue = 3349;
		public static final int xui_config_color_light_blue_gray = 3350;
		public static final int xui_config_color_light_orange = 3351;
		public static final int xui_config_color_light_yellow = 3352;
		public static final int xui_config_color_link = 3353;
		public static final int xui_config_color_main_theme = 3354;
		public static final int xui_config_color_middle_blue_gray = 3355;
		public static final int xui_config_color_pressed = 3356;
		public static final int xui_config_color_primary_text = 3357;
		public static final int xui_config_color_pure_black = 3358;
		public static final int xui_config_color_pure_blue = 3359;
		public static final int xui_config_color_pure_yellow = 3360;
		public static final int xui_config_color_red = 3361;
		public static final int xui_config_color_separator_dark_phone = 3362;
		public static final int xui_config_color_separator_dark_tablet = 3363;
		public static final int xui_config_color_separator_light_phone = 3364;
		public static final int xui_config_color_separator_light_tablet = 3365;
		public static final int xui_config_color_success = 3366;
		public static final int xui_config_color_title_text = 3367;
		public static final int xui_config_color_titlebar = 3368;
		public static final int xui_config_color_transparent = 3369;
		public static final int xui_config_color_waring = 3370;
		public static final int xui_config_color_white = 3371;
		public static final int xui_default_flow_tag_selector_text_color = 3372;
		public static final int xui_default_round_btn_blue_bg = 3373;
		public static final int xui_default_round_btn_blue_border = 3374;
		public static final int xui_default_round_btn_blue_text = 3375;
		public static final int xui_default_round_btn_gray_bg = 3376;
		public static final int xui_default_round_btn_green_bg = 3377;
		public static final int xui_default_round_btn_white_text = 3378;
		public static final int xui_selector_content_text_color = 3379;
		public static final int xui_transparent = 3380;
		public static final int yellow_trans = 3381;
		/**
		 * Last entry of the color range. A new color appended after it takes 3384. That number is
		 * clear of the bool range, which starts at 2821 and ends below 3020.
		 */
		public static final int yellow_tv = 3382;
		public static final int yellow_tvs = 3383;

	}
}
