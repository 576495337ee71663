package com.zalderix.police;

/**
 * Holds int constants that are each a compile-time constant expression, so they can be used in
 * switch case labels and annotation element values. The Java compiler copies such values into
 * every class that reads them, so changing a number here only takes effect after every class that
 * uses it is recompiled.
 */
public final class R2 {

  /**
   * Every value in this class is distinct, and that must stay true. Two names with one value
   * cannot both appear as case labels in one switch, and a lookup by value could not tell them
   * apart. Each name reads as a group prefix, then an underscore, then an attribute name. The
   * values only ever increase from one line to the next.
   */
  public static final class styleable {
    /**
     * The ClassicsFooter names take ten consecutive values, 9813 through 9822. The ClassicsHeader
     * names follow at once with fourteen, 9823 through 9836, so the two groups touch with no spare
     * numbers between them.
     */
    public static final int ClassicsFooter_srlClassicsSpinnerStyle=9813;
    public static final int ClassicsFooter_srlDrawableArrow=9814;
    public static final int ClassicsFooter_srlDrawableArrowSize=9815;
    public static final int ClassicsFooter_srlDrawableMarginRight=9816;
    public static final int ClassicsFooter_srlDrawableProgress=9817;
    public static final int ClassicsFooter_srlDrawableProgressSize=9818;
    public static final int ClassicsFooter_srlDrawableSize=9819;
    public static final int ClassicsFooter_srlFinishDuration=9820;
    public static final int ClassicsFooter_srlPrimaryColor=9821;
    public static final int ClassicsFooter_srlTextSizeTitle=9822;
    public static final int ClassicsHeader_srlAccentColor=9823;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle=9824;
    public static final int ClassicsHeader_srlDrawableArrow=9825;
    public static final int ClassicsHeader_srlDrawableArrowSize=9826;
    public static final int ClassicsHeader_srlDrawableMarginRight=9827;
    public static final int ClassicsHeader_srlDrawableProgress=9828;
    public static final int ClassicsHeader_srlDrawableProgressSize=9829;
    public static final int ClassicsHeader_srlDrawableSize=9830;
    public static final int ClassicsHeader_srlEnableLastTime=9831;
    public static final int ClassicsHeader_srlFinishDuration=9832;
    public static final int ClassicsHeader_srlPrimaryColor=9833;
    public static final int ClassicsHeader_srlTextSizeTime=9834;
    public static final int ClassicsHeader_srlTextSizeTitle=9835;
    public static final int ClassicsHeader_srlTextTimeMarginTop=9836;
    /**
     * The ClearEditText pair, 9837 and 9838, sits between the two Classics groups and the
     * CollapsingToolbarLayout names. A name added to any of these neighbouring groups has no free
     * value, so it would need a renumbering here.
     */
    public static final int ClearEditText_cet_clearIcon=9837;
    public static final int ClearEditText_cet_clearIconSize=9838;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity=9839;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance=9840;
    public static final int CollapsingToolbarLayout_contentScrim=9841;
    public static final int CollapsingToolbarLayout_expandedTitleGravity=9842;
    public static final int CollapsingToolbarLayout_expandedTitleMargin=9843;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom=9844;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd=9845;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart=9846;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop=9847;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance=9848;
    public static final int CollapsingToolbarLayout_maxLines=9849;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration=9850;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger=9851;
    public static final int CollapsingToolbarLayout_statusBarScrim=9852;
    public static final int CollapsingToolbarLayout_title=9853;
    public static final int CollapsingToolbarLayout_titleEnabled=9854;
    public static final int CollapsingToolbarLayout_toolbarId=9855;
    /**
     * The CollapsingToolbarLayout_Layout names carry on the numbering of CollapsingToolbarLayout
     * without a break, 9855 then 9856. Code should not assume a gap marks where one prefix ends
     * and the next begins.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode=9856;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier=9857;
    /**
     * Within this group the order is not alphabetical: android_color is 9858, android_alpha 9859
     * and alpha 9860. Sorting these lines by name would leave the values out of step with the line
     * order. Code should read each value by its name, not by its position.
     */
    public static final int ColorStateListItem_android_color=9858;
    public static final int ColorStateListItem_android_alpha=9859;
    public static final int ColorStateListItem_alpha=9860;
    /**
     * The CommonTextView names run from 9861 to 9939, which is 79 values for 79 lines with none
     * skipped. The group covers left, center and right text, icons, padding, divider lines and
     * click flags.
     */
    public static final int CommonTextView_cBackgroundColor=9861;
    public static final int CommonTextView_cBackgroundDrawableRes=9862;
    public static final int CommonTextView_cBothDividerLineMarginLeft=9863;
    public static final int CommonTextView_cBothDividerLineMarginRight=9864;
    public static final int CommonTextView_cBottomDividerLineMarginLR=9865;
    public static final int CommonTextView_cBottomDividerLineMarginLeft=9866;
    public static final int CommonTextView_cBottomDividerLineMarginRight=9867;
    public static final int CommonTextView_cCenterBottomTextColor=9868;
    public static final int CommonTextView_cCenterBottomTextSize=9869;
    public static final int CommonTextView_cCenterBottomTextString=9870;
    public static final int CommonTextView_cCenterIconDrawablePadding=9871;
    public static final int CommonTextView_cCenterIconResForDrawableBottom=9872;
    public static final int CommonTextView_cCenterIconResForDrawableLeft=9873;
    public static final int CommonTextView_cCenterIconResForDrawableRight=9874;
    public static final int CommonTextView_cCenterIconResForDrawableTop=9875;
    public static final int CommonTextView_cCenterSpaceHeight=9876;
    public static final int CommonTextView_cCenterTextColor=9877;
    public static final int CommonTextView_cCenterTextSize=9878;
    public static final int CommonTextView_cCenterTextString=9879;
    public static final int CommonTextView_cCenterTextViewGravity=9880;
    public static final int CommonTextView_cCenterTextViewLineSpacingExtra=9881;
    public static final int CommonTextView_cCenterTopTextColor=9882;
    public static final int CommonTextView_cCenterTopTextSize=9883;
    public static final int CommonTextView_cCenterTopTextString=9884;
    public static final int CommonTextView_cCenterViewIsClickable=9885;
    public static final int CommonTextView_cCenterViewMarginLeft=9886;
    public static final int CommonTextView_cCenterViewPaddingLeft=9887;
    public static final int CommonTextView_cCenterViewPaddingRight=9888;
    public static final int CommonTextView_cDividerLineColor=9889;
    public static final int CommonTextView_cDividerLineHeight=9890;
    public static final int CommonTextView_cIsCenterAlignLeft=9891;
    public static final int CommonTextView_cLeftBottomTextColor=9892;
    public static final int CommonTextView_cLeftBottomTextSize=9893;
    public static final int CommonTextView_cLeftBottomTextString=9894;
    public static final int CommonTextView_cLeftIconDrawablePadding=9895;
    public static final int CommonTextView_cLeftIconResForDrawableBottom=9896;
    public static final int CommonTextView_cLeftIconResForDrawableLeft=9897;
    public static final int CommonTextView_cLeftIconResForDrawableRight=9898;
    public static final int CommonTextView_cLeftIconResForDrawableTop=9899;
    public static final int CommonTextView_cLeftImageViewDrawableRes=9900;
    public static final int CommonTextView_cLeftImageViewMarginLeft=9901;
    public static final int CommonTextView_cLeftTextColor=9902;
    public static final int CommonTextView_cLeftTextSize=9903;
    public static final int CommonTextView_cLeftTextString=9904;
    public static final int CommonTextView_cLeftTextViewGravity=9905;
    public static final int CommonTextView_cLeftTextViewLineSpacingExtra=9906;
    public static final int CommonTextView_cLeftTopTextColor=9907;
    public static final int CommonTextView_cLeftTopTextSize=9908;
    public static final int CommonTextView_cLeftTopTextString=9909;
    public static final int CommonTextView_cLeftViewIsClickable=9910;
    public static final int CommonTextView_cLeftViewPaddingLeft=9911;
    public static final int CommonTextView_cLeftViewPaddingRight=9912;
    public static final int CommonTextView_cRightBottomTextColor=9913;
    public static final int CommonTextView_cRightBottomTextSize=9914;
    public static final int CommonTextView_cRightBottomTextString=9915;
    public static final int CommonTextView_cRightIconDrawablePadding=9916;
    public static final int CommonTextView_cRightIconResForDrawableBottom=9917;
    public static final int CommonTextView_cRightIconResForDrawableLeft=9918;
    public static final int CommonTextView_cRightIconResForDrawableRight=9919;
    public static final int CommonTextView_cRightIconResForDrawableTop=9920;
    public static final int CommonTextView_cRightTextColor=9921;
    public static final int CommonTextView_cRightTextSize=9922;
    public static final int CommonTextView_cRightTextString=9923;
    public static final int CommonTextView_cRightTextViewGravity=9924;
    public static final int CommonTextView_cRightTextViewLineSpacingExtra=9925;
    public static final int CommonTextView_cRightTopTextColor=9926;
    public static final int CommonTextView_cRightTopTextSize=9927;
    public static final int CommonTextView_cRightTopTextString=9928;
    public static final int CommonTextView_cRightViewIsClickable=9929;
    public static final int CommonTextView_cRightViewPaddingLeft=9930;
    public static final int CommonTextView_cRightViewPaddingRight=9931;
    public static final int CommonTextView_cSetLines=9932;
    public static final int CommonTextView_cSetMaxEms=9933;
    public static final int CommonTextView_cSetSingleLine=9934;
    public static final int CommonTextView_cShowDividerLineType=9935;
    public static final int CommonTextView_cTopDividerLineMarginLR=9936;
    public static final int CommonTextView_cTopDividerLineMarginLeft=9937;
    public static final int CommonTextView_cTopDividerLineMarginRight=9938;
    public static final int CommonTextView_cUseRipple=9939;
    /**
     * The CompoundButton names take 9940 through 9943. This is the last run before the numbering
     * jumps.
     */
    public static final int CompoundButton_android_button=9940;
    public static final int CompoundButton_buttonCompat=9941;
    public static final int CompoundButton_buttonTint=9942;
    public static final int CompoundButton_buttonTintMode=9943;
    /**
     * The numbering jumps here from 9943 to 10054, so 110 values between them belong to no name in
     * this class. Code must not expect every number in a range to have a name here, or count names
     * by subtracting one value from another across this point.
     */
    public static final int ConstraintLayout_Layout_android_orientation=10054;
    public static final int ConstraintLayout_Layout_android_padding=10055;
    public static final int ConstraintLayout_Layout_android_paddingLeft=10056;
    public static final int ConstraintLayout_Layout_android_paddingTop=10057;
    public static final int ConstraintLayout_Layout_android_paddingRight=10058;
    public static final int ConstraintLayout_Layout_android_paddingBottom=10059;
    public static final int ConstraintLayout_Layout_android_visibility=10060;
    public static final int ConstraintLayout_Layout_android_maxWidth=10061;
    public static final int ConstraintLayout_Layout_android_maxHeight=10062;
    public static final int ConstraintLayout_Layout_android_minWidth=10063;
    public static final int ConstraintLayout_Layout_android_minHeight=10064;
    public static final int ConstraintLayout_Layout_android_paddingStart=10065;
    public static final int ConstraintLayout_Layout_android_paddingEnd=10066;
    public static final int ConstraintLayout_Layout_android_elevation=10067;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=10068;
    public static final int ConstraintLayout_Layout_barrierDirection=10069;
    public static final int ConstraintLayout_Layout_barrierMargin=10070;
    public static final int ConstraintLayout_Layout_chainUseRtl=10071;
    public static final int ConstraintLayout_Layout_constraintSet=10072;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids=10073;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags=10074;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias=10075;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle=10076;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias=10077;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle=10078;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign=10079;
    public static final int ConstraintLayout_Layout_flow_horizontalBias=10080;
    public static final int ConstraintLayout_Layout_flow_horizontalGap=10081;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle=10082;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias=10083;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle=10084;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias=10085;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle=10086;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap=10087;
    public static final int ConstraintLayout_Layout_flow_verticalAlign=10088;
    public static final int ConstraintLayout_Layout_flow_verticalBias=10089;
    public static final int ConstraintLayout_Layout_flow_verticalGap=10090;
    public static final int ConstraintLayout_Layout_flow_verticalStyle=10091;
    public static final int ConstraintLayout_Layout_flow_wrapMode=10092;
    public static final int ConstraintLayout_Layout_layoutDescription=10093;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight=10094;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth=10095;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=10096;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=10097;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=10098;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=10099;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=10100;
    public static final int ConstraintLayout_Layout_layout_constraintCircle=10101;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=10102;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=10103;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=10104;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=10105;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=10106;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=10107;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end=10108;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=10109;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default=10110;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max=10111;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min=10112;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=10113;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=10114;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=10115;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=10116;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=10117;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=10118;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=10119;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator=10120;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=10121;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=10122;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=10123;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=10124;
    public static final int ConstraintLayout_Layout_layout_constraintTag=10125;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator=10126;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=10127;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=10128;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=10129;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=10130;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=10131;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default=10132;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max=10133;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min=10134;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=10135;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX=10136;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY=10137;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom=10138;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd=10139;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft=10140;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight=10141;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart=10142;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop=10143;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel=10144;
    /**
     * The two ConstraintLayout_placeholder names take 10145 and 10146. They follow
     * ConstraintLayout_Layout with no gap even though their prefix differs.
     */
    public static final int ConstraintLayout_placeholder_content=10145;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility=10146;
    /**
     * The ConstraintSet android_ names open with orientation, then id, then visibility. That is
     * not alphabetical, so their values cannot be worked out from their names. From
     * animate_relativeTo at 10176 onward the names are in alphabetical order.
     */
    public static final int ConstraintSet_android_orientation=10147;
    public static final int ConstraintSet_android_id=10148;
    public static final int ConstraintSet_android_visibility=10149;
    public static final int ConstraintSet_android_layout_width=10150;
    public static final int ConstraintSet_android_layout_height=10151;
    public static final int ConstraintSet_android_layout_marginLeft=10152;
    public static final int ConstraintSet_android_layout_marginTop=10153;
    public static final int ConstraintSet_android_layout_marginRight=10154;
    public static final int ConstraintSet_android_layout_marginBottom=10155;
    public static final int ConstraintSet_android_maxWidth=10156;
    public static final int ConstraintSet_android_maxHeight=10157;
    public static final int ConstraintSet_android_minWidth=10158;
    public static final int ConstraintSet_android_minHeight=10159;
    public static final int ConstraintSet_android_pivotX=10160;
    public static final int ConstraintSet_android_pivotY=10161;
    public static final int ConstraintSet_android_alpha=10162;
    public static final int ConstraintSet_android_transformPivotX=10163;
    public static final int ConstraintSet_android_transformPivotY=10164;
    public static final int ConstraintSet_android_translationX=10165;
    public static final int ConstraintSet_android_translationY=10166;
    public static final int ConstraintSet_android_scaleX=10167;
    public static final int ConstraintSet_android_scaleY=10168;
    public static final int ConstraintSet_android_rotation=10169;
    public static final int ConstraintSet_android_rotationX=10170;
    public static final int ConstraintSet_android_rotationY=10171;
    public static final int ConstraintSet_android_layout_marginStart=10172;
    public static final int ConstraintSet_android_layout_marginEnd=10173;
    public static final int ConstraintSet_android_translationZ=10174;
    public static final int ConstraintSet_android_elevation=10175;
    public static final int ConstraintSet_animate_relativeTo=10176;
    public static final int ConstraintSet_barrierAllowsGoneWidgets=10177;
    public static final int ConstraintSet_barrierDirection=10178;
    public static final int ConstraintSet_barrierMargin=10179;
    public static final int ConstraintSet_chainUseRtl=10180;
    /**
     * ConstraintSet repeats many attribute names already listed under ConstraintLayout_Layout,
     * such as constraint_referenced_ids. Here it has 10181, against 10073 for the
     * ConstraintLayout_Layout name. Each prefixed name has its own value, so a value read for one
     * group must not be used for the other.
     */
    public static final int ConstraintSet_constraint_referenced_ids=10181;
    public static final int ConstraintSet_constraint_referenced_tags=10182;
    public static final int ConstraintSet_deriveConstraintsFrom=10183;
    public static final int ConstraintSet_drawPath=10184;
    public static final int ConstraintSet_flow_firstHorizontalBias=10185;
    public static final int ConstraintSet_flow_firstHorizontalStyle=10186;
    public static final int ConstraintSet_flow_firstVerticalBias=10187;
    public static final int ConstraintSet_flow_firstVerticalStyle=10188;
    public static final int ConstraintSet_flow_horizontalAlign=10189;
    public static final int ConstraintSet_flow_horizontalBias=10190;
    public static final int ConstraintSet_flow_horizontalGap=10191;
    public static final int ConstraintSet_flow_horizontalStyle=10192;
    public static final int ConstraintSet_flow_lastHorizontalBias=10193;
    public static final int ConstraintSet_flow_lastHorizontalStyle=10194;
    public static final int ConstraintSet_flow_lastVerticalBias=10195;
    public static final int ConstraintSet_flow_lastVerticalStyle=10196;
    public static final int ConstraintSet_flow_maxElementsWrap=10197;
    public static final int ConstraintSet_flow_verticalAlign=10198;
    public static final int ConstraintSet_flow_verticalBias=10199;
    public static final int ConstraintSet_flow_verticalGap=10200;
    public static final int ConstraintSet_flow_verticalStyle=10201;
    public static final int ConstraintSet_flow_wrapMode=10202;
    public static final int ConstraintSet_layout_constrainedHeight=10203;
    public static final int ConstraintSet_layout_constrainedWidth=10204;
    public static final int ConstraintSet_layout_constraintBaseline_creator=10205;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf=10206;
    public static final int ConstraintSet_layout_constraintBottom_creator=10207;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf=10208;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf=10209;
    public static final int ConstraintSet_layout_constraintCircle=10210;
    public static final int ConstraintSet_layout_constraintCircleAngle=10211;
    public static final int ConstraintSet_layout_constraintCircleRadius=10212;
    public static final int ConstraintSet_layout_constraintDimensionRatio=10213;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf=10214;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf=10215;
    public static final int ConstraintSet_layout_constraintGuide_begin=10216;
    public static final int ConstraintSet_layout_constraintGuide_end=10217;
    public static final int ConstraintSet_layout_constraintGuide_percent=10218;
    public static final int ConstraintSet_layout_constraintHeight_default=10219;
    public static final int ConstraintSet_layout_constraintHeight_max=10220;
    public static final int ConstraintSet_layout_constraintHeight_min=10221;
    public static final int ConstraintSet_layout_constraintHeight_percent=10222;
    public static final int ConstraintSet_layout_constraintHorizontal_bias=10223;
    /**
     * This is the last name in the class, with the highest value, 10224. A name added after it
     * keeps the rising order only if it takes a value above 10224 that no other name uses.
     */
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle=10224;
  }
}
