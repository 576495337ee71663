package com.zalderix.police;

/**
 * This class holds only constant ids, grouped by resource kind in nested classes. It has no state,
 * and every field is a compile-time constant int. Because each field is static final with a
 * literal initializer, javac copies the value into every class that reads it. Editing a number
 * here therefore changes nothing in already compiled callers until they are rebuilt as well.
 */
public final class R2 {
    /**
     * Color ids run from 2826 to 3019, one apart and in the same order as the names: 194 entries
     * in all. No two entries share a value. That matters because a switch over these constants
     * rejects duplicate case labels at compile time, and a lookup keyed by value could not tell
     * two names apart.
     */
    public static final class color {
        /**
         * As constant variables, these values may appear in annotation elements and case labels,
         * which a static field read at run time could not.
         */
        public static final int Grey100 = 2826;
        public static final int Grey200 = 2827;
        public static final int Grey300 = 2828;
        public static final int Grey400 = 2829;
        /**
         * Grey50 takes 2830, after Grey400, because names are ordered character by character
         * rather than by the number they contain. Since '5' follows '4', Grey50 lands between
         * Grey400 and Grey500.
         */
        public static final int Grey50 = 2830;
        public static final int Grey500 = 2831;
        public static final int Grey600 = 2832;
        public static final int Grey700 = 2833;
        public static final int Grey800 = 2834;
        public static final int Grey900 = 2835;
        /**
         * Names starting with two underscores come after the capitalised Grey entries and before
         * the lowercase ones, because '_' sorts between uppercase and lowercase letters. That is
         * why they hold 2836 to 2844.
         */
        public static final int __picker_black_40 = 2836;
        public static final int __picker_common_primary = 2837;
        public static final int __picker_item_photo_border_n = 2838;
        public static final int __picker_item_photo_border_selected = 2839;
        public static final int __picker_pager_bg = 2840;
        public static final int __picker_selected_bg = 2841;
        public static final int __picker_text_120 = 2842;
        public static final int __picker_text_40 = 2843;
        public static final int __picker_text_80 = 2844;
        public static final int abc_background_cache_hint_selector_material_dark = 2845;
        public static final int abc_background_cache_hint_selector_material_light = 2846;
        public static final int abc_btn_colored_borderless_text_material = 2847;
        public static final int abc_btn_colored_text_material = 2848;
        public static final int abc_color_highlight_material = 2849;
        public static final int abc_decor_view_status_guard = 2850;
        public static final int abc_decor_view_status_guard_light = 2851;
        public static final int abc_hint_foreground_material_dark = 2852;
        public static final int abc_hint_foreground_material_light = 2853;
        public static final int abc_primary_text_disable_only_material_dark = 2854;
        public static final int abc_primary_text_disable_only_material_light = 2855;
        public static final int abc_primary_text_material_dark = 2856;
        public static final int abc_primary_text_material_light = 2857;
        public static final int abc_search_url_text = 2858;
        public static final int abc_search_url_text_normal = 2859;
        public static final int abc_search_url_text_pressed = 2860;
        public static final int abc_search_url_text_selected = 2861;
        public static final int abc_secondary_text_material_dark = 2862;
        public static final int abc_secondary_text_material_light = 2863;
        public static final int abc_tint_btn_checkable = 2864;
        public static final int abc_tint_default = 2865;
        public static final int abc_tint_edittext = 2866;
        public static final int abc_tint_seek_thumb = 2867;
        public static final int abc_tint_spinner = 2868;
        public static final int abc_tint_switch_track = 2869;
        public static final int accent_material_dark = 2870;
        public static final int accent_material_light = 2871;
        public static final int actionbarex_common_title_bar_icon_color_def = 2872;
        public static final int actionbarex_common_title_bar_subtitle_text_color_def = 2873;
        public static final int actionbarex_common_title_bar_text_color_def = 2874;
        public static final int actionbarex_common_title_bar_title_text_color_def = 2875;
        public static final int actionbarex_common_title_bar_title_text_hint_color_def = 2876;
        public static final int actionsheet_blue = 2877;
        public static final int actionsheet_gray = 2878;
        public static final int activity_bg = 2879;
        public static final int alertdialog_line = 2880;
        public static final int alpha50_white = 2881;
        public static final int alpha70_white = 2882;
        public static final int alpha90_green = 2883;
        public static final int androidx_core_ripple_material_light = 2884;
        public static final int androidx_core_secondary_text_default_material_light = 2885;
        public static final int app_color_description = 2886;
        public static final int background_floating_material_dark = 2887;
        public static final int background_floating_material_light = 2888;
        public static final int background_material_dark = 2889;
        public static final int background_material_light = 2890;
        /**
         * The hex-like suffix in names such as this one, blue_3a9efb or black_26000000, is part of
         * the name only. The constant's value is the id 2891, not a color.
         */
        public static final int bank_FF6C6C6C = 2891;
        public static final int bank_bg01 = 2892;
        public static final int bank_bg02 = 2893;
        public static final int bar_grey = 2894;
        public static final int bar_grey_90 = 2895;
        /**
         * bgColor, bg_black and bg_color are separate entries with separate ids (2896, 2897, 2899)
         * despite their similar names. bgColor comes first because 'C' sorts before '_'.
         */
        public static final int bgColor = 2896;
        public static final int bg_black = 2897;
        public static final int bg_blue = 2898;
        public static final int bg_color = 2899;
        public static final int bgselector = 2900;
        public static final int black = 2901;
        public static final int black333 = 2902;
        public static final int black666 = 2903;
        public static final int black999 = 2904;
        public static final int black_26000000 = 2905;
        public static final int black_4d000000 = 2906;
        public static final int black_e5 = 2907;
        public static final int black_line = 2908;
        public static final int blue = 2909;
        public static final int blue_3a9efb = 2910;
        public static final int blue_579bff = 2911;
        public static final int blue_dot_line = 2912;
        public static final int blue_ff4c94e8 = 2913;
        public static final int bright_foreground_disabled_material_dark = 2914;
        public static final int bright_foreground_disabled_material_light = 2915;
        public static final int bright_foreground_inverse_material_dark = 2916;
        public static final int bright_foreground_inverse_material_light = 2917;
        public static final int bright_foreground_material_dark = 2918;
        public static final int bright_foreground_material_light = 2919;
        public static final int btn_cancel_text = 2920;
        public static final int btn_roundbutton_blue_border_disabled = 2921;
        public static final int btn_roundbutton_blue_border_normal = 2922;
        public static final int btn_roundbutton_blue_border_pressed = 2923;
        public static final int btn_roundbutton_blue_text_disabled = 2924;
        public static final int btn_roundbutton_blue_text_normal = 2925;
        public static final int btn_roundbutton_blue_text_pressed = 2926;
        public static final int button_material_dark = 2927;
        public static final int button_material_light = 2928;
        public static final int c_primary_dark = 2929;
        public static final int cancel_btn_color = 2930;
        public static final int cardview_dark_background = 2931;
        public static final int cardview_light_background = 2932;
        public static final int cardview_shadow_end_color = 2933;
        public static final int cardview_shadow_start_color = 2934;
        public static final int checkbox_themeable_attribute_color = 2935;
        public static final int colorAccent = 2936;
        public static final int colorPrimary = 2937;
        public static final int colorPrimaryDark = 2938;
        /**
         * The two characters after "color_" in color_4d through color_fa are likewise only part of
         * the name. These entries hold the consecutive ids 2939 to 2945.
         */
        public static final int color_4d = 2939;
        public static final int color_53 = 2940;
        public static final int color_69 = 2941;
        public static final int color_f0 = 2942;
        public static final int color_f2 = 2943;
        public static final int color_f6 = 2944;
        public static final int color_fa = 2945;
        public static final int color_orange = 2946;
        public static final int color_text_01 = 2947;
        public static final int color_text_02 = 2948;
        public static final int color_text_03 = 2949;
        public static final int cookie_bar_default_bg_color = 2950;
        public static final int default_background = 2951;
        public static final int default_ddm_mask_color = 2952;
        public static final int default_guide_case_view_background_color = 2953;
        public static final int default_image_banner_placeholder_color = 2954;
        public static final int default_inner_corner_color = 2955;
        public static final int default_mask_color = 2956;
        public static final int default_pv_track_color = 2957;
        public static final int default_result_color = 2958;
        public static final int default_result_point_color = 2959;
        public static final int default_ruler_view_bg_color = 2960;
        public static final int default_ruler_view_large_scale_color = 2961;
        public static final int default_ruler_view_mid_scale_color = 2962;
        public static final int default_ruler_view_result_num_color = 2963;
        public static final int default_ruler_view_scale_num_color = 2964;
        public static final int default_ruler_view_small_scale_color = 2965;
        public static final int default_ruler_view_unit_color = 2966;
        public static final int default_sb_normal_color = 2967;
        public static final int default_search_view_layover_bg_color = 2968;
        public static final int default_search_view_text_color = 2969;
        public static final int default_search_view_text_color_hint = 2970;
        public static final int default_shadow_button_color_pressed = 2971;
        public static final int default_shadow_button_ripple_color = 2972;
        public static final int default_tcv_selected_color = 2973;
        public static final int default_tcv_unselected_color = 2974;
        public static final int default_xrs_outside_line_color = 2975;
        public static final int design_bottom_navigation_shadow_color = 2976;
        public static final int design_box_stroke_color = 2977;
        public static final int design_dark_default_color_background = 2978;
        public static final int design_dark_default_color_error = 2979;
        public static final int design_dark_default_color_on_background = 2980;
        public static final int design_dark_default_color_on_error = 2981;
        public static final int design_dark_default_color_on_primary = 2982;
        public static final int design_dark_default_color_on_secondary = 2983;
        public static final int design_dark_default_color_on_surface = 2984;
        public static final int design_dark_default_color_primary = 2985;
        public static final int design_dark_default_color_primary_dark = 2986;
        public static final int design_dark_default_color_primary_variant = 2987;
        public static final int design_dark_default_color_secondary = 2988;
        public static final int design_dark_default_color_secondary_variant = 2989;
        public static final int design_dark_default_color_surface = 2990;
        public static final int design_default_color_background = 2991;
        public static final int design_default_color_error = 2992;
        public static final int design_default_color_on_background = 2993;
        public static final int design_default_color_on_error = 2994;
        public static final int design_default_color_on_primary = 2995;
        public static final int design_default_color_on_secondary = 2996;
        public static final int design_default_color_on_surface = 2997;
        public static final int design_default_color_primary = 2998;
        public static final int design_default_color_primary_dark = 2999;
        public static final int design_default_color_primary_variant = 3000;
        public static final int design_default_color_secondary = 3001;
        public static final int design_default_color_secondary_variant = 3002;
        public static final int design_default_color_surface = 3003;
        public static final int design_error = 3004;
        public static final int design_fab_shadow_end_color = 3005;
        public static final int design_fab_shadow_mid_color = 3006;
        public static final int design_fab_shadow_start_color = 3007;
        public static final int design_fab_stroke_end_inner_color = 3008;
        public static final int design_fab_stroke_end_outer_color = 3009;
        public static final int design_fab_stroke_top_inner_color = 3010;
        public static final int design_fab_stroke_top_outer_color = 3011;
        public static final int design_icon_tint = 3012;
        public static final int design_snackbar_background_color = 3013;
        public static final int dim_foreground_disabled_material_dark = 3014;
        public static final int dim_foreground_disabled_material_light = 3015;
        public static final int dim_foreground_material_dark = 3016;
        public static final int dim_foreground_material_light = 3017;
        public static final int dot_blue = 3018;
        public static final int dot_gray = 3019;
    }

    /**
     * Dimension ids start at 3978 and end at 4179, one apart in name order: 202 entries. This
     * range does not meet the color range, which ends at 3019, so a color id and a dimension id
     * never coincide here.
     */
    public static final class dimen {
        public static final int notification_subtext_size = 3978;
        public static final int notification_top_pad = 3979;
        public static final int notification_top_pad_large_text = 3980;
        public static final int permission_dialog_corners = 3981;
        public static final int permission_dialog_margin = 3982;
        public static final int permission_dialog_message_text_size = 3983;
        public static final int permission_dialog_title_padding = 3984;
        public static final int picker_default_text_size = 3985;
        public static final int picker_dialog_height = 3986;
        public static final int picker_height = 3987;
        public static final int picker_line_mar = 3988;
        public static final int picker_line_width = 3989;
        public static final int picker_toolbar_height = 3990;
        public static final int picker_view_topbar_height = 3991;
        public static final int picker_view_topbar_padding = 3992;
        public static final int qmui_list_divider_height = 3993;
        public static final int qmui_list_item_inset_left = 3994;
        public static final int search_view_height = 3995;
        public static final int search_view_padding_bottom = 3996;
        public static final int search_view_padding_right = 3997;
        public static final int search_view_padding_top = 3998;
        /**
         * The number in sp_11 through sp_21 is only part of the name: sp_11 is 3999 and sp_21 is
         * 4007, and neither value carries a size. Names such as sp_17 are absent, so the ids step
         * by one across the names present, not across the sizes. For example, sp_16 is 4004 and
         * sp_18 is 4005.
         */
        public static final int sp_11 = 3999;
        public static final int sp_12 = 4000;
        public static final int sp_13 = 4001;
        public static final int sp_14 = 4002;
        public static final int sp_15 = 4003;
        public static final int sp_16 = 4004;
        public static final int sp_18 = 4005;
        public static final int sp_20 = 4006;
        public static final int sp_21 = 4007;
        public static final int subtitle_corner_radius = 4008;
        public static final int subtitle_outline_width = 4009;
        public static final int subtitle_shadow_offset = 4010;
        public static final int subtitle_shadow_radius = 4011;
        public static final int swb_md_thumb_ripple_size = 4012;
        public static final int swb_md_thumb_shadow_inset = 4013;
        public static final int swb_md_thumb_shadow_inset_bottom = 4014;
        public static final int swb_md_thumb_shadow_inset_top = 4015;
        public static final int swb_md_thumb_shadow_offset = 4016;
        public static final int swb_md_thumb_shadow_size = 4017;
        public static final int swb_md_thumb_solid_inset = 4018;
        public static final int swb_md_thumb_solid_size = 4019;
        public static final int test_mtrl_calendar_day_cornerSize = 4020;
        public static final int textview_default_padding = 4021;
        public static final int tooltip_corner_radius = 4022;
        public static final int tooltip_horizontal_padding = 4023;
        public static final int tooltip_margin = 4024;
        public static final int tooltip_precise_anchor_extra_offset = 4025;
        public static final int tooltip_precise_anchor_threshold = 4026;
        public static final int tooltip_vertical_padding = 4027;
        public static final int tooltip_y_offset_non_touch = 4028;
        public static final int tooltip_y_offset_touch = 4029;
        public static final int ucrop_default_crop_frame_stoke_width = 4030;
        public static final int ucrop_default_crop_grid_stoke_width = 4031;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 4032;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 4033;
        public static final int ucrop_default_crop_rect_min_size = 4034;
        public static final int ucrop_height_crop_aspect_ratio_text = 4035;
        public static final int ucrop_height_divider_shadow = 4036;
        public static final int ucrop_height_horizontal_wheel_progress_line = 4037;
        public static final int ucrop_height_wrapper_controls = 4038;
        public static final int ucrop_height_wrapper_states = 4039;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 4040;
        public static final int ucrop_margit_top_widget_text = 4041;
        public static final int ucrop_padding_crop_frame = 4042;
        public static final int ucrop_progress_size = 4043;
        public static final int ucrop_size_dot_scale_text_view = 4044;
        public static final int ucrop_size_wrapper_rotate_button = 4045;
        public static final int ucrop_text_size_widget_text = 4046;
        public static final int ucrop_width_horizontal_wheel_progress_line = 4047;
        /**
         * Most xui_ entries come in threes for phone, tablet_big and tablet_small, each trio
         * holding consecutive ids, such as 4048, 4049 and 4050 here. Phone comes first in each
         * trio because 'p' sorts before 't', and tablet_big precedes tablet_small because 'b'
         * sorts before 's'.
         */
        public static final int xui_actionbar_action_padding_phone = 4048;
        public static final int xui_actionbar_action_padding_tablet_big = 4049;
        public static final int xui_actionbar_action_padding_tablet_small = 4050;
        public static final int xui_actionbar_action_text_size_phone = 4051;
        public static final int xui_actionbar_action_text_size_tablet_big = 4052;
        public static final int xui_actionbar_action_text_size_tablet_small = 4053;
        public static final int xui_actionbar_height_phone = 4054;
        public static final int xui_actionbar_height_tablet_big = 4055;
        public static final int xui_actionbar_height_tablet_small = 4056;
        public static final int xui_actionbar_side_text_padding_phone = 4057;
        public static final int xui_actionbar_side_text_padding_tablet_big = 4058;
        public static final int xui_actionbar_side_text_padding_tablet_small = 4059;
        public static final int xui_actionbar_sub_text_size_phone = 4060;
        public static final int xui_actionbar_sub_text_size_tablet_big = 4061;
        public static final int xui_actionbar_sub_text_size_tablet_small = 4062;
        public static final int xui_actionbar_title_text_size_phone = 4063;
        public static final int xui_actionbar_title_text_size_tablet_big = 4064;
        public static final int xui_actionbar_title_text_size_tablet_small = 4065;
        /**
         * These two alpha entries are filed under dimen, so they take ids from the dimension range
         * (4066 and 4067), not from the color range.
         */
        public static final int xui_alpha_disabled = 4066;
        public static final int xui_alpha_pressed = 4067;
        public static final int xui_config_app_logo_bottom = 4068;
        public static final int xui_config_company_logo_bottom = 4069;
        public static final int xui_config_content_spacing_horizontal_phone = 4070;
        public static final int xui_config_content_spacing_horizontal_tablet_big = 4071;
        public static final int xui_config_content_spacing_horizontal_tablet_small = 4072;
        public static final int xui_config_content_spacing_vertical_phone = 4073;
        public static final int xui_config_content_spacing_vertical_tablet_big = 4074;
        public static final int xui_config_content_spacing_vertical_tablet_small = 4075;
        public static final int xui_config_icon_drawable_padding_phone = 4076;
        public static final int xui_config_icon_drawable_padding_tablet_big = 4077;
        public static final int xui_config_icon_drawable_padding_tablet_small = 4078;
        public static final int xui_config_separator_height_phone = 4079;
        public static final int xui_config_separator_height_tablet_big = 4080;
        public static final int xui_config_separator_height_tablet_small = 4081;
        public static final int xui_config_simple_list_icon_size_phone = 4082;
        public static final int xui_config_simple_list_icon_size_tablet_big = 4083;
        public static final int xui_config_simple_list_icon_size_tablet_small = 4084;
        public static final int xui_config_simple_list_item_height_phone = 4085;
        public static final int xui_config_simple_list_item_height_tablet_big = 4086;
        public static final int xui_config_simple_list_item_height_tablet_small = 4087;
        public static final int xui_config_size_content_text_phone = 4088;
        public static final int xui_config_size_content_text_tablet_big = 4089;
        public static final int xui_config_size_content_text_tablet_small = 4090;
        public static final int xui_config_size_edittext_components_spacing_phone = 4091;
        public static final int xui_config_size_edittext_components_spacing_tablet_big = 4092;
        public static final int xui_config_size_edittext_components_spacing_tablet_small = 4093;
        public static final int xui_config_size_edittext_height_phone = 4094;
        public static final int xui_config_size_edittext_height_tablet_big = 4095;
        public static final int xui_config_size_edittext_height_tablet_small = 4096;
        public static final int xui_config_size_edittext_helper_text_phone = 4097;
        public static final int xui_config_size_edittext_helper_text_tablet_big = 4098;
        public static final int xui_config_size_edittext_helper_text_tablet_small = 4099;
        public static final int xui_config_size_edittext_input_text_phone = 4100;
        public static final int xui_config_size_edittext_input_text_tablet_big = 4101;
        public static final int xui_config_size_edittext_input_text_tablet_small = 4102;
        public static final int xui_config_size_edittext_left_padding_phone = 4103;
        public static final int xui_config_size_edittext_left_padding_tablet_big = 4104;
        public static final int xui_config_size_edittext_left_padding_tablet_small = 4105;
        public static final int xui_config_size_edittext_radius_phone = 4106;
        public static final int xui_config_size_edittext_radius_tablet_big = 4107;
        public static final int xui_config_size_edittext_radius_tablet_small = 4108;
        public static final int xui_config_size_explain_text_phone = 4109;
        public static final int xui_config_size_explain_text_tablet_big = 4110;
        public static final int xui_config_size_explain_text_tablet_small = 4111;
        public static final int xui_config_size_spinner_text_phone = 4112;
        public static final int xui_config_size_spinner_text_tablet_big = 4113;
        public static final int xui_config_size_spinner_text_tablet_small = 4114;
        public static final int xui_config_size_title_text_phone = 4115;
        public static final int xui_config_size_title_text_tablet_big = 4116;
        public static final int xui_config_size_title_text_tablet_small = 4117;
        public static final int xui_dialog_loading_min_size_phone = 4118;
        public static final int xui_dialog_loading_min_size_tablet_big = 4119;
        public static final int xui_dialog_loading_min_size_tablet_small = 4120;
        public static final int xui_dialog_loading_padding_size_phone = 4121;
        public static final int xui_dialog_loading_padding_size_tablet_big = 4122;
        public static final int xui_dialog_loading_padding_size_tablet_small = 4123;
        public static final int xui_dialog_mini_loading_min_size_phone = 4124;
        public static final int xui_dialog_mini_loading_min_size_tablet_big = 4125;
        public static final int xui_dialog_mini_loading_min_size_tablet_small = 4126;
        public static final int xui_dialog_mini_loading_padding_size_phone = 4127;
        public static final int xui_dialog_mini_loading_padding_size_tablet_big = 4128;
        public static final int xui_dialog_mini_loading_padding_size_tablet_small = 4129;
        public static final int xui_dialog_radius_size_phone = 4130;
        public static final int xui_dialog_radius_size_tablet_big = 4131;
        public static final int xui_dialog_radius_size_tablet_small = 4132;
        public static final int xui_group_list_section_header_footer_padding_vertical = 4133;
        public static final int xui_group_list_section_header_footer_text_size = 4134;
        public static final int xui_guide_btn_margin_bottom_phone = 4135;
        public static final int xui_guide_btn_margin_bottom_table_big = 4136;
        public static final int xui_guide_btn_margin_bottom_table_small = 4137;
        public static final int xui_guide_btn_padding_horizontal_phone = 4138;
        public static final int xui_guide_btn_padding_horizontal_table_big = 4139;
        public static final int xui_guide_btn_padding_horizontal_table_small = 4140;
        public static final int xui_guide_btn_padding_vertical_phone = 4141;
        public static final int xui_guide_btn_padding_vertical_table_big = 4142;
        public static final int xui_guide_btn_padding_vertical_table_small = 4143;
        public static final int xui_list_divider_height_phone = 4144;
        public static final int xui_list_divider_height_table = 4145;
        public static final int xui_list_item_height = 4146;
        public static final int xui_list_item_height_higher = 4147;
        public static final int xui_loading_margin_size_phone = 4148;
        public static final int xui_loading_margin_size_tablet_big = 4149;
        public static final int xui_loading_margin_size_tablet_small = 4150;
        public static final int xui_loading_text_size_phone = 4151;
        public static final int xui_loading_text_size_tablet_big = 4152;
        public static final int xui_loading_text_size_tablet_small = 4153;
        public static final int xui_loading_view_size_phone = 4154;
        public static final int xui_loading_view_size_tablet_big = 4155;
        public static final int xui_loading_view_size_tablet_small = 4156;
        public static final int xui_loading_view_width_phone = 4157;
        public static final int xui_loading_view_width_tablet_big = 4158;
        public static final int xui_loading_view_width_tablet_small = 4159;
        public static final int xui_mini_loading_margin_size_phone = 4160;
        public static final int xui_mini_loading_margin_size_tablet_big = 4161;
        public static final int xui_mini_loading_margin_size_tablet_small = 4162;
        public static final int xui_mini_loading_view_size_phone = 4163;
        public static final int xui_mini_loading_view_size_tablet_big = 4164;
        public static final int xui_mini_loading_view_size_tablet_small = 4165;
        public static final int xui_popup_width_phone = 4166;
        public static final int xui_popup_width_tablet_big = 4167;
        public static final int xui_popup_width_tablet_small = 4168;
        public static final int xui_tab_segment_indicator_height = 4169;
        public static final int xui_tab_segment_text_size = 4170;
        public static final int xui_tab_sign_count_view_minSize = 4171;
        public static final int xui_tab_sign_count_view_minSize_with_text = 4172;
        public static final int xui_tip_popup_padding_left_phone = 4173;
        public static final int xui_tip_popup_padding_left_tablet_big = 4174;
        public static final int xui_tip_popup_padding_left_tablet_small = 4175;
        public static final int xui_tip_popup_padding_top_phone = 4176;
        public static final int xui_tip_popup_padding_top_tablet_big = 4177;
        public static final int xui_tip_popup_padding_top_tablet_small = 4178;
        public static final int xui_tips_point_size = 4179;
    }
}
