package com.zalderix.police;

// Styleable resource-ID constants, from HorizontalProgressView through MaterialProgressBar.
public final class R2 {

  /**
   * Every field is a static final int with a literal value, so each is a compile-time constant.
   * Callers may use them in annotation arguments and switch case labels, where a non-constant
   * initializer would not compile. The compiler copies the value into each caller, so a changed
   * number only takes effect after every class that reads it is rebuilt.
   */
  public static final class styleable {

    /**
     * The blocks follow one another with no gaps or overlaps. This block holds 10459–10464 and
     * IconImageView starts at the next value, 10465. Inserting a constant in the middle means
     * shifting every later value by one.
     */
    public static final int HorizontalProgressView_hpv_start_color = 10459;
    public static final int HorizontalProgressView_hpv_start_progress = 10460;
    public static final int HorizontalProgressView_hpv_text_movedEnable = 10461;
    public static final int HorizontalProgressView_hpv_text_padding_bottom = 10462;
    public static final int HorizontalProgressView_hpv_track_color = 10463;
    public static final int HorizontalProgressView_hpv_track_width = 10464;

    /**
     * IconImageView holds three values, 10465–10467, so ImageFilterView begins at 10468.
     */
    public static final int IconImageView_iiv_icon_res = 10465;
    public static final int IconImageView_iiv_icon_scale = 10466;
    public static final int IconImageView_iiv_is_show = 10467;

    /**
     * Nine entries, 10468–10476, in name order.
     */
    public static final int ImageFilterView_altSrc = 10468;
    public static final int ImageFilterView_brightness = 10469;
    public static final int ImageFilterView_contrast = 10470;
    public static final int ImageFilterView_crossfade = 10471;
    public static final int ImageFilterView_overlay = 10472;
    public static final int ImageFilterView_round = 10473;
    public static final int ImageFilterView_roundPercent = 10474;
    public static final int ImageFilterView_saturation = 10475;
    public static final int ImageFilterView_warmth = 10476;

    /**
     * Four entries, 10477–10480, followed by Insets at 10481–10483.
     */
    public static final int IndicatorView_gravity = 10477;
    public static final int IndicatorView_indicatorColor = 10478;
    public static final int IndicatorView_indicatorColorSelected = 10479;
    public static final int IndicatorView_indicatorWidth = 10480;

    public static final int Insets_paddingBottomSystemWindowInsets = 10481;
    public static final int Insets_paddingLeftSystemWindowInsets = 10482;
    public static final int Insets_paddingRightSystemWindowInsets = 10483;

    /**
     * Numbering here is not alphabetical. The android_ entries run alpha 10484, transformPivotX/Y
     * 10485–10486, translationX/Y 10487–10488, scaleX/Y 10489–10490, rotation 10491–10493,
     * translationZ 10494, elevation 10495. The remaining six entries take 10496–10501 in name
     * order. Sorting the lines does not renumber them; keep each name paired with its own value.
     */
    public static final int KeyAttribute_android_alpha = 10484;
    public static final int KeyAttribute_android_elevation = 10495;
    public static final int KeyAttribute_android_rotation = 10491;
    public static final int KeyAttribute_android_rotationX = 10492;
    public static final int KeyAttribute_android_rotationY = 10493;
    public static final int KeyAttribute_android_scaleX = 10489;
    public static final int KeyAttribute_android_scaleY = 10490;
    public static final int KeyAttribute_android_transformPivotX = 10485;
    public static final int KeyAttribute_android_transformPivotY = 10486;
    public static final int KeyAttribute_android_translationX = 10487;
    public static final int KeyAttribute_android_translationY = 10488;
    public static final int KeyAttribute_android_translationZ = 10494;
    public static final int KeyAttribute_curveFit = 10496;
    public static final int KeyAttribute_framePosition = 10497;
    public static final int KeyAttribute_motionProgress = 10498;
    public static final int KeyAttribute_motionTarget = 10499;
    public static final int KeyAttribute_transitionEasing = 10500;
    public static final int KeyAttribute_transitionPathRotate = 10501;

    /**
     * The same non-alphabetical android_ order as KeyAttribute, minus the two transformPivot
     * entries. It runs alpha 10502, translationX/Y 10503–10504, scaleX/Y 10505–10506, rotation
     * 10507–10509, translationZ 10510, elevation 10511. The twenty entries end at 10521.
     */
    public static final int KeyCycle_android_alpha = 10502;
    public static final int KeyCycle_android_elevation = 10511;
    public static final int KeyCycle_android_rotation = 10507;
    public static final int KeyCycle_android_rotationX = 10508;
    public static final int KeyCycle_android_rotationY = 10509;
    public static final int KeyCycle_android_scaleX = 10505;
    public static final int KeyCycle_android_scaleY = 10506;
    public static final int KeyCycle_android_translationX = 10503;
    public static final int KeyCycle_android_translationY = 10504;
    public static final int KeyCycle_android_translationZ = 10510;
    public static final int KeyCycle_curveFit = 10512;
    public static final int KeyCycle_framePosition = 10513;
    public static final int KeyCycle_motionProgress = 10514;
    public static final int KeyCycle_motionTarget = 10515;
    public static final int KeyCycle_transitionEasing = 10516;
    public static final int KeyCycle_transitionPathRotate = 10517;
    public static final int KeyCycle_waveOffset = 10518;
    public static final int KeyCycle_wavePeriod = 10519;
    public static final int KeyCycle_waveShape = 10520;
    public static final int KeyCycle_waveVariesBy = 10521;

    /**
     * Twelve entries, 10522–10533, all in name order with no android_ members.
     */
    public static final int KeyPosition_curveFit = 10522;
    public static final int KeyPosition_drawPath = 10523;
    public static final int KeyPosition_framePosition = 10524;
    public static final int KeyPosition_keyPositionType = 10525;
    public static final int KeyPosition_motionTarget = 10526;
    public static final int KeyPosition_pathMotionArc = 10527;
    public static final int KeyPosition_percentHeight = 10528;
    public static final int KeyPosition_percentWidth = 10529;
    public static final int KeyPosition_percentX = 10530;
    public static final int KeyPosition_percentY = 10531;
    public static final int KeyPosition_sizePercent = 10532;
    public static final int KeyPosition_transitionEasing = 10533;

    /**
     * Follows the KeyCycle pattern: android_ entries 10534–10543 in the same order, then
     * 10544–10553. It has waveDecay but no waveVariesBy, so it has twenty entries like KeyCycle,
     * though not the same set.
     */
    public static final int KeyTimeCycle_android_alpha = 10534;
    public static final int KeyTimeCycle_android_elevation = 10543;
    public static final int KeyTimeCycle_android_rotation = 10539;
    public static final int KeyTimeCycle_android_rotationX = 10540;
    public static final int KeyTimeCycle_android_rotationY = 10541;
    public static final int KeyTimeCycle_android_scaleX = 10537;
    public static final int KeyTimeCycle_android_scaleY = 10538;
    public static final int KeyTimeCycle_android_translationX = 10535;
    public static final int KeyTimeCycle_android_translationY = 10536;
    public static final int KeyTimeCycle_android_translationZ = 10542;
    public static final int KeyTimeCycle_curveFit = 10544;
    public static final int KeyTimeCycle_framePosition = 10545;
    public static final int KeyTimeCycle_motionProgress = 10546;
    public static final int KeyTimeCycle_motionTarget = 10547;
    public static final int KeyTimeCycle_transitionEasing = 10548;
    public static final int KeyTimeCycle_transitionPathRotate = 10549;
    public static final int KeyTimeCycle_waveDecay = 10550;
    public static final int KeyTimeCycle_waveOffset = 10551;
    public static final int KeyTimeCycle_wavePeriod = 10552;
    public static final int KeyTimeCycle_waveShape = 10553;

    /**
     * Ten entries, 10554–10563.
     */
    public static final int KeyTrigger_framePosition = 10554;
    public static final int KeyTrigger_motionTarget = 10555;
    public static final int KeyTrigger_motion_postLayoutCollision = 10556;
    public static final int KeyTrigger_motion_triggerOnCollision = 10557;
    public static final int KeyTrigger_onCross = 10558;
    public static final int KeyTrigger_onNegativeCross = 10559;
    public static final int KeyTrigger_onPositiveCross = 10560;
    public static final int KeyTrigger_triggerId = 10561;
    public static final int KeyTrigger_triggerReceiver = 10562;
    public static final int KeyTrigger_triggerSlack = 10563;

    /**
     * Twelve entries, 10564–10575, ending just before Layout.
     */
    public static final int LabelView_label_backgroundColor = 10564;
    public static final int LabelView_label_distance = 10565;
    public static final int LabelView_label_height = 10566;
    public static final int LabelView_label_orientation = 10567;
    public static final int LabelView_label_strokeColor = 10568;
    public static final int LabelView_label_strokeWidth = 10569;
    public static final int LabelView_label_text = 10570;
    public static final int LabelView_label_textColor = 10571;
    public static final int LabelView_label_textFont = 10572;
    public static final int LabelView_label_textSize = 10573;
    public static final int LabelView_label_textStyle = 10574;
    public static final int LabelView_label_visual = 10575;

    /**
     * The 68 entries span 10576–10643. android_orientation comes first at 10576, then width 10577,
     * height 10578 and the margins Left 10579, Top 10580, Right 10581, Bottom 10582, Start 10583,
     * End 10584. The unprefixed attributes follow from 10585 in name order.
     */
    public static final int Layout_android_layout_height = 10578;
    public static final int Layout_android_layout_marginBottom = 10582;
    public static final int Layout_android_layout_marginEnd = 10584;
    public static final int Layout_android_layout_marginLeft = 10579;
    public static final int Layout_android_layout_marginRight = 10581;
    public static final int Layout_android_layout_marginStart = 10583;
    public static final int Layout_android_layout_marginTop = 10580;
    public static final int Layout_android_layout_width = 10577;
    public static final int Layout_android_orientation = 10576;
    public static final int Layout_barrierAllowsGoneWidgets = 10585;
    public static final int Layout_barrierDirection = 10586;
    public static final int Layout_barrierMargin = 10587;
    public static final int Layout_chainUseRtl = 10588;
    public static final int Layout_constraint_referenced_ids = 10589;
    public static final int Layout_constraint_referenced_tags = 10590;
    public static final int Layout_layout_constrainedHeight = 10591;
    public static final int Layout_layout_constrainedWidth = 10592;
    public static final int Layout_layout_constraintBaseline_creator = 10593;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 10594;
    public static final int Layout_layout_constraintBottom_creator = 10595;
    public static final int Layout_layout_constraintBottom_toBottomOf = 10596;
    public static final int Layout_layout_constraintBottom_toTopOf = 10597;
    public static final int Layout_layout_constraintCircle = 10598;
    public static final int Layout_layout_constraintCircleAngle = 10599;
    public static final int Layout_layout_constraintCircleRadius = 10600;
    public static final int Layout_layout_constraintDimensionRatio = 10601;
    public static final int Layout_layout_constraintEnd_toEndOf = 10602;
    public static final int Layout_layout_constraintEnd_toStartOf = 10603;
    public static final int Layout_layout_constraintGuide_begin = 10604;
    public static final int Layout_layout_constraintGuide_end = 10605;
    public static final int Layout_layout_constraintGuide_percent = 10606;
    public static final int Layout_layout_constraintHeight_default = 10607;
    public static final int Layout_layout_constraintHeight_max = 10608;
    public static final int Layout_layout_constraintHeight_min = 10609;
    public static final int Layout_layout_constraintHeight_percent = 10610;
    public static final int Layout_layout_constraintHorizontal_bias = 10611;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 10612;
    public static final int Layout_layout_constraintHorizontal_weight = 10613;
    public static final int Layout_layout_constraintLeft_creator = 10614;
    public static final int Layout_layout_constraintLeft_toLeftOf = 10615;
    public static final int Layout_layout_constraintLeft_toRightOf = 10616;
    public static final int Layout_layout_constraintRight_creator = 10617;
    public static final int Layout_layout_constraintRight_toLeftOf = 10618;
    public static final int Layout_layout_constraintRight_toRightOf = 10619;
    public static final int Layout_layout_constraintStart_toEndOf = 10620;
    public static final int Layout_layout_constraintStart_toStartOf = 10621;
    public static final int Layout_layout_constraintTop_creator = 10622;
    public static final int Layout_layout_constraintTop_toBottomOf = 10623;
    public static final int Layout_layout_constraintTop_toTopOf = 10624;
    public static final int Layout_layout_constraintVertical_bias = 10625;
    public static final int Layout_layout_constraintVertical_chainStyle = 10626;
    public static final int Layout_layout_constraintVertical_weight = 10627;
    public static final int Layout_layout_constraintWidth_default = 10628;
    public static final int Layout_layout_constraintWidth_max = 10629;
    public static final int Layout_layout_constraintWidth_min = 10630;
    public static final int Layout_layout_constraintWidth_percent = 10631;
    public static final int Layout_layout_editor_absoluteX = 10632;
    public static final int Layout_layout_editor_absoluteY = 10633;
    public static final int Layout_layout_goneMarginBottom = 10634;
    public static final int Layout_layout_goneMarginEnd = 10635;
    public static final int Layout_layout_goneMarginLeft = 10636;
    public static final int Layout_layout_goneMarginRight = 10637;
    public static final int Layout_layout_goneMarginStart = 10638;
    public static final int Layout_layout_goneMarginTop = 10639;
    public static final int Layout_maxHeight = 10640;
    public static final int Layout_maxWidth = 10641;
    public static final int Layout_minHeight = 10642;
    public static final int Layout_minWidth = 10643;

    /**
     * The nested LinearLayoutCompat_Layout_ entries sort first by name, but they hold the last
     * four values, 10653–10656, after the container's own 10644–10652. Within them, width 10654
     * comes before height 10655.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10653;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10655;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10656;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10654;
    /**
     * The container's android_ entries begin with gravity 10644 and orientation 10645. Only then
     * come baselineAligned 10646 and baselineAlignedChildIndex 10647.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 10646;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10647;
    public static final int LinearLayoutCompat_android_gravity = 10644;
    public static final int LinearLayoutCompat_android_orientation = 10645;
    public static final int LinearLayoutCompat_android_weightSum = 10648;
    public static final int LinearLayoutCompat_divider = 10649;
    public static final int LinearLayoutCompat_dividerPadding = 10650;
    public static final int LinearLayoutCompat_measureWithLargestChild = 10651;
    public static final int LinearLayoutCompat_showDividers = 10652;

    /**
     * Two entries, 10657–10658.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10657;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10658;

    /**
     * Nine entries, 10659–10667, then LoadingViewLayout at 10668–10669.
     */
    public static final int LoadingView_lv_arc_degree = 10659;
    public static final int LoadingView_lv_arc_single = 10660;
    public static final int LoadingView_lv_auto = 10661;
    public static final int LoadingView_lv_color = 10662;
    public static final int LoadingView_lv_has_icon = 10663;
    public static final int LoadingView_lv_icon = 10664;
    public static final int LoadingView_lv_icon_scale = 10665;
    public static final int LoadingView_lv_speed = 10666;
    public static final int LoadingView_lv_width = 10667;

    public static final int LoadingViewLayout_lvl_icon = 10668;
    public static final int LoadingViewLayout_lvl_message = 10669;

    /**
     * Twelve entries, 10670–10681.
     */
    public static final int LottieAnimationView_lottie_autoPlay = 10670;
    public static final int LottieAnimationView_lottie_colorFilter = 10671;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 10672;
    public static final int LottieAnimationView_lottie_fileName = 10673;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 10674;
    public static final int LottieAnimationView_lottie_loop = 10675;
    public static final int LottieAnimationView_lottie_progress = 10676;
    public static final int LottieAnimationView_lottie_rawRes = 10677;
    public static final int LottieAnimationView_lottie_repeatCount = 10678;
    public static final int LottieAnimationView_lottie_repeatMode = 10679;
    public static final int LottieAnimationView_lottie_scale = 10680;
    public static final int LottieAnimationView_lottie_url = 10681;

    /**
     * Single-entry blocks still take one slot each: 10682 and 10683.
     */
    public static final int MDPreference_md_useStockLayout = 10682;

    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10683;

    /**
     * MarqueeTextView takes 10684–10685 and MarqueeView 10686–10689. The shared prefix does not
     * group them.
     */
    public static final int MarqueeTextView_mtv_isAutoDisplay = 10684;
    public static final int MarqueeTextView_mtv_isAutoFit = 10685;

    public static final int MarqueeView_mq_animDuration = 10686;
    public static final int MarqueeView_mq_animIn = 10687;
    public static final int MarqueeView_mq_animOut = 10688;
    public static final int MarqueeView_mq_interval = 10689;

    /**
     * Four insets, 10690–10693, then the five theme entries at 10694–10698.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 10690;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 10691;
    public static final int MaterialAlertDialog_backgroundInsetStart = 10692;
    public static final int MaterialAlertDialog_backgroundInsetTop = 10693;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10694;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10695;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10696;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10697;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10698;

    public static final int MaterialAutoCompleteTextView_android_inputType = 10699;

    /**
     * android_background 10700 comes first, then insetLeft 10701, Right 10702, Top 10703, Bottom
     * 10704. android_checkable sorts between background and insetBottom by name but holds 10705.
     * The unprefixed entries run 10706–10720.
     */
    public static final int MaterialButton_android_background = 10700;
    public static final int MaterialButton_android_checkable = 10705;
    public static final int MaterialButton_android_insetBottom = 10704;
    public static final int MaterialButton_android_insetLeft = 10701;
    public static final int MaterialButton_android_insetRight = 10702;
    public static final int MaterialButton_android_insetTop = 10703;
    public static final int MaterialButton_backgroundTint = 10706;
    public static final int MaterialButton_backgroundTintMode = 10707;
    public static final int MaterialButton_cornerRadius = 10708;
    public static final int MaterialButton_elevation = 10709;
    public static final int MaterialButton_icon = 10710;
    public static final int MaterialButton_iconGravity = 10711;
    public static final int MaterialButton_iconPadding = 10712;
    public static final int MaterialButton_iconSize = 10713;
    public static final int MaterialButton_iconTint = 10714;
    public static final int MaterialButton_iconTintMode = 10715;
    public static final int MaterialButton_rippleColor = 10716;
    public static final int MaterialButton_shapeAppearance = 10717;
    public static final int MaterialButton_shapeAppearanceOverlay = 10718;
    public static final int MaterialButton_strokeColor = 10719;
    public static final int MaterialButton_strokeWidth = 10720;

    /**
     * Three entries, 10721–10723.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 10721;
    public static final int MaterialButtonToggleGroup_selectionRequired = 10722;
    public static final int MaterialButtonToggleGroup_singleSelection = 10723;

    /**
     * Nine entries, 10724–10732, with the one android_ member first.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 10724;
    public static final int MaterialCalendar_dayInvalidStyle = 10725;
    public static final int MaterialCalendar_daySelectedStyle = 10726;
    public static final int MaterialCalendar_dayStyle = 10727;
    public static final int MaterialCalendar_dayTodayStyle = 10728;
    public static final int MaterialCalendar_rangeFillColor = 10729;
    public static final int MaterialCalendar_yearSelectedStyle = 10730;
    public static final int MaterialCalendar_yearStyle = 10731;
    public static final int MaterialCalendar_yearTodayStyle = 10732;

    /**
     * The insets go Left 10733, Right 10734, Top 10735, Bottom 10736, not in name order. The six
     * item entries follow at 10737–10742.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 10736;
    public static final int MaterialCalendarItem_android_insetLeft = 10733;
    public static final int MaterialCalendarItem_android_insetRight = 10734;
    public static final int MaterialCalendarItem_android_insetTop = 10735;
    public static final int MaterialCalendarItem_itemFillColor = 10737;
    public static final int MaterialCalendarItem_itemShapeAppearance = 10738;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10739;
    public static final int MaterialCalendarItem_itemStrokeColor = 10740;
    public static final int MaterialCalendarItem_itemStrokeWidth = 10741;
    public static final int MaterialCalendarItem_itemTextColor = 10742;

    /**
     * Ten entries, 10743–10752. Its rippleColor, shapeAppearance and stroke entries are separate
     * constants from the MaterialButton ones with the same suffix, and their values differ.
     */
    public static final int MaterialCardView_android_checkable = 10743;
    public static final int MaterialCardView_cardForegroundColor = 10744;
    public static final int MaterialCardView_checkedIcon = 10745;
    public static final int MaterialCardView_checkedIconTint = 10746;
    public static final int MaterialCardView_rippleColor = 10747;
    public static final int MaterialCardView_shapeAppearance = 10748;
    public static final int MaterialCardView_shapeAppearanceOverlay = 10749;
    public static final int MaterialCardView_state_dragged = 10750;
    public static final int MaterialCardView_strokeColor = 10751;
    public static final int MaterialCardView_strokeWidth = 10752;

    public static final int MaterialCheckBox_buttonTint = 10753;
    public static final int MaterialCheckBox_useMaterialThemeColors = 10754;

    /**
     * Thirty-nine entries, 10755–10793, all in name order.
     */
    public static final int MaterialEditText_met_accentTypeface = 10755;
    public static final int MaterialEditText_met_allowEmpty = 10756;
    public static final int MaterialEditText_met_autoValidate = 10757;
    public static final int MaterialEditText_met_baseColor = 10758;
    public static final int MaterialEditText_met_bottomTextSize = 10759;
    public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 10760;
    public static final int MaterialEditText_met_clearButton = 10761;
    public static final int MaterialEditText_met_errorColor = 10762;
    public static final int MaterialEditText_met_errorEmpty = 10763;
    public static final int MaterialEditText_met_errorMessage = 10764;
    public static final int MaterialEditText_met_floatingLabel = 10765;
    public static final int MaterialEditText_met_floatingLabelAlwaysShown = 10766;
    public static final int MaterialEditText_met_floatingLabelAnimating = 10767;
    public static final int MaterialEditText_met_floatingLabelPadding = 10768;
    public static final int MaterialEditText_met_floatingLabelText = 10769;
    public static final int MaterialEditText_met_floatingLabelTextColor = 10770;
    public static final int MaterialEditText_met_floatingLabelTextSize = 10771;
    public static final int MaterialEditText_met_helperText = 10772;
    public static final int MaterialEditText_met_helperTextAlwaysShown = 10773;
    public static final int MaterialEditText_met_helperTextColor = 10774;
    public static final int MaterialEditText_met_hideUnderline = 10775;
    public static final int MaterialEditText_met_iconLeft = 10776;
    public static final int MaterialEditText_met_iconPadding = 10777;
    public static final int MaterialEditText_met_iconRight = 10778;
    public static final int MaterialEditText_met_isAsteriskStyle = 10779;
    public static final int MaterialEditText_met_maxCharacters = 10780;
    public static final int MaterialEditText_met_minBottomTextLines = 10781;
    public static final int MaterialEditText_met_minCharacters = 10782;
    public static final int MaterialEditText_met_passWordButton = 10783;
    public static final int MaterialEditText_met_primaryColor = 10784;
    public static final int MaterialEditText_met_regexp = 10785;
    public static final int MaterialEditText_met_singleLineEllipsis = 10786;
    public static final int MaterialEditText_met_textColor = 10787;
    public static final int MaterialEditText_met_textColorHint = 10788;
    public static final int MaterialEditText_met_typeface = 10789;
    public static final int MaterialEditText_met_underlineColor = 10790;
    public static final int MaterialEditText_met_underlineHeight = 10791;
    public static final int MaterialEditText_met_underlineHeightFocused = 10792;
    public static final int MaterialEditText_met_validateOnFocusLost = 10793;

    /**
     * Four entries, 10794–10797.
     */
    public static final int MaterialHeader_mhPrimaryColor = 10794;
    public static final int MaterialHeader_mhShadowColor = 10795;
    public static final int MaterialHeader_mhShadowRadius = 10796;
    public static final int MaterialHeader_mhShowBezierWave = 10797;

    /**
     * The last block spans 10798–10809, so 10809 is the highest value in the class.
     */
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 10798;
    public static final int MaterialProgressBar_mpb_indeterminateTint = 10799;
    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 10800;
    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 10801;
    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 10802;
    public static final int MaterialProgressBar_mpb_progressStyle = 10803;
    public static final int MaterialProgressBar_mpb_progressTint = 10804;
    public static final int MaterialProgressBar_mpb_progressTintMode = 10805;
    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 10806;
    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 10807;
    public static final int MaterialProgressBar_mpb_setBothDrawables = 10808;
    public static final int MaterialProgressBar_mpb_showProgressBackground = 10809;
  }
}
