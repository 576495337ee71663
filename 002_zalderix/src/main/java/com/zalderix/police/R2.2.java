package com.zalderix.police;

/**
 * Every member is a static final int initialised with a literal, so each is a compile-time
 * constant. The compiler copies the number into any class that reads it. Changing a value here has
 * no effect on already-compiled readers until they are rebuilt, and they keep the old number
 * meanwhile.
 */
public final class R2 {


    /**
     * Each constant is named Group_attribute. The same attribute name under different groups
     * always has a different value. For example, srlAccentColor is 9605 under BallPulseFooter,
     * 9670 under BezierRadarHeader and 9812 under ClassicsFooter. A constant from one group cannot
     * stand in for the same-named attribute of another.
     */
    public static final class styleable {

        /**
         * From here to windowNoTitle, the AppCompatTheme values run without a gap from 9476 to
         * 9586, one per line in name order. The only exceptions are the two android_ entries
         * below, which sit outside that run.
         */
        public static final int AppCompatTheme_actionDropDownStyle = 9476;
        public static final int AppCompatTheme_actionMenuTextAppearance = 9477;
        public static final int AppCompatTheme_actionMenuTextColor = 9478;
        public static final int AppCompatTheme_actionModeBackground = 9479;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9480;
        public static final int AppCompatTheme_actionModeCloseDrawable = 9481;
        public static final int AppCompatTheme_actionModeCopyDrawable = 9482;
        public static final int AppCompatTheme_actionModeCutDrawable = 9483;
        public static final int AppCompatTheme_actionModeFindDrawable = 9484;
        public static final int AppCompatTheme_actionModePasteDrawable = 9485;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 9486;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9487;
        public static final int AppCompatTheme_actionModeShareDrawable = 9488;
        public static final int AppCompatTheme_actionModeSplitBackground = 9489;
        public static final int AppCompatTheme_actionModeStyle = 9490;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9491;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9492;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9493;
        public static final int AppCompatTheme_activityChooserViewStyle = 9494;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9495;
        public static final int AppCompatTheme_alertDialogCenterButtons = 9496;
        public static final int AppCompatTheme_alertDialogStyle = 9497;
        public static final int AppCompatTheme_alertDialogTheme = 9498;
        /**
         * The two android_ entries hold 9463 and 9462, below the rest of this group, which starts
         * at 9476. windowAnimationStyle sorts first by name but is one higher than
         * windowIsFloating. Name order and value order disagree here, so neither can be inferred
         * from the other.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 9463;
        public static final int AppCompatTheme_android_windowIsFloating = 9462;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9499;
        public static final int AppCompatTheme_borderlessButtonStyle = 9500;
        public static final int AppCompatTheme_buttonBarButtonStyle = 9501;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9502;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9503;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9504;
        public static final int AppCompatTheme_buttonBarStyle = 9505;
        public static final int AppCompatTheme_buttonStyle = 9506;
        public static final int AppCompatTheme_buttonStyleSmall = 9507;
        public static final int AppCompatTheme_checkboxStyle = 9508;
        public static final int AppCompatTheme_checkedTextViewStyle = 9509;
        public static final int AppCompatTheme_colorAccent = 9510;
        public static final int AppCompatTheme_colorBackgroundFloating = 9511;
        public static final int AppCompatTheme_colorButtonNormal = 9512;
        public static final int AppCompatTheme_colorControlActivated = 9513;
        public static final int AppCompatTheme_colorControlHighlight = 9514;
        public static final int AppCompatTheme_colorControlNormal = 9515;
        public static final int AppCompatTheme_colorError = 9516;
        public static final int AppCompatTheme_colorPrimary = 9517;
        public static final int AppCompatTheme_colorPrimaryDark = 9518;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9519;
        public static final int AppCompatTheme_controlBackground = 9520;
        public static final int AppCompatTheme_dialogCornerRadius = 9521;
        public static final int AppCompatTheme_dialogPreferredPadding = 9522;
        public static final int AppCompatTheme_dialogTheme = 9523;
        public static final int AppCompatTheme_dividerHorizontal = 9524;
        public static final int AppCompatTheme_dividerVertical = 9525;
        public static final int AppCompatTheme_dropDownListViewStyle = 9526;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9527;
        public static final int AppCompatTheme_editTextBackground = 9528;
        public static final int AppCompatTheme_editTextColor = 9529;
        public static final int AppCompatTheme_editTextStyle = 9530;
        public static final int AppCompatTheme_homeAsUpIndicator = 9531;
        public static final int AppCompatTheme_imageButtonStyle = 9532;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9533;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9534;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9535;
        public static final int AppCompatTheme_listDividerAlertDialog = 9536;
        public static final int AppCompatTheme_listMenuViewStyle = 9537;
        public static final int AppCompatTheme_listPopupWindowStyle = 9538;
        public static final int AppCompatTheme_listPreferredItemHeight = 9539;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 9540;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 9541;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9542;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9543;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 9544;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 9545;
        public static final int AppCompatTheme_panelBackground = 9546;
        public static final int AppCompatTheme_panelMenuListTheme = 9547;
        public static final int AppCompatTheme_panelMenuListWidth = 9548;
        public static final int AppCompatTheme_popupMenuStyle = 9549;
        public static final int AppCompatTheme_popupWindowStyle = 9550;
        public static final int AppCompatTheme_radioButtonStyle = 9551;
        public static final int AppCompatTheme_ratingBarStyle = 9552;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 9553;
        public static final int AppCompatTheme_ratingBarStyleSmall = 9554;
        public static final int AppCompatTheme_searchViewStyle = 9555;
        public static final int AppCompatTheme_seekBarStyle = 9556;
        public static final int AppCompatTheme_selectableItemBackground = 9557;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9558;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 9559;
        public static final int AppCompatTheme_spinnerStyle = 9560;
        public static final int AppCompatTheme_switchStyle = 9561;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9562;
        public static final int AppCompatTheme_textAppearanceListItem = 9563;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 9564;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 9565;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9566;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9567;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9568;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9569;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 9570;
        public static final int AppCompatTheme_textColorSearchUrl = 9571;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9572;
        public static final int AppCompatTheme_toolbarStyle = 9573;
        public static final int AppCompatTheme_tooltipForegroundColor = 9574;
        public static final int AppCompatTheme_tooltipFrameBackground = 9575;
        public static final int AppCompatTheme_viewInflaterClass = 9576;
        public static final int AppCompatTheme_windowActionBar = 9577;
        public static final int AppCompatTheme_windowActionBarOverlay = 9578;
        public static final int AppCompatTheme_windowActionModeOverlay = 9579;
        public static final int AppCompatTheme_windowFixedHeightMajor = 9580;
        public static final int AppCompatTheme_windowFixedHeightMinor = 9581;
        public static final int AppCompatTheme_windowFixedWidthMajor = 9582;
        public static final int AppCompatTheme_windowFixedWidthMinor = 9583;
        public static final int AppCompatTheme_windowMinWidthMajor = 9584;
        public static final int AppCompatTheme_windowMinWidthMinor = 9585;
        public static final int AppCompatTheme_windowNoTitle = 9586;
        /**
         * From this line the values continue one by one from 9587 through 9721 with no gaps or
         * repeats. No two constants in this class share a value. Any new constant must take a
         * number not already used in the range 9462 to 9812, or two names would become
         * indistinguishable.
         */
        public static final int ArcGradualView_color_gradual_end = 9587;
        public static final int ArcGradualView_color_gradual_start = 9588;
        public static final int ArcGradualView_color_other_arc = 9589;
        public static final int ArcGradualView_gradual_or = 9590;
        public static final int ArcGradualView_height_arc = 9591;
        public static final int ArcView_arcHeight = 9592;
        public static final int ArcView_bgColor = 9593;
        public static final int ArcView_lgColor = 9594;
        public static final int AutoFitTextView_aftv_enable = 9595;
        public static final int AutoFitTextView_aftv_minTextSize = 9596;
        public static final int AutoFitTextView_aftv_precision = 9597;
        /**
         * Badge_backgroundColor is distinct from the backgroundTint constants further down.
         * Attributes with similar meanings under different names are separate entries with
         * separate values.
         */
        public static final int Badge_backgroundColor = 9598;
        public static final int Badge_badgeGravity = 9599;
        public static final int Badge_badgeTextColor = 9600;
        public static final int Badge_horizontalOffset = 9601;
        public static final int Badge_maxCharacterCount = 9602;
        public static final int Badge_number = 9603;
        public static final int Badge_verticalOffset = 9604;
        /**
         * This is the first of three srlAccentColor constants, with srlPrimaryColor repeated the
         * same way under BezierRadarHeader. Searching by attribute name alone finds several
         * matches, and only the group prefix picks the intended one.
         */
        public static final int BallPulseFooter_srlAccentColor = 9605;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9606;
        public static final int BallPulseFooter_srlPrimaryColor = 9607;
        public static final int Banner_banner_default_image = 9608;
        public static final int Banner_banner_layout = 9609;
        public static final int Banner_delay_time = 9610;
        public static final int Banner_image_scale_type = 9611;
        public static final int Banner_indicator_drawable_selected = 9612;
        public static final int Banner_indicator_drawable_unselected = 9613;
        public static final int Banner_indicator_height = 9614;
        public static final int Banner_indicator_margin = 9615;
        public static final int Banner_indicator_width = 9616;
        public static final int Banner_is_auto_play = 9617;
        public static final int Banner_scroll_time = 9618;
        public static final int Banner_title_background = 9619;
        public static final int Banner_title_height = 9620;
        public static final int Banner_title_textcolor = 9621;
        public static final int Banner_title_textsize = 9622;
        public static final int BannerLayout_bl_autoPlaying = 9623;
        public static final int BannerLayout_bl_centerScale = 9624;
        public static final int BannerLayout_bl_indicatorGravity = 9625;
        public static final int BannerLayout_bl_indicatorMarginBottom = 9626;
        public static final int BannerLayout_bl_indicatorMarginLeft = 9627;
        public static final int BannerLayout_bl_indicatorMarginRight = 9628;
        public static final int BannerLayout_bl_indicatorSelectedColor = 9629;
        public static final int BannerLayout_bl_indicatorSelectedSrc = 9630;
        public static final int BannerLayout_bl_indicatorSize = 9631;
        public static final int BannerLayout_bl_indicatorSpace = 9632;
        public static final int BannerLayout_bl_indicatorUnselectedColor = 9633;
        public static final int BannerLayout_bl_indicatorUnselectedSrc = 9634;
        public static final int BannerLayout_bl_interval = 9635;
        public static final int BannerLayout_bl_itemSpace = 9636;
        public static final int BannerLayout_bl_moveSpeed = 9637;
        public static final int BannerLayout_bl_orientation = 9638;
        public static final int BannerLayout_bl_showIndicator = 9639;
        public static final int BaseBanner_bb_barColor = 9640;
        public static final int BaseBanner_bb_barPaddingBottom = 9641;
        public static final int BaseBanner_bb_barPaddingLeft = 9642;
        public static final int BaseBanner_bb_barPaddingRight = 9643;
        public static final int BaseBanner_bb_barPaddingTop = 9644;
        public static final int BaseBanner_bb_delay = 9645;
        public static final int BaseBanner_bb_indicatorGravity = 9646;
        public static final int BaseBanner_bb_isAutoScrollEnable = 9647;
        public static final int BaseBanner_bb_isBarShowWhenLast = 9648;
        public static final int BaseBanner_bb_isIndicatorShow = 9649;
        public static final int BaseBanner_bb_isLoopEnable = 9650;
        public static final int BaseBanner_bb_isTitleShow = 9651;
        public static final int BaseBanner_bb_period = 9652;
        public static final int BaseBanner_bb_scale = 9653;
        public static final int BaseBanner_bb_textColor = 9654;
        public static final int BaseBanner_bb_textSize = 9655;
        public static final int BaseIndicatorBanner_bb_indicatorCornerRadius = 9656;
        public static final int BaseIndicatorBanner_bb_indicatorGap = 9657;
        public static final int BaseIndicatorBanner_bb_indicatorHeight = 9658;
        public static final int BaseIndicatorBanner_bb_indicatorSelectColor = 9659;
        public static final int BaseIndicatorBanner_bb_indicatorSelectRes = 9660;
        public static final int BaseIndicatorBanner_bb_indicatorStyle = 9661;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectColor = 9662;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectRes = 9663;
        public static final int BaseIndicatorBanner_bb_indicatorWidth = 9664;
        public static final int BezierBannerView_bbv_selectedColor = 9665;
        public static final int BezierBannerView_bbv_selectedRadius = 9666;
        public static final int BezierBannerView_bbv_spacing = 9667;
        public static final int BezierBannerView_bbv_unSelectedColor = 9668;
        public static final int BezierBannerView_bbv_unSelectedRadius = 9669;
        public static final int BezierRadarHeader_srlAccentColor = 9670;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9671;
        public static final int BezierRadarHeader_srlPrimaryColor = 9672;
        /**
         * backgroundTint and elevation appear under BottomAppBar here, then under
         * BottomNavigationView and BottomSheetBehavior_Layout. Each pair has its own value:
         * backgroundTint is 9673, 9684 and 9697. A reader must pick the constant of the group it
         * actually belongs to.
         */
        public static final int BottomAppBar_backgroundTint = 9673;
        public static final int BottomAppBar_elevation = 9674;
        public static final int BottomAppBar_fabAlignmentMode = 9675;
        public static final int BottomAppBar_fabAnimationMode = 9676;
        public static final int BottomAppBar_fabCradleMargin = 9677;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9678;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9679;
        public static final int BottomAppBar_hideOnScroll = 9680;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9681;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9682;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 9683;
        /**
         * The BottomNavigationView group runs 9684 to 9695 and repeats backgroundTint and
         * elevation from BottomAppBar under new numbers. Its menu constant, 9695, is the last
         * value before BottomSheetBehavior_Layout starts at 9696.
         */
        public static final int BottomNavigationView_backgroundTint = 9684;
        public static final int BottomNavigationView_elevation = 9685;
        public static final int BottomNavigationView_itemBackground = 9686;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9687;
        public static final int BottomNavigationView_itemIconSize = 9688;
        public static final int BottomNavigationView_itemIconTint = 9689;
        public static final int BottomNavigationView_itemRippleColor = 9690;
        public static final int BottomNavigationView_itemTextAppearanceActive = 9691;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 9692;
        public static final int BottomNavigationView_itemTextColor = 9693;
        public static final int BottomNavigationView_labelVisibilityMode = 9694;
        public static final int BottomNavigationView_menu = 9695;
        /**
         * The group name itself contains an underscore, and so do attribute names such as
         * behavior_draggable. Splitting a constant's name on underscores therefore does not
         * reliably separate group from attribute. Here the group is BottomSheetBehavior_Layout and
         * the attribute is behavior_draggable.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 9696;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9697;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 9698;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9699;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9700;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9701;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9702;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9703;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9704;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9705;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9706;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9707;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9708;
        public static final int ButtonBarLayout_allowStacking = 9709;
        public static final int ButtonView_textDrawable = 9710;
        public static final int ButtonView_textLeftBottomRadius = 9711;
        public static final int ButtonView_textLeftTopRadius = 9712;
        public static final int ButtonView_textNormalTextColor = 9713;
        public static final int ButtonView_textRadius = 9714;
        public static final int ButtonView_textRightBottomRadius = 9715;
        public static final int ButtonView_textRightTopRadius = 9716;
        public static final int ButtonView_textSelectedSolidColor = 9717;
        public static final int ButtonView_textSelectedTextColor = 9718;
        public static final int ButtonView_textSolidColor = 9719;
        public static final int ButtonView_textStrokeColor = 9720;
        public static final int ButtonView_textStrokeWidth = 9721;
        /**
         * minHeight is 9723 and minWidth is 9722, the reverse of their listed order. Code that
         * assumes minWidth follows minHeight, or that the first CardView line holds the lowest
         * value, would read the wrong attribute.
         */
        public static final int CardView_android_minHeight = 9723;
        public static final int CardView_android_minWidth = 9722;
        public static final int CardView_cardBackgroundColor = 9724;
        public static final int CardView_cardCornerRadius = 9725;
        public static final int CardView_cardElevation = 9726;
        public static final int CardView_cardMaxElevation = 9727;
        public static final int CardView_cardPreventCornerOverlap = 9728;
        public static final int CardView_cardUseCompatPadding = 9729;
        public static final int CardView_contentPadding = 9730;
        public static final int CardView_contentPaddingBottom = 9731;
        public static final int CardView_contentPaddingLeft = 9732;
        public static final int CardView_contentPaddingRight = 9733;
        public static final int CardView_contentPaddingTop = 9734;
        /**
         * ChipGroup is listed before Chip, yet its values (9776 to 9782) come after all of Chip's
         * (9735 to 9775). Banner comes before BannerLayout and also has the lower values. Line
         * order is not a reliable guide to numeric order, so never work out a value from a
         * neighbour's position.
         */
        public static final int ChipGroup_checkedChip = 9776;
        public static final int ChipGroup_chipSpacing = 9777;
        public static final int ChipGroup_chipSpacingHorizontal = 9778;
        public static final int ChipGroup_chipSpacingVertical = 9779;
        public static final int ChipGroup_selectionRequired = 9780;
        public static final int ChipGroup_singleLine = 9781;
        public static final int ChipGroup_singleSelection = 9782;
        /**
         * The six Chip_android_ constants take 9735 to 9740 in an order unrelated to their names.
         * textAppearance is 9735, textColor 9736, ellipsize 9737, maxWidth 9738, text 9739 and
         * checkable 9740. Moving these lines changes nothing, but renumbering them to match the
         * sort would alter what every caller reads.
         */
        public static final int Chip_android_checkable = 9740;
        public static final int Chip_android_ellipsize = 9737;
        public static final int Chip_android_maxWidth = 9738;
        public static final int Chip_android_text = 9739;
        public static final int Chip_android_textAppearance = 9735;
        public static final int Chip_android_textColor = 9736;
        public static final int Chip_checkedIcon = 9741;
        public static final int Chip_checkedIconEnabled = 9742;
        public static final int Chip_checkedIconTint = 9743;
        public static final int Chip_checkedIconVisible = 9744;
        public static final int Chip_chipBackgroundColor = 9745;
        public static final int Chip_chipCornerRadius = 9746;
        public static final int Chip_chipEndPadding = 9747;
        public static final int Chip_chipIcon = 9748;
        public static final int Chip_chipIconEnabled = 9749;
        public static final int Chip_chipIconSize = 9750;
        public static final int Chip_chipIconTint = 9751;
        public static final int Chip_chipIconVisible = 9752;
        public static final int Chip_chipMinHeight = 9753;
        public static final int Chip_chipMinTouchTargetSize = 9754;
        public static final int Chip_chipStartPadding = 9755;
        public static final int Chip_chipStrokeColor = 9756;
        public static final int Chip_chipStrokeWidth = 9757;
        public static final int Chip_chipSurfaceColor = 9758;
        public static final int Chip_closeIcon = 9759;
        public static final int Chip_closeIconEnabled = 9760;
        public static final int Chip_closeIconEndPadding = 9761;
        public static final int Chip_closeIconSize = 9762;
        public static final int Chip_closeIconStartPadding = 9763;
        public static final int Chip_closeIconTint = 9764;
        public static final int Chip_closeIconVisible = 9765;
        public static final int Chip_ensureMinTouchTargetSize = 9766;
        public static final int Chip_hideMotionSpec = 9767;
        public static final int Chip_iconEndPadding = 9768;
        public static final int Chip_iconStartPadding = 9769;
        public static final int Chip_rippleColor = 9770;
        public static final int Chip_shapeAppearance = 9771;
        public static final int Chip_shapeAppearanceOverlay = 9772;
        public static final int Chip_showMotionSpec = 9773;
        public static final int Chip_textEndPadding = 9774;
        public static final int Chip_textStartPadding = 9775;
        public static final int CircleProgressView_cpv_animate_type = 9783;
        public static final int CircleProgressView_cpv_circle_broken = 9784;
        public static final int CircleProgressView_cpv_end_color = 9785;
        public static final int CircleProgressView_cpv_end_progress = 9786;
        public static final int CircleProgressView_cpv_isFilled = 9787;
        public static final int CircleProgressView_cpv_isGraduated = 9788;
        public static final int CircleProgressView_cpv_isTracked = 9789;
        public static final int CircleProgressView_cpv_progress_duration = 9790;
        public static final int CircleProgressView_cpv_progress_textColor = 9791;
        public static final int CircleProgressView_cpv_progress_textSize = 9792;
        public static final int CircleProgressView_cpv_progress_textVisibility = 9793;
        public static final int CircleProgressView_cpv_progress_width = 9794;
        public static final int CircleProgressView_cpv_scaleZone_corner_radius = 9795;
        public static final int CircleProgressView_cpv_scaleZone_length = 9796;
        public static final int CircleProgressView_cpv_scaleZone_padding = 9797;
        public static final int CircleProgressView_cpv_scaleZone_width = 9798;
        public static final int CircleProgressView_cpv_start_color = 9799;
        public static final int CircleProgressView_cpv_start_progress = 9800;
        public static final int CircleProgressView_cpv_track_color = 9801;
        public static final int CircleProgressView_cpv_track_width = 9802;
        /**
         * CircleProgressbar is a separate group from CircleProgressView, despite the similar name.
         * Its single constant, 9803, follows directly after CircleProgressView's last value, 9802.
         * The two groups share no values.
         */
        public static final int CircleProgressbar_in_circle_color = 9803;
        public static final int CityPickerView_citypicker_text_cancel_color = 9804;
        public static final int CityPickerView_citypicker_text_confirm_color = 9805;
        public static final int CityPickerView_citypicker_title_action_size = 9806;
        public static final int CityPickerView_citypicker_title_background = 9807;
        public static final int CityPickerView_citypicker_title_text_size = 9808;
        public static final int CityPickerView_citypicker_wheel_color = 9809;
        public static final int CityPickerView_citypicker_wheel_text_color = 9810;
        public static final int CityPickerView_citypicker_wheel_text_size = 9811;
        /**
         * At 9812, this is the highest value in the class and the third constant for
         * srlAccentColor. It is not interchangeable with 9605 or 9670.
         */
        public static final int ClassicsFooter_srlAccentColor = 9812;
    }
}
