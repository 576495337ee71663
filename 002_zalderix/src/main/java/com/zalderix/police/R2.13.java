package com.zalderix.police;

/**
 * R2 holds only int constants, grouped into nested classes; it has no state and nothing to run.
 * Every field is static final with a constant initialiser, so the Java compiler copies each value
 * into any class that reads it. A class compiled against an older R2 keeps the old numbers until
 * it is compiled again, so a changed value here must be followed by a rebuild of every class that
 * uses it.
 */
public final class R2 {

    /**
     * Values in anim start at 1 and rise by one per entry in the order the names sort, ending at
     * 122 with up_in. Inserting a name in its sorted place and renumbering would move every later
     * value up by one, for example fade_in from 60 to 61. Any copy of an old number kept elsewhere
     * would then point at a different entry.
     */
    public static final class anim {
        /**
         * a3 and a5 hold 1 and 2. The digit in each name has no link to its value.
         */
        public static final  int a3 = 1;
        public static final  int a5 = 2;
        public static final  int abc_fade_in = 3;
        public static final  int abc_fade_out = 4;
        public static final  int abc_grow_fade_in_from_bottom = 5;
        public static final  int abc_popup_enter = 6;
        public static final  int abc_popup_exit = 7;
        public static final  int abc_shrink_fade_out_from_bottom = 8;
        public static final  int abc_slide_in_bottom = 9;
        public static final  int abc_slide_in_top = 10;
        public static final  int abc_slide_out_bottom = 11;
        public static final  int abc_slide_out_top = 12;
        public static final  int abc_tooltip_enter = 13;
        public static final  int abc_tooltip_exit = 14;
        public static final  int actionsheet_dialog_in = 15;
        public static final  int actionsheet_dialog_out = 16;
        public static final  int anim_in = 17;
        public static final  int anim_marquee_in = 18;
        public static final  int anim_marquee_out = 19;
        public static final  int anim_out = 20;
        public static final  int arealist_bottom_in = 21;
        public static final  int arealist_bottom_out = 22;
        public static final  int btn_checkbox_to_checked_box_inner_merged_animation = 23;
        public static final  int btn_checkbox_to_checked_box_outer_merged_animation = 24;
        public static final  int btn_checkbox_to_checked_icon_null_animation = 25;
        public static final  int btn_checkbox_to_unchecked_box_inner_merged_animation = 26;
        public static final  int btn_checkbox_to_unchecked_check_path_merged_animation = 27;
        public static final  int btn_checkbox_to_unchecked_icon_null_animation = 28;
        public static final  int btn_radio_to_off_mtrl_dot_group_animation = 29;
        public static final  int btn_radio_to_off_mtrl_ring_outer_animation = 30;
        public static final  int btn_radio_to_off_mtrl_ring_outer_path_animation = 31;
        public static final  int btn_radio_to_on_mtrl_dot_group_animation = 32;
        public static final  int btn_radio_to_on_mtrl_ring_outer_animation = 33;
        public static final  int btn_radio_to_on_mtrl_ring_outer_path_animation = 34;
        public static final  int cookiebar_interpolator_slight_anticipate = 35;
        public static final  int cookiebar_interpolator_slight_overshoot = 36;
        public static final  int cookiebar_slide_in_from_bottom = 37;
        public static final  int cookiebar_slide_in_from_top = 38;
        public static final  int cookiebar_slide_out_to_bottom = 39;
        public static final  int cookiebar_slide_out_to_top = 40;
        public static final  int ddm_mask_in = 41;
        public static final  int ddm_mask_out = 42;
        public static final  int ddm_menu_in = 43;
        public static final  int ddm_menu_out = 44;
        public static final  int design_bottom_sheet_slide_in = 45;
        public static final  int design_bottom_sheet_slide_out = 46;
        public static final  int design_snackbar_in = 47;
        public static final  int design_snackbar_out = 48;
        public static final  int dialog_slide_dismiss = 49;
        public static final  int dialog_slide_show = 50;
        public static final  int down_out = 51;
        public static final  int enter_bottom = 52;
        public static final  int enter_left = 53;
        public static final  int enter_right = 54;
        public static final  int enter_top = 55;
        public static final  int exit_bottom = 56;
        public static final  int exit_left = 57;
        public static final  int exit_right = 58;
        public static final  int exit_top = 59;
        public static final  int fade_in = 60;
        public static final  int fade_out = 61;
        public static final  int gcv_alpha_in = 62;
        public static final  int gcv_alpha_out = 63;
        public static final  int gcv_fade_in = 64;
        public static final  int gcv_fade_out = 65;
        public static final  int marquee_bottom_in = 66;
        public static final  int marquee_bottom_out = 67;
        public static final  int marquee_left_in = 68;
        public static final  int marquee_left_out = 69;
        public static final  int marquee_right_in = 70;
        public static final  int marquee_right_out = 71;
        public static final  int marquee_top_in = 72;
        public static final  int marquee_top_out = 73;
        public static final  int md_decelerate_cubic = 74;
        public static final  int md_popup_enter = 75;
        public static final  int md_popup_exit = 76;
        public static final  int modal_in = 77;
        public static final  int modal_out = 78;
        public static final  int mtrl_bottom_sheet_slide_in = 79;
        public static final  int mtrl_bottom_sheet_slide_out = 80;
        public static final  int mtrl_card_lowers_interpolator = 81;
        public static final  int nav_default_enter_anim = 82;
        public static final  int nav_default_exit_anim = 83;
        public static final  int nav_default_pop_enter_anim = 84;
        public static final  int nav_default_pop_exit_anim = 85;
        public static final  int photo_album_dismiss = 86;
        public static final  int photo_album_show = 87;
        public static final  int photo_anticipate_interpolator = 88;
        public static final  int photo_dialog_in_anim = 89;
        public static final  int photo_dialog_out_anim = 90;
        public static final  int photo_overshoot_interpolator = 91;
        public static final  int picker_view_dialog_scale_in = 92;
        public static final  int picker_view_dialog_scale_out = 93;
        public static final  int picker_view_slide_in_bottom = 94;
        public static final  int picker_view_slide_out_bottom = 95;
        public static final  int pop_grow_from_bottom = 96;
        public static final  int pop_grow_from_bottomleft_to_topright = 97;
        public static final  int pop_grow_from_bottomright_to_topleft = 98;
        public static final  int pop_grow_from_top = 99;
        public static final  int pop_grow_from_topleft_to_bottomright = 100;
        public static final  int pop_grow_from_topright_to_bottomleft = 101;
        public static final  int pop_hide = 102;
        public static final  int pop_show = 103;
        public static final  int pop_shrink_from_bottom = 104;
        public static final  int pop_shrink_from_bottomleft_to_topright = 105;
        public static final  int pop_shrink_from_bottomright_to_topleft = 106;
        public static final  int pop_shrink_from_top = 107;
        public static final  int pop_shrink_from_topleft_to_bottomright = 108;
        public static final  int pop_shrink_from_topright_to_bottomleft = 109;
        public static final  int push_bottom_in = 110;
        public static final  int push_bottom_out = 111;
        public static final  int slide_in_bottom = 112;
        public static final  int slide_out_bottom = 113;
        public static final  int srb_rotation = 114;
        public static final  int srb_scale_down = 115;
        public static final  int srb_scale_up = 116;
        public static final  int sv_slide_in = 117;
        public static final  int sv_slide_out = 118;
        public static final  int ucrop_close = 119;
        public static final  int ucrop_loader_circle_path = 120;
        public static final  int ucrop_loader_circle_scale = 121;
        public static final  int up_in = 122;
    }

    /**
     * Values here carry straight on from anim with no gap. adBlockUrl is 123, one past up_in at
     * 122, and statusName ends the class at 133. The ranges of anim and array do not overlap, so a
     * value alone shows which of the two classes it came from.
     */
    public static final class array {
        public static final  int adBlockUrl = 123;
        public static final  int letter_list = 124;
        public static final  int option = 125;
        public static final  int permission_icon = 126;
        public static final  int permission_info = 127;
        public static final  int permission_title = 128;
        public static final  int phoneType = 129;
        public static final  int photo_editor_emoji = 130;
        public static final  int simStatus = 131;
        public static final  int sort_mode_entry = 132;
        public static final  int statusName = 133;
    }

    /**
     * attr does not follow on from array. It opens at 2534, not 134, and runs without a break to
     * 2820 at zoomEnabled, which is 287 entries in sorted order. Read an attr value from its own
     * field and never work it out from where another class's range ends.
     */
    public static final class attr {
        /**
         * The vcet_ entries (2534 to 2542) and the vet_ entries (2544 to 2550) are separate groups
         * with separate values, even where the rest of the name is alike.
         */
        public static final  int vcet_bg_focus = 2534;
        public static final  int vcet_bg_normal = 2535;
        public static final  int vcet_divider = 2536;
        public static final  int vcet_is_pwd = 2537;
        public static final  int vcet_number = 2538;
        public static final  int vcet_pwd_radius = 2539;
        public static final  int vcet_text_color = 2540;
        public static final  int vcet_text_size = 2541;
        public static final  int vcet_width = 2542;
        public static final  int verticalOffset = 2543;
        public static final  int vet_autoValidate = 2544;
        public static final  int vet_errorIcon = 2545;
        public static final  int vet_errorIconSize = 2546;
        public static final  int vet_errorMessage = 2547;
        public static final  int vet_regexp = 2548;
        public static final  int vet_showErrorIcon = 2549;
        public static final  int vet_tipPosition = 2550;
        public static final  int viewInflaterClass = 2551;
        public static final  int visibilityMode = 2552;
        public static final  int voiceIcon = 2553;
        public static final  int vtl_indicator_color = 2554;
        public static final  int vtl_indicator_corners = 2555;
        public static final  int vtl_indicator_gravity = 2556;
        public static final  int vtl_indicator_width = 2557;
        public static final  int vtl_tab_height = 2558;
        public static final  int vtl_tab_margin = 2559;
        public static final  int vtl_tab_mode = 2560;
        public static final  int warmth = 2561;
        public static final  int waveColor = 2562;
        public static final  int waveDecay = 2563;
        public static final  int waveOffset = 2564;
        public static final  int wavePeriod = 2565;
        public static final  int waveShape = 2566;
        public static final  int waveStokeWidth = 2567;
        public static final  int waveVariesBy = 2568;
        /**
         * wcelv_max_height, wclv_max_height and wcsv_max_height share a suffix but are three
         * distinct entries, 2569, 2570 and 2571. Swapping one for another still compiles, because
         * all are plain ints, and it silently names a different entry.
         */
        public static final  int wcelv_max_height = 2569;
        public static final  int wclv_max_height = 2570;
        public static final  int wcsv_max_height = 2571;
        public static final  int windowActionBar = 2572;
        public static final  int windowActionBarOverlay = 2573;
        public static final  int windowActionModeOverlay = 2574;
        public static final  int windowFixedHeightMajor = 2575;
        public static final  int windowFixedHeightMinor = 2576;
        public static final  int windowFixedWidthMajor = 2577;
        public static final  int windowFixedWidthMinor = 2578;
        public static final  int windowMinWidthMajor = 2579;
        public static final  int windowMinWidthMinor = 2580;
        public static final  int windowNoTitle = 2581;
        public static final  int wshAccentColor = 2582;
        public static final  int wshPrimaryColor = 2583;
        public static final  int wshShadowColor = 2584;
        public static final  int wshShadowRadius = 2585;
        public static final  int wv_dividerColor = 2586;
        public static final  int wv_gravity = 2587;
        public static final  int wv_lineSpacingMultiplier = 2588;
        public static final  int wv_textColorCenter = 2589;
        public static final  int wv_textColorOut = 2590;
        public static final  int wv_textSize = 2591;
        /**
         * The xrs_ and xsb_ groups share most suffixes, yet every entry has its own value: xrs_max
         * is 2599 and xsb_max is 2624. xsb_ has isShowNumber (2622) with no xrs_ match, so the
         * groups hold 24 and 25 entries. The gap between matching names is therefore not fixed. It
         * is 24 for bubbleResource (2592 against 2616) but 25 for max, so one group's value cannot
         * be found by adding an offset to the other's.
         */
        public static final  int xrs_bubbleResource = 2592;
        public static final  int xrs_insideRangeLineColor = 2593;
        public static final  int xrs_insideRangeLineStrokeWidth = 2594;
        public static final  int xrs_isFitColor = 2595;
        public static final  int xrs_isLineRound = 2596;
        public static final  int xrs_isShowBubble = 2597;
        public static final  int xrs_isShowRuler = 2598;
        public static final  int xrs_max = 2599;
        public static final  int xrs_min = 2600;
        public static final  int xrs_numberMarginBottom = 2601;
        public static final  int xrs_numberTextColor = 2602;
        public static final  int xrs_numberTextSize = 2603;
        public static final  int xrs_outsideRangeLineColor = 2604;
        public static final  int xrs_outsideRangeLineStrokeWidth = 2605;
        public static final  int xrs_rulerColor = 2606;
        public static final  int xrs_rulerDividerHeight = 2607;
        public static final  int xrs_rulerInterval = 2608;
        public static final  int xrs_rulerMarginTop = 2609;
        public static final  int xrs_rulerTextColor = 2610;
        public static final  int xrs_rulerTextMarginTop = 2611;
        public static final  int xrs_rulerTextSize = 2612;
        public static final  int xrs_sliderIcon = 2613;
        public static final  int xrs_sliderIconFocus = 2614;
        public static final  int xrs_verticalPadding = 2615;
        /**
         * This group starts at 2616, straight after xrs_verticalPadding at 2615. Because of the
         * extra isShowNumber entry it ends at 2640, not 2639.
         */
        public static final  int xsb_bubbleResource = 2616;
        public static final  int xsb_insideRangeLineColor = 2617;
        public static final  int xsb_insideRangeLineStrokeWidth = 2618;
        public static final  int xsb_isFitColor = 2619;
        public static final  int xsb_isLineRound = 2620;
        public static final  int xsb_isShowBubble = 2621;
        public static final  int xsb_isShowNumber = 2622;
        public static final  int xsb_isShowRuler = 2623;
        public static final  int xsb_max = 2624;
        public static final  int xsb_min = 2625;
        public static final  int xsb_numberMarginBottom = 2626;
        public static final  int xsb_numberTextColor = 2627;
        public static final  int xsb_numberTextSize = 2628;
        public static final  int xsb_outsideRangeLineColor = 2629;
        public static final  int xsb_outsideRangeLineStrokeWidth = 2630;
        public static final  int xsb_rulerColor = 2631;
        public static final  int xsb_rulerDividerHeight = 2632;
        public static final  int xsb_rulerInterval = 2633;
        public static final  int xsb_rulerMarginTop = 2634;
        public static final  int xsb_rulerTextColor = 2635;
        public static final  int xsb_rulerTextMarginTop = 2636;
        public static final  int xsb_rulerTextSize = 2637;
        public static final  int xsb_sliderIcon = 2638;
        public static final  int xsb_sliderIconFocus = 2639;
        public static final  int xsb_verticalPadding = 2640;
        /**
         * The xui_ run is the longest here, 2641 to 2816, or 176 entries. It sits between
         * xsb_verticalPadding at 2640 and yearSelectedStyle at 2817. Adding one xui_ name in
         * sorted order and renumbering would push the three year entries and zoomEnabled up by
         * one.
         */
        public static final  int xui_accessory_type = 2641;
        public static final  int xui_actionbar_action_padding = 2642;
        public static final  int xui_actionbar_action_text_size = 2643;
        public static final  int xui_actionbar_background = 2644;
        public static final  int xui_actionbar_color = 2645;
        public static final  int xui_actionbar_height = 2646;
        public static final  int xui_actionbar_ic_navigation_back = 2647;
        public static final  int xui_actionbar_immersive = 2648;
        public static final  int xui_actionbar_side_text_padding = 2649;
        public static final  int xui_actionbar_sub_text_size = 2650;
        public static final  int xui_actionbar_text_color = 2651;
        public static final  int xui_actionbar_title_text_size = 2652;
        public static final  int xui_alpha_disabled = 2653;
        public static final  int xui_alpha_pressed = 2654;
        public static final  int xui_borderColor = 2655;
        public static final  int xui_borderWidth = 2656;
        public static final  int xui_bottomDividerColor = 2657;
        public static final  int xui_bottomDividerHeight = 2658;
        public static final  int xui_bottomDividerInsetLeft = 2659;
        public static final  int xui_bottomDividerInsetRight = 2660;
        public static final  int xui_bottom_sheet_button_background = 2661;
        public static final  int xui_bottom_sheet_button_height = 2662;
        public static final  int xui_bottom_sheet_button_text_color = 2663;
        public static final  int xui_bottom_sheet_button_text_size = 2664;
        public static final  int xui_bottom_sheet_grid_item_icon_marginBottom = 2665;
        public static final  int xui_bottom_sheet_grid_item_icon_marginTop = 2666;
        public static final  int xui_bottom_sheet_grid_item_icon_size = 2667;
        public static final  int xui_bottom_sheet_grid_item_mini_width = 2668;
        public static final  int xui_bottom_sheet_grid_item_paddingBottom = 2669;
        public static final  int xui_bottom_sheet_grid_item_paddingTop = 2670;
        public static final  int xui_bottom_sheet_grid_item_text_appearance = 2671;
        public static final  int xui_bottom_sheet_grid_line_padding_horizontal = 2672;
        public static final  int xui_bottom_sheet_grid_line_vertical_space = 2673;
        public static final  int xui_bottom_sheet_grid_padding_vertical = 2674;
        public static final  int xui_bottom_sheet_list_item_bg = 2675;
        public static final  int xui_bottom_sheet_list_item_height = 2676;
        public static final  int xui_bottom_sheet_list_item_icon_margin_right = 2677;
        public static final  int xui_bottom_sheet_list_item_icon_size = 2678;
        public static final  int xui_bottom_sheet_list_item_mark_margin_left = 2679;
        public static final  int xui_bottom_sheet_list_item_padding_horizontal = 2680;
        public static final  int xui_bottom_sheet_list_item_text_appearance = 2681;
        public static final  int xui_bottom_sheet_list_item_text_style = 2682;
        public static final  int xui_bottom_sheet_list_item_tip_point_margin_left = 2683;
        public static final  int xui_bottom_sheet_title_appearance = 2684;
        public static final  int xui_bottom_sheet_title_bg = 2685;
        public static final  int xui_bottom_sheet_title_height = 2686;
        public static final  int xui_bottom_sheet_title_style = 2687;
        public static final  int xui_btn_view_border_width = 2688;
        public static final  int xui_btn_view_disable_color = 2689;
        public static final  int xui_btn_view_height = 2690;
        public static final  int xui_btn_view_normal_color = 2691;
        public static final  int xui_btn_view_radius = 2692;
        public static final  int xui_btn_view_text_size = 2693;
        public static final  int xui_btn_view_touch_color = 2694;
        public static final  int xui_btn_view_width = 2695;
        public static final  int xui_commonList_detailColor = 2696;
        public static final  int xui_commonList_titleColor = 2697;
        public static final  int xui_common_list_item_accessory_margin_left = 2698;
        public static final  int xui_common_list_item_chevron = 2699;
        public static final  int xui_common_list_item_detail_h_text_size = 2700;
        public static final  int xui_common_list_item_detail_line_space = 2701;
        public static final  int xui_common_list_item_detail_v_text_size = 2702;
        public static final  int xui_common_list_item_h_space_min_width = 2703;
        public static final  int xui_common_list_item_icon_margin_right = 2704;
        public static final  int xui_common_list_item_switch = 2705;
        public static final  int xui_common_list_item_title_h_text_size = 2706;
        public static final  int xui_common_list_item_title_v_text_size = 2707;
        public static final  int xui_config_app_logo_bottom = 2708;
        public static final  int xui_config_color_background = 2709;
        public static final  int xui_config_color_content_text = 2710;
        public static final  int xui_config_color_disable = 2711;
        public static final  int xui_config_color_error_text = 2712;
        public static final  int xui_config_color_explain_text = 2713;
        public static final  int xui_config_color_hint_text = 2714;
        public static final  int xui_config_color_input_text = 2715;
        public static final  int xui_config_color_pressed = 2716;
        public static final  int xui_config_color_separator_dark = 2717;
        public static final  int xui_config_color_separator_light = 2718;
        public static final  int xui_config_color_splash_bg = 2719;
        public static final  int xui_config_color_stroke = 2720;
        public static final  int xui_config_color_title_text = 2721;
        public static final  int xui_config_company_logo_bottom = 2722;
        public static final  int xui_config_content_spacing_horizontal = 2723;
        public static final  int xui_config_content_spacing_vertical = 2724;
        public static final  int xui_config_divider_height = 2725;
        public static final  int xui_config_icon_drawable_padding = 2726;
        public static final  int xui_config_separator_height = 2727;
        public static final  int xui_config_simple_list_icon_size = 2728;
        public static final  int xui_config_simple_list_item_height = 2729;
        public static final  int xui_config_size_content_text = 2730;
        public static final  int xui_config_size_edittext_components_spacing = 2731;
        public static final  int xui_config_size_edittext_height = 2732;
        public static final  int xui_config_size_edittext_helper_text = 2733;
        public static final  int xui_config_size_edittext_input_text = 2734;
        public static final  int xui_config_size_edittext_left_padding = 2735;
        public static final  int xui_config_size_edittext_radius = 2736;
        public static final  int xui_config_size_explain_text = 2737;
        public static final  int xui_config_size_spinner_text = 2738;
        public static final  int xui_config_size_title_text = 2739;
        public static final  int xui_config_splash_app_logo = 2740;
        public static final  int xui_config_splash_company_logo = 2741;
        public static final  int xui_dialog_background_dim_amount = 2742;
        public static final  int xui_dialog_loading_min_size = 2743;
        public static final  int xui_dialog_loading_padding_size = 2744;
        public static final  int xui_dialog_mini_loading_min_size = 2745;
        public static final  int xui_dialog_mini_loading_padding_size = 2746;
        public static final  int xui_dialog_radius_size = 2747;
        public static final  int xui_general_shadow_alpha = 2748;
        public static final  int xui_general_shadow_elevation = 2749;
        public static final  int xui_guide_btn_margin_bottom = 2750;
        public static final  int xui_guide_btn_padding_horizontal = 2751;
        public static final  int xui_guide_btn_padding_vertical = 2752;
        /**
         * Names keep their mixed case, as in xui_hideRadiusSide next to xui_icon_check_mark.
         * Sorting is by the exact characters, so the place and value of a new name depend on its
         * case as well as its letters.
         */
        public static final  int xui_hideRadiusSide = 2753;
        public static final  int xui_icon_check_mark = 2754;
        public static final  int xui_icon_checkbox = 2755;
        public static final  int xui_leftDividerColor = 2756;
        public static final  int xui_leftDividerInsetBottom = 2757;
        public static final  int xui_leftDividerInsetTop = 2758;
        public static final  int xui_leftDividerWidth = 2759;
        public static final  int xui_list_item_bg_with_border_bottom = 2760;
        public static final  int xui_list_item_bg_with_border_bottom_pressed = 2761;
        public static final  int xui_list_item_bg_with_border_bottom_selector = 2762;
        public static final  int xui_list_item_bg_with_border_double = 2763;
        public static final  int xui_list_item_bg_with_border_double_pressed = 2764;
        public static final  int xui_list_item_bg_with_border_double_selector = 2765;
        public static final  int xui_list_item_bg_with_border_none_selector = 2766;
        public static final  int xui_list_item_bg_with_border_top = 2767;
        public static final  int xui_list_item_bg_with_border_top_pressed = 2768;
        public static final  int xui_list_item_bg_with_border_top_selector = 2769;
        public static final  int xui_list_item_height = 2770;
        public static final  int xui_list_item_height_higher = 2771;
        public static final  int xui_loading_margin_size = 2772;
        public static final  int xui_loading_text_size = 2773;
        public static final  int xui_loading_view_size = 2774;
        public static final  int xui_loading_view_width = 2775;
        public static final  int xui_mini_loading_margin_size = 2776;
        public static final  int xui_mini_loading_view_size = 2777;
        public static final  int xui_orientation = 2778;
        public static final  int xui_outerNormalColor = 2779;
        public static final  int xui_outlineExcludePadding = 2780;
        public static final  int xui_outlineInsetBottom = 2781;
        public static final  int xui_outlineInsetLeft = 2782;
        public static final  int xui_outlineInsetRight = 2783;
        public static final  int xui_outlineInsetTop = 2784;
        public static final  int xui_popup_arrow_down = 2785;
        public static final  int xui_popup_arrow_down_margin_bottom = 2786;
        public static final  int xui_popup_arrow_up = 2787;
        public static final  int xui_popup_arrow_up_margin_top = 2788;
        public static final  int xui_popup_bg = 2789;
        public static final  int xui_popup_width = 2790;
        public static final  int xui_radius = 2791;
        public static final  int xui_rightDividerColor = 2792;
        public static final  int xui_rightDividerInsetBottom = 2793;
        public static final  int xui_rightDividerInsetTop = 2794;
        public static final  int xui_rightDividerWidth = 2795;
        public static final  int xui_round_btn_bg_color = 2796;
        public static final  int xui_round_btn_border_color = 2797;
        public static final  int xui_round_btn_text_color = 2798;
        public static final  int xui_separatorStyle = 2799;
        public static final  int xui_shadowAlpha = 2800;
        public static final  int xui_shadowElevation = 2801;
        public static final  int xui_showBorderOnlyBeforeL = 2802;
        public static final  int xui_switch_alpha_disabled = 2803;
        public static final  int xui_switch_alpha_pressed = 2804;
        public static final  int xui_tab_sign_count_view = 2805;
        public static final  int xui_tab_sign_count_view_bg = 2806;
        public static final  int xui_tab_sign_count_view_minSize = 2807;
        public static final  int xui_tab_sign_count_view_minSize_with_text = 2808;
        public static final  int xui_tab_sign_count_view_padding_horizontal = 2809;
        public static final  int xui_tip_popup_padding_left = 2810;
        public static final  int xui_tip_popup_padding_top = 2811;
        public static final  int xui_topDividerColor = 2812;
        public static final  int xui_topDividerHeight = 2813;
        public static final  int xui_topDividerInsetLeft = 2814;
        public static final  int xui_topDividerInsetRight = 2815;
        public static final  int xui_useThemeGeneralShadowElevation = 2816;
        /**
         * The three year entries end the sorted run just before zoomEnabled. yearSelectedStyle
         * (2817) sorts ahead of yearStyle (2818) because 'S' comes before 't' in the name after
         * "year", and yearTodayStyle follows at 2819.
         */
        public static final  int yearSelectedStyle = 2817;
        public static final  int yearStyle = 2818;
        public static final  int yearTodayStyle = 2819;
        public static final  int zoomEnabled = 2820;
    }
}
