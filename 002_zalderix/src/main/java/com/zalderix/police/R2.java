package com.zalderix.police;

/**
 * Holds only the nested styleable class. Every member is a public static final int set from a
 * literal, so nothing here runs code or keeps state.
 */
public final class R2 {

  public static final class styleable {
    /**
     * Each member is a compile-time constant, so Java copies its value into every class that reads
     * it when that class is compiled. Changing a number here leaves older compiled callers on the
     * old value until they are rebuilt too.
     */
    
        /**
         * ActionBar values run without a gap from 0x22a3 to 0x22bf, 29 constants in all. No
         * constant in this class holds anything between 0x22bf and 0x23e3.
         */
        public static final int ActionBar_background = 0x000022a3;
        /**
         * Java rejects two equal case labels in one switch. Any two constants here that are used
         * together that way must keep distinct values.
         */
        public static final int ActionBar_backgroundSplit = 0x000022a4;
        public static final int ActionBar_backgroundStacked = 0x000022a5;
        public static final int ActionBar_contentInsetEnd = 0x000022a6;
        public static final int ActionBar_contentInsetEndWithActions = 0x000022a7;
        public static final int ActionBar_contentInsetLeft = 0x000022a8;
        public static final int ActionBar_contentInsetRight = 0x000022a9;
        public static final int ActionBar_contentInsetStart = 0x000022aa;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x000022ab;
        public static final int ActionBar_customNavigationLayout = 0x000022ac;
        public static final int ActionBar_displayOptions = 0x000022ad;
        public static final int ActionBar_divider = 0x000022ae;
        /**
         * The same attribute name under different prefixes holds different values.
         * ActionBar_elevation is 0x22af and AppBarLayout_elevation is 0x24c7, so the prefix is
         * part of the identity and the two are not interchangeable.
         */
        public static final int ActionBar_elevation = 0x000022af;
        public static final int ActionBar_height = 0x000022b0;
        public static final int ActionBar_hideOnContentScroll = 0x000022b1;
        public static final int ActionBar_homeAsUpIndicator = 0x000022b2;
        public static final int ActionBar_homeLayout = 0x000022b3;
        public static final int ActionBar_icon = 0x000022b4;
        public static final int ActionBar_indeterminateProgressStyle = 0x000022b5;
        public static final int ActionBar_itemPadding = 0x000022b6;
        public static final int ActionBar_logo = 0x000022b7;
        public static final int ActionBar_navigationMode = 0x000022b8;
        public static final int ActionBar_popupTheme = 0x000022b9;
        public static final int ActionBar_progressBarPadding = 0x000022ba;
        public static final int ActionBar_progressBarStyle = 0x000022bb;
        public static final int ActionBar_subtitle = 0x000022bc;
        public static final int ActionBar_subtitleTextStyle = 0x000022bd;
        public static final int ActionBar_title = 0x000022be;
        public static final int ActionBar_titleTextStyle = 0x000022bf;
        /**
         * 0x2489 follows directly on 0x2488, the last value in the ActionBarSuper block. From here
         * the values rise without a gap up to 0x24f5.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x00002489;
        public static final int ActionMode_background = 0x0000248a;
        public static final int ActionMode_backgroundSplit = 0x0000248b;
        public static final int ActionMode_closeItemLayout = 0x0000248c;
        public static final int ActionMode_height = 0x0000248d;
        public static final int ActionMode_subtitleTextStyle = 0x0000248e;
        public static final int ActionMode_titleTextStyle = 0x0000248f;
        /**
         * The ActionView group runs without a gap from 0x2490 to 0x24a8, 25 constants. Each margin
         * and padding family lists the whole-side value first, then Bottom, Left, Right, Top.
         */
        public static final int ActionView_av_icon = 0x00002490;
        public static final int ActionView_av_iconColor = 0x00002491;
        public static final int ActionView_av_iconMargin = 0x00002492;
        public static final int ActionView_av_iconMarginBottom = 0x00002493;
        public static final int ActionView_av_iconMarginLeft = 0x00002494;
        public static final int ActionView_av_iconMarginRight = 0x00002495;
        public static final int ActionView_av_iconMarginTop = 0x00002496;
        public static final int ActionView_av_iconPadding = 0x00002497;
        public static final int ActionView_av_iconPaddingBottom = 0x00002498;
        public static final int ActionView_av_iconPaddingLeft = 0x00002499;
        public static final int ActionView_av_iconPaddingRight = 0x0000249a;
        public static final int ActionView_av_iconPaddingTop = 0x0000249b;
        public static final int ActionView_av_text = 0x0000249c;
        public static final int ActionView_av_textColor = 0x0000249d;
        public static final int ActionView_av_textMargin = 0x0000249e;
        public static final int ActionView_av_textMarginBottom = 0x0000249f;
        public static final int ActionView_av_textMarginLeft = 0x000024a0;
        public static final int ActionView_av_textMarginRight = 0x000024a1;
        public static final int ActionView_av_textMarginTop = 0x000024a2;
        public static final int ActionView_av_textPadding = 0x000024a3;
        public static final int ActionView_av_textPaddingBottom = 0x000024a4;
        public static final int ActionView_av_textPaddingLeft = 0x000024a5;
        public static final int ActionView_av_textPaddingRight = 0x000024a6;
        public static final int ActionView_av_textPaddingTop = 0x000024a7;
        public static final int ActionView_av_textSize = 0x000024a8;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x000024a9;
        public static final int ActivityChooserView_initialActivityCount = 0x000024aa;
        /**
         * Here name order and value order differ. android_name holds 0x24ab, one below action at
         * 0x24ac. Look each value up by its full name rather than by its position in the group.
         */
        public static final int ActivityNavigator_action = 0x000024ac;
        public static final int ActivityNavigator_android_name = 0x000024ab;
        public static final int ActivityNavigator_data = 0x000024ad;
        public static final int ActivityNavigator_dataPattern = 0x000024ae;
        public static final int ActivityNavigator_targetPackage = 0x000024af;
        public static final int AlertDialog_android_layout = 0x000024b0;
        public static final int AlertDialog_buttonIconDimen = 0x000024b1;
        public static final int AlertDialog_buttonPanelSideLayout = 0x000024b2;
        public static final int AlertDialog_listItemLayout = 0x000024b3;
        public static final int AlertDialog_listLayout = 0x000024b4;
        public static final int AlertDialog_multiChoiceItemLayout = 0x000024b5;
        public static final int AlertDialog_showTitle = 0x000024b6;
        public static final int AlertDialog_singleChoiceItemLayout = 0x000024b7;
        /**
         * Values in this group do not follow name order. dither is 0x24b8, visible 0x24b9,
         * variablePadding 0x24ba, constantSize 0x24bb, then the two fade durations 0x24bc and
         * 0x24bd.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x000024bb;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x000024b8;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x000024bc;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x000024bd;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x000024ba;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x000024b9;
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x000024bf;
        public static final int AnimatedStateListDrawableItem_android_id = 0x000024be;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x000024c0;
        /**
         * fromId is 0x24c2 and toId is 0x24c1, the reverse of their listing order.
         */
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x000024c2;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x000024c3;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x000024c1;
        /**
         * The States group is listed before AppBarLayout's own attributes, but its values, 0x24cc
         * to 0x24cf, come after theirs, 0x24c4 to 0x24cb.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x000024cc;
        public static final int AppBarLayoutStates_state_collapsible = 0x000024cd;
        public static final int AppBarLayoutStates_state_liftable = 0x000024ce;
        public static final int AppBarLayoutStates_state_lifted = 0x000024cf;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x000024d0;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x000024d1;
        public static final int AppBarLayout_android_background = 0x000024c4;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x000024c6;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x000024c5;
        public static final int AppBarLayout_elevation = 0x000024c7;
        public static final int AppBarLayout_expanded = 0x000024c8;
        public static final int AppBarLayout_liftOnScroll = 0x000024c9;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x000024ca;
        public static final int AppBarLayout_statusBarForeground = 0x000024cb;
        /**
         * AppCompatImageView, AppCompatSeekBar, AppCompatTextHelper and AppCompatTextView together
         * run without a gap from 0x24d2 to 0x24f5.
         */
        public static final int AppCompatImageView_android_src = 0x000024d2;
        public static final int AppCompatImageView_srcCompat = 0x000024d3;
        public static final int AppCompatImageView_tint = 0x000024d4;
        public static final int AppCompatImageView_tintMode = 0x000024d5;
        public static final int AppCompatSeekBar_android_thumb = 0x000024d6;
        public static final int AppCompatSeekBar_tickMark = 0x000024d7;
        public static final int AppCompatSeekBar_tickMarkTint = 0x000024d8;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x000024d9;
        /**
         * textAppearance holds the lowest value, 0x24da. The drawables then run Top, Bottom, Left,
         * Right, Start, End, from 0x24db to 0x24e0, in that order rather than by name.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x000024dc;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x000024e0;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x000024dd;
        public static final int AppCompatTextHelper_android_drawableRight = 0x000024de;
        public static final int AppCompatTextHelper_android_drawableStart = 0x000024df;
        public static final int AppCompatTextHelper_android_drawableTop = 0x000024db;
        public static final int AppCompatTextHelper_android_textAppearance = 0x000024da;
        public static final int AppCompatTextView_android_textAppearance = 0x000024e1;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x000024e2;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x000024e3;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x000024e4;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x000024e5;
        public static final int AppCompatTextView_autoSizeTextType = 0x000024e6;
        public static final int AppCompatTextView_drawableBottomCompat = 0x000024e7;
        public static final int AppCompatTextView_drawableEndCompat = 0x000024e8;
        public static final int AppCompatTextView_drawableLeftCompat = 0x000024e9;
        public static final int AppCompatTextView_drawableRightCompat = 0x000024ea;
        public static final int AppCompatTextView_drawableStartCompat = 0x000024eb;
        public static final int AppCompatTextView_drawableTint = 0x000024ec;
        public static final int AppCompatTextView_drawableTintMode = 0x000024ed;
        public static final int AppCompatTextView_drawableTopCompat = 0x000024ee;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x000024ef;
        public static final int AppCompatTextView_fontFamily = 0x000024f0;
        public static final int AppCompatTextView_fontVariationSettings = 0x000024f1;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x000024f2;
        public static final int AppCompatTextView_lineHeight = 0x000024f3;
        public static final int AppCompatTextView_textAllCaps = 0x000024f4;
        public static final int AppCompatTextView_textLocale = 0x000024f5;
        /**
         * AppCompatTheme starts at 0x24f8. No constant in this class holds 0x24f6 or 0x24f7, the
         * two values after AppCompatTextView_textLocale.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x000024f8;
        public static final int AppCompatTheme_actionBarItemBackground = 0x000024f9;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x000024fa;
        public static final int AppCompatTheme_actionBarSize = 0x000024fb;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x000024fc;
        public static final int AppCompatTheme_actionBarStyle = 0x000024fd;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x000024fe;
        public static final int AppCompatTheme_actionBarTabStyle = 0x000024ff;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00002500;
        public static final int AppCompatTheme_actionBarTheme = 0x00002501;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00002502;
        public static final int AppCompatTheme_actionButtonStyle = 0x00002503;
        public static final int ActionBarSuper_absuper_right2TextMarginRight = 0x000023e3;
        public static final int ActionBarSuper_absuper_right2TextMarginTop = 0x000023e4;
        public static final int ActionBarSuper_absuper_right2TextPadding = 0x000023e5;
        public static final int ActionBarSuper_absuper_right2TextPaddingBottom = 0x000023e6;
        public static final int ActionBarSuper_absuper_right2TextPaddingLeft = 0x000023e7;
        public static final int ActionBarSuper_absuper_right2TextPaddingRight = 0x000023e8;
        public static final int ActionBarSuper_absuper_right2TextPaddingTop = 0x000023e9;
        public static final int ActionBarSuper_absuper_right2TextSize = 0x000023ea;
        public static final int ActionBarSuper_absuper_right2TextStyle = 0x000023eb;
        /**
         * Each numbered right group takes exactly 28 consecutive values. For example, right3Icon
         * is 0x23ec and right3TextStyle is 0x2407: 0x2407 minus 0x23ec is 27, plus one gives 28.
         * right4 starts at 0x2408 and right5 at 0x2424 on the same pattern.
         */
        public static final int ActionBarSuper_absuper_right3Icon = 0x000023ec;
        public static final int ActionBarSuper_absuper_right3IconClickToFinish = 0x000023ed;
        public static final int ActionBarSuper_absuper_right3IconColor = 0x000023ee;
        public static final int ActionBarSuper_absuper_right3IconMargin = 0x000023ef;
        public static final int ActionBarSuper_absuper_right3IconMarginBottom = 0x000023f0;
        public static final int ActionBarSuper_absuper_right3IconMarginLeft = 0x000023f1;
        public static final int ActionBarSuper_absuper_right3IconMarginRight = 0x000023f2;
        public static final int ActionBarSuper_absuper_right3IconMarginTop = 0x000023f3;
        public static final int ActionBarSuper_absuper_right3IconPadding = 0x000023f4;
        public static final int ActionBarSuper_absuper_right3IconPaddingBottom = 0x000023f5;
        public static final int ActionBarSuper_absuper_right3IconPaddingLeft = 0x000023f6;
        public static final int ActionBarSuper_absuper_right3IconPaddingRight = 0x000023f7;
        public static final int ActionBarSuper_absuper_right3IconPaddingTop = 0x000023f8;
        public static final int ActionBarSuper_absuper_right3Text = 0x000023f9;
        public static final int ActionBarSuper_absuper_right3TextClickToFinish = 0x000023fa;
        public static final int ActionBarSuper_absuper_right3TextColor = 0x000023fb;
        public static final int ActionBarSuper_absuper_right3TextMargin = 0x000023fc;
        public static final int ActionBarSuper_absuper_right3TextMarginBottom = 0x000023fd;
        public static final int ActionBarSuper_absuper_right3TextMarginLeft = 0x000023fe;
        public static final int ActionBarSuper_absuper_right3TextMarginRight = 0x000023ff;
        public static final int ActionBarSuper_absuper_right3TextMarginTop = 0x00002400;
        public static final int ActionBarSuper_absuper_right3TextPadding = 0x00002401;
        public static final int ActionBarSuper_absuper_right3TextPaddingBottom = 0x00002402;
        public static final int ActionBarSuper_absuper_right3TextPaddingLeft = 0x00002403;
        public static final int ActionBarSuper_absuper_right3TextPaddingRight = 0x00002404;
        public static final int ActionBarSuper_absuper_right3TextPaddingTop = 0x00002405;
        public static final int ActionBarSuper_absuper_right3TextSize = 0x00002406;
        public static final int ActionBarSuper_absuper_right3TextStyle = 0x00002407;
        public static final int ActionBarSuper_absuper_right4Icon = 0x00002408;
        public static final int ActionBarSuper_absuper_right4IconClickToFinish = 0x00002409;
        public static final int ActionBarSuper_absuper_right4IconColor = 0x0000240a;
        public static final int ActionBarSuper_absuper_right4IconMargin = 0x0000240b;
        public static final int ActionBarSuper_absuper_right4IconMarginBottom = 0x0000240c;
        public static final int ActionBarSuper_absuper_right4IconMarginLeft = 0x0000240d;
        public static final int ActionBarSuper_absuper_right4IconMarginRight = 0x0000240e;
        public static final int ActionBarSuper_absuper_right4IconMarginTop = 0x0000240f;
        public static final int ActionBarSuper_absuper_right4IconPadding = 0x00002410;
        public static final int ActionBarSuper_absuper_right4IconPaddingBottom = 0x00002411;
        public static final int ActionBarSuper_absuper_right4IconPaddingLeft = 0x00002412;
        public static final int ActionBarSuper_absuper_right4IconPaddingRight = 0x00002413;
        public static final int ActionBarSuper_absuper_right4IconPaddingTop = 0x00002414;
        public static final int ActionBarSuper_absuper_right4Text = 0x00002415;
        public static final int ActionBarSuper_absuper_right4TextClickToFinish = 0x00002416;
        public static final int ActionBarSuper_absuper_right4TextColor = 0x00002417;
        public static final int ActionBarSuper_absuper_right4TextMargin = 0x00002418;
        public static final int ActionBarSuper_absuper_right4TextMarginBottom = 0x00002419;
        public static final int ActionBarSuper_absuper_right4TextMarginLeft = 0x0000241a;
        public static final int ActionBarSuper_absuper_right4TextMarginRight = 0x0000241b;
        public static final int ActionBarSuper_absuper_right4TextMarginTop = 0x0000241c;
        public static final int ActionBarSuper_absuper_right4TextPadding = 0x0000241d;
        public static final int ActionBarSuper_absuper_right4TextPaddingBottom = 0x0000241e;
        public static final int ActionBarSuper_absuper_right4TextPaddingLeft = 0x0000241f;
        public static final int ActionBarSuper_absuper_right4TextPaddingRight = 0x00002420;
        public static final int ActionBarSuper_absuper_right4TextPaddingTop = 0x00002421;
        public static final int ActionBarSuper_absuper_right4TextSize = 0x00002422;
        public static final int ActionBarSuper_absuper_right4TextStyle = 0x00002423;
        public static final int ActionBarSuper_absuper_right5Icon = 0x00002424;
        public static final int ActionBarSuper_absuper_right5IconClickToFinish = 0x00002425;
        public static final int ActionBarSuper_absuper_right5IconColor = 0x00002426;
        public static final int ActionBarSuper_absuper_right5IconMargin = 0x00002427;
        public static final int ActionBarSuper_absuper_right5IconMarginBottom = 0x00002428;
        public static final int ActionBarSuper_absuper_right5IconMarginLeft = 0x00002429;
        public static final int ActionBarSuper_absuper_right5IconMarginRight = 0x0000242a;
        public static final int ActionBarSuper_absuper_right5IconMarginTop = 0x0000242b;
        public static final int ActionBarSuper_absuper_right5IconPadding = 0x0000242c;
        public static final int ActionBarSuper_absuper_right5IconPaddingBottom = 0x0000242d;
        public static final int ActionBarSuper_absuper_right5IconPaddingLeft = 0x0000242e;
        public static final int ActionBarSuper_absuper_right5IconPaddingRight = 0x0000242f;
        public static final int ActionBarSuper_absuper_right5IconPaddingTop = 0x00002430;
        public static final int ActionBarSuper_absuper_right5Text = 0x00002431;
        public static final int ActionBarSuper_absuper_right5TextClickToFinish = 0x00002432;
        public static final int ActionBarSuper_absuper_right5TextColor = 0x00002433;
        public static final int ActionBarSuper_absuper_right5TextMargin = 0x00002434;
        public static final int ActionBarSuper_absuper_right5TextMarginBottom = 0x00002435;
        public static final int ActionBarSuper_absuper_right5TextMarginLeft = 0x00002436;
        public static final int ActionBarSuper_absuper_right5TextMarginRight = 0x00002437;
        public static final int ActionBarSuper_absuper_right5TextMarginTop = 0x00002438;
        public static final int ActionBarSuper_absuper_right5TextPadding = 0x00002439;
        public static final int ActionBarSuper_absuper_right5TextPaddingBottom = 0x0000243a;
        public static final int ActionBarSuper_absuper_right5TextPaddingLeft = 0x0000243b;
        public static final int ActionBarSuper_absuper_right5TextPaddingRight = 0x0000243c;
        public static final int ActionBarSuper_absuper_right5TextPaddingTop = 0x0000243d;
        public static final int ActionBarSuper_absuper_right5TextSize = 0x0000243e;
        public static final int ActionBarSuper_absuper_right5TextStyle = 0x0000243f;
        /**
         * The rightIcon and rightText families follow right5 without a gap, from 0x2440 to 0x245c.
         */
        public static final int ActionBarSuper_absuper_rightIconColor = 0x00002440;
        public static final int ActionBarSuper_absuper_rightIconMargin = 0x00002441;
        public static final int ActionBarSuper_absuper_rightIconMarginBottom = 0x00002442;
        public static final int ActionBarSuper_absuper_rightIconMarginLeft = 0x00002443;
        public static final int ActionBarSuper_absuper_rightIconMarginRight = 0x00002444;
        public static final int ActionBarSuper_absuper_rightIconMarginTop = 0x00002445;
        public static final int ActionBarSuper_absuper_rightIconPadding = 0x00002446;
        public static final int ActionBarSuper_absuper_rightIconPaddingBottom = 0x00002447;
        public static final int ActionBarSuper_absuper_rightIconPaddingLeft = 0x00002448;
        public static final int ActionBarSuper_absuper_rightIconPaddingRight = 0x00002449;
        public static final int ActionBarSuper_absuper_rightIconPaddingTop = 0x0000244a;
        public static final int ActionBarSuper_absuper_rightPadding = 0x0000244b;
        public static final int ActionBarSuper_absuper_rightPaddingBottom = 0x0000244c;
        public static final int ActionBarSuper_absuper_rightPaddingLeft = 0x0000244d;
        public static final int ActionBarSuper_absuper_rightPaddingRight = 0x0000244e;
        public static final int ActionBarSuper_absuper_rightPaddingTop = 0x0000244f;
        public static final int ActionBarSuper_absuper_rightTextColor = 0x00002450;
        public static final int ActionBarSuper_absuper_rightTextMargin = 0x00002451;
        public static final int ActionBarSuper_absuper_rightTextMarginBottom = 0x00002452;
        public static final int ActionBarSuper_absuper_rightTextMarginLeft = 0x00002453;
        public static final int ActionBarSuper_absuper_rightTextMarginRight = 0x00002454;
        public static final int ActionBarSuper_absuper_rightTextMarginTop = 0x00002455;
        public static final int ActionBarSuper_absuper_rightTextPadding = 0x00002456;
        public static final int ActionBarSuper_absuper_rightTextPaddingBottom = 0x00002457;
        public static final int ActionBarSuper_absuper_rightTextPaddingLeft = 0x00002458;
        public static final int ActionBarSuper_absuper_rightTextPaddingRight = 0x00002459;
        public static final int ActionBarSuper_absuper_rightTextPaddingTop = 0x0000245a;
        public static final int ActionBarSuper_absuper_rightTextSize = 0x0000245b;
        public static final int ActionBarSuper_absuper_rightTextStyle = 0x0000245c;
        /**
         * Subtitle values follow on from 0x245d to 0x246b, in the same whole-side then Bottom,
         * Left, Right, Top layout the other families use.
         */
        public static final int ActionBarSuper_absuper_subtitleMargin = 0x0000245d;
        public static final int ActionBarSuper_absuper_subtitleMarginBottom = 0x0000245e;
        public static final int ActionBarSuper_absuper_subtitleMarginLeft = 0x0000245f;
        public static final int ActionBarSuper_absuper_subtitleMarginRight = 0x00002460;
        public static final int ActionBarSuper_absuper_subtitleMarginTop = 0x00002461;
        public static final int ActionBarSuper_absuper_subtitlePadding = 0x00002462;
        public static final int ActionBarSuper_absuper_subtitlePaddingBottom = 0x00002463;
        public static final int ActionBarSuper_absuper_subtitlePaddingLeft = 0x00002464;
        public static final int ActionBarSuper_absuper_subtitlePaddingRight = 0x00002465;
        public static final int ActionBarSuper_absuper_subtitlePaddingTop = 0x00002466;
        public static final int ActionBarSuper_absuper_subtitleText = 0x00002467;
        public static final int ActionBarSuper_absuper_subtitleTextColor = 0x00002468;
        public static final int ActionBarSuper_absuper_subtitleTextMaxWidth = 0x00002469;
        public static final int ActionBarSuper_absuper_subtitleTextSize = 0x0000246a;
        public static final int ActionBarSuper_absuper_subtitleTextStyle = 0x0000246b;
        public static final int ActionBarSuper_absuper_textColor = 0x0000246c;
        public static final int ActionBarSuper_absuper_textMargin = 0x0000246d;
        public static final int ActionBarSuper_absuper_textMarginBottom = 0x0000246e;
        public static final int ActionBarSuper_absuper_textMarginLeft = 0x0000246f;
        public static final int ActionBarSuper_absuper_textMarginRight = 0x00002470;
        public static final int ActionBarSuper_absuper_textMarginTop = 0x00002471;
        public static final int ActionBarSuper_absuper_textPadding = 0x00002472;
        public static final int ActionBarSuper_absuper_textPaddingBottom = 0x00002473;
        public static final int ActionBarSuper_absuper_textPaddingLeft = 0x00002474;
        public static final int ActionBarSuper_absuper_textPaddingRight = 0x00002475;
        public static final int ActionBarSuper_absuper_textPaddingTop = 0x00002476;
        public static final int ActionBarSuper_absuper_textSize = 0x00002477;
        public static final int ActionBarSuper_absuper_textStyle = 0x00002478;
        /**
         * titleGravity, 0x2479, opens the title family, which ends the block at 0x2488.
         */
        public static final int ActionBarSuper_absuper_titleGravity = 0x00002479;
        public static final int ActionBarSuper_absuper_titleMargin = 0x0000247a;
        public static final int ActionBarSuper_absuper_titleMarginBottom = 0x0000247b;
        public static final int ActionBarSuper_absuper_titleMarginLeft = 0x0000247c;
        public static final int ActionBarSuper_absuper_titleMarginRight = 0x0000247d;
        public static final int ActionBarSuper_absuper_titleMarginTop = 0x0000247e;
        public static final int ActionBarSuper_absuper_titlePadding = 0x0000247f;
        public static final int ActionBarSuper_absuper_titlePaddingBottom = 0x00002480;
        public static final int ActionBarSuper_absuper_titlePaddingLeft = 0x00002481;
        public static final int ActionBarSuper_absuper_titlePaddingRight = 0x00002482;
        public static final int ActionBarSuper_absuper_titlePaddingTop = 0x00002483;
        public static final int ActionBarSuper_absuper_titleText = 0x00002484;
        public static final int ActionBarSuper_absuper_titleTextColor = 0x00002485;
        public static final int ActionBarSuper_absuper_titleTextMaxWidth = 0x00002486;
        public static final int ActionBarSuper_absuper_titleTextSize = 0x00002487;
        public static final int ActionBarSuper_absuper_titleTextStyle = 0x00002488;


    
/**
 * Every member is a static final int initialised with a literal, so each is a compile-time
 * constant. The compiler copies the number into any class that reads it. Changing a value here has
 * no effect on already-compiled readers until they are rebuilt, and they keep the old number
 * meanwhile.
 */
    /**
     * Each constant is named Group_attribute. The same attribute name under different groups
     * always has a different value. For example, srlAccentColor is 9605 under BallPulseFooter,
     * 9670 under BezierRadarHeader and 9812 under ClassicsFooter. A constant from one group cannot
     * stand in for the same-named attribute of another.
     */
    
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
    
/**
 * Holds int constants that are each a compile-time constant expression, so they can be used in
 * switch case labels and annotation element values. The Java compiler copies such values into
 * every class that reads them, so changing a number here only takes effect after every class that
 * uses it is recompiled.
 */
  /**
   * Every value in this class is distinct, and that must stay true. Two names with one value
   * cannot both appear as case labels in one switch, and a lookup by value could not tell them
   * apart. Each name reads as a group prefix, then an underscore, then an attribute name. The
   * values only ever increase from one line to the next.
   */
  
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
  
// Styleable resource-ID constants, from HorizontalProgressView through MaterialProgressBar.
  /**
   * Every field is a static final int with a literal value, so each is a compile-time constant.
   * Callers may use them in annotation arguments and switch case labels, where a non-constant
   * initializer would not compile. The compiler copies the value into each caller, so a changed
   * number only takes effect after every class that reads it is rebuilt.
   */
  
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
  
/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies its value into each class that reads it. A number changed here does not
 * reach classes built against the old one until they are built again. Being constants is also what
 * lets these names appear in annotation attributes and switch case labels. Dropping final from a
 * field would stop those uses from building.
 */
  /**
   * Numbers in this class run without gaps from 11868 to 11894. This range does not overlap the
   * 7971 to 8244 range in style, so no value here equals one there. The same part-by-part ordering
   * as in style decides which name gets which number.
   */
  
    public static final int XUILayout_xui_shadowAlpha=11868;
    public static final int XUILayout_xui_shadowElevation=11869;
    public static final int XUILayout_xui_showBorderOnlyBeforeL=11870;
    /**
     * <p>顶部分割线颜色
     */
    public static final int XUILayout_xui_topDividerColor=11871;
    /**
     * <p>顶部分割线高度
     */
    public static final int XUILayout_xui_topDividerHeight=11872;
    /**
     * <p>顶部分割线左边的偏移
     */
    public static final int XUILayout_xui_topDividerInsetLeft=11873;
    /**
     * <p>顶部分割线右边的偏移
     */
    public static final int XUILayout_xui_topDividerInsetRight=11874;
    /**
     * <p>是否使用主题中定义好的阴影
     */
    public static final int XUILayout_xui_useThemeGeneralShadowElevation=11875;
    /**
     * <p>XUIWrapContentExpandableListView 的最大高度值
     */
    public static final int XUIWrapContentExpandableListView_wcelv_max_height=11876;
    /**
     * <p>XUIWrapContentListView 的最大高度值
     */
    public static final int XUIWrapContentListView_wclv_max_height=11877;
    /**
     * <p>XUIWrapContentScrollView 的最大高度值
     */
    public static final int XUIWrapContentScrollView_wcsv_max_height=11878;

    /**
     * The ucrop names take numbers after the XUI names (11879 follows 11878) because lowercase 'u'
     * has a higher character code than uppercase 'X'. Renaming a field so that it sorts elsewhere
     * changes its number and the numbers of every name it passes.
     */
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=11879;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=11880;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=11881;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x=11882;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y=11883;
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer=11884;
    public static final int ucrop_UCropView_ucrop_dimmed_color=11885;
    public static final int ucrop_UCropView_ucrop_frame_color=11886;
    public static final int ucrop_UCropView_ucrop_frame_stroke_size=11887;
    public static final int ucrop_UCropView_ucrop_grid_color=11888;
    /**
     * grid_column_count (11889) follows grid_color (11888) because "column" and "color" first
     * differ at 'u' versus 'o'.
     */
    public static final int ucrop_UCropView_ucrop_grid_column_count=11889;
    public static final int ucrop_UCropView_ucrop_grid_row_count=11890;
    public static final int ucrop_UCropView_ucrop_grid_stroke_size=11891;
    public static final int ucrop_UCropView_ucrop_show_frame=11892;
    public static final int ucrop_UCropView_ucrop_show_grid=11893;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=11894;
  
  }

  public static final class style {
  /**
   * Numbers in this class run without gaps from 7971 upward and rise in name order. Names are
   * compared part by part at each underscore, and a shorter part comes before a longer part that
   * starts with it. For example, ActionBar (7971) comes before ActionBar_Common (7972), which
   * comes before ActionBarBase (7973). Adding or removing one name therefore changes the number of
   * every name that sorts after it.
   */
  
    public static final int ActionBar=7971;
    public static final int ActionBarBase=7973;
    public static final int ActionBarTitleTextBase=7974;
    /**
     * The listing order here differs from the number order. ActionBar_Common sits after
     * ActionBarTitleTextBase but holds the lower number 7972, between ActionBar and ActionBarBase.
     * When adding a neighbour, follow the number rule, not the line order.
     */
    public static final int ActionBar_Common=7972;
    public static final int ActionSheetDialogAnimation=7975;
    public static final int ActionSheetDialogStyle=7976;
    /**
     * <p>透明 Activity
     */
    public static final int ActivityTranslucent=7977;
    public static final int AddDialog=7978;
    public static final int AlertDialog_AppCompat=7979;
    public static final int AlertDialog_AppCompat_Light=7980;
    /**
     * <p>AlertDialog 样式
     */
    public static final int AlertDialogStyle=7981;
    public static final int AndroidThemeColorAccentYellow=7982;
    public static final int AnimBottom=7983;
    public static final int Animation_AppCompat_Dialog=7984;
    public static final int Animation_AppCompat_DropDownUp=7985;
    public static final int Animation_AppCompat_Tooltip=7986;
    /**
     * <p>Animation for bottom sheet dialogs.
     */
    public static final int Animation_Design_BottomSheetDialog=7987;
    /**
     * <p>Animation for bottom sheet dialogs.
     */
    public static final int Animation_MaterialComponents_BottomSheetDialog=7988;
    /**
     * AnimationPicker (7989) follows every Animation_ name because its first part is compared
     * against the shorter part Animation, and the shorter part wins. A plain character sort of the
     * whole name would place it earlier, since 'P' has a lower code than '_'.
     */
    public static final int AnimationPicker=7989;
    public static final int AppBaseTheme=7990;
    public static final int AppTheme=7991;
    public static final int AppTheme_AppBarOverlay=7992;
    public static final int AppTheme_PopupOverlay=7993;
    public static final int AppTheme_StartingWindowTheme=7994;
    public static final int AppTheme_Widget_TextView=7995;
    public static final int AutoCompleteTextViewBase=7996;
    public static final int AutoFitTextView=7997;
    public static final int BannerLayout=7998;
    public static final int Base_AlertDialog_AppCompat=7999;
    public static final int Base_AlertDialog_AppCompat_Light=8000;
    public static final int Base_Animation_AppCompat_Dialog=8001;
    public static final int Base_Animation_AppCompat_DropDownUp=8002;
    public static final int Base_Animation_AppCompat_Tooltip=8003;
    public static final int Base_CardView=8004;
    public static final int Base_DialogWindowTitle_AppCompat=8005;
    public static final int Base_DialogWindowTitleBackground_AppCompat=8006;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=8007;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=8008;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=8009;
    public static final int Base_TextAppearance_AppCompat=8010;
    public static final int Base_TextAppearance_AppCompat_Body1=8011;
    public static final int Base_TextAppearance_AppCompat_Body2=8012;
    public static final int Base_TextAppearance_AppCompat_Button=8013;
    public static final int Base_TextAppearance_AppCompat_Caption=8014;
    public static final int Base_TextAppearance_AppCompat_Display1=8015;
    public static final int Base_TextAppearance_AppCompat_Display2=8016;
    public static final int Base_TextAppearance_AppCompat_Display3=8017;
    public static final int Base_TextAppearance_AppCompat_Display4=8018;
    public static final int Base_TextAppearance_AppCompat_Headline=8019;
    public static final int Base_TextAppearance_AppCompat_Inverse=8020;
    public static final int Base_TextAppearance_AppCompat_Large=8021;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=8022;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=8023;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=8024;
    public static final int Base_TextAppearance_AppCompat_Medium=8025;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=8026;
    public static final int Base_TextAppearance_AppCompat_Menu=8027;
    public static final int Base_TextAppearance_AppCompat_SearchResult=8028;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=8029;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=8030;
    public static final int Base_TextAppearance_AppCompat_Small=8031;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=8032;
    public static final int Base_TextAppearance_AppCompat_Subhead=8033;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=8034;
    public static final int Base_TextAppearance_AppCompat_Title=8035;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=8036;
    public static final int Base_TextAppearance_AppCompat_Tooltip=8037;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=8038;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=8039;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=8040;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=8041;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=8042;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=8043;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=8044;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=8045;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=8046;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=8047;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=8048;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=8049;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=8050;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=8051;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=8052;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=8053;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=8054;
    public static final int Base_TextAppearance_MaterialComponents_Badge=8055;
    public static final int Base_TextAppearance_MaterialComponents_Button=8056;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=8057;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=8058;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=8059;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=8060;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=8061;
    public static final int Base_Theme_AppCompat=8062;
    public static final int Base_Theme_AppCompat_CompactMenu=8063;
    public static final int Base_Theme_AppCompat_Dialog=8064;
    public static final int Base_Theme_AppCompat_Dialog_Alert=8065;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=8066;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=8067;
    public static final int Base_Theme_AppCompat_DialogWhenLarge=8068;
    public static final int Base_Theme_AppCompat_Light=8069;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=8070;
    public static final int Base_Theme_AppCompat_Light_Dialog=8071;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=8072;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=8073;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=8074;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=8075;
    public static final int Base_Theme_MaterialComponents=8076;
    public static final int Base_Theme_MaterialComponents_Bridge=8077;
    public static final int Base_Theme_MaterialComponents_CompactMenu=8078;
    public static final int Base_Theme_MaterialComponents_Dialog=8079;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=8080;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=8081;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=8082;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=8083;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=8084;
    public static final int Base_Theme_MaterialComponents_Light=8085;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=8086;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=8087;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=8088;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=8089;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=8090;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=8091;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=8092;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=8093;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=8094;
    public static final int Base_ThemeOverlay_AppCompat=8095;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=8096;
    public static final int Base_ThemeOverlay_AppCompat_Dark=8097;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=8098;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=8099;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=8100;
    public static final int Base_ThemeOverlay_AppCompat_Light=8101;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=8102;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=8103;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=8104;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=8105;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=8106;
    public static final int Base_V14_Theme_MaterialComponents=8107;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=8108;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=8109;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=8110;
    public static final int Base_V14_Theme_MaterialComponents_Light=8111;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=8112;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=8113;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=8114;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=8115;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=8116;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=8117;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=8118;
    public static final int Base_V21_Theme_AppCompat=8119;
    public static final int Base_V21_Theme_AppCompat_Dialog=8120;
    public static final int Base_V21_Theme_AppCompat_Light=8121;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=8122;
    public static final int Base_V21_Theme_MaterialComponents=8123;
    public static final int Base_V21_Theme_MaterialComponents_Dialog=8124;
    public static final int Base_V21_Theme_MaterialComponents_Light=8125;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=8126;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=8127;
    public static final int Base_V22_Theme_AppCompat=8128;
    public static final int Base_V22_Theme_AppCompat_Light=8129;
    public static final int Base_V23_Theme_AppCompat=8130;
    public static final int Base_V23_Theme_AppCompat_Light=8131;
    public static final int Base_V26_Theme_AppCompat=8132;
    public static final int Base_V26_Theme_AppCompat_Light=8133;
    public static final int Base_V26_Widget_AppCompat_Toolbar=8134;
    public static final int Base_V28_Theme_AppCompat=8135;
    public static final int Base_V28_Theme_AppCompat_Light=8136;
    /**
     * Parts are compared character by character, not as numbers. V7 therefore sorts after V28,
     * because '7' is greater than '2'. The V7 entries take 8137 to 8141, after the V28 pair at
     * 8135 and 8136.
     */
    public static final int Base_V7_Theme_AppCompat=8137;
    public static final int Base_V7_Theme_AppCompat_Dialog=8138;
    public static final int Base_V7_Theme_AppCompat_Light=8139;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=8140;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=8141;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=8142;
    public static final int Base_V7_Widget_AppCompat_EditText=8143;
    public static final int Base_V7_Widget_AppCompat_Toolbar=8144;
    public static final int Base_Widget_AppCompat_ActionBar=8145;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=8146;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=8147;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=8148;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=8149;
    public static final int Base_Widget_AppCompat_ActionButton=8150;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=8151;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=8152;
    public static final int Base_Widget_AppCompat_ActionMode=8153;
    public static final int Base_Widget_AppCompat_ActivityChooserView=8154;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=8155;
    public static final int Base_Widget_AppCompat_Button=8156;
    public static final int Base_Widget_AppCompat_Button_Borderless=8157;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=8158;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=8159;
    public static final int Base_Widget_AppCompat_Button_Colored=8160;
    public static final int Base_Widget_AppCompat_Button_Small=8161;
    public static final int Base_Widget_AppCompat_ButtonBar=8162;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=8163;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=8164;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=8165;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=8166;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=8167;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=8168;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=8169;
    public static final int Base_Widget_AppCompat_EditText=8170;
    public static final int Base_Widget_AppCompat_ImageButton=8171;
    public static final int Base_Widget_AppCompat_Light_ActionBar=8172;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=8173;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=8174;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=8175;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=8176;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=8177;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=8178;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=8179;
    public static final int Base_Widget_AppCompat_ListMenuView=8180;
    public static final int Base_Widget_AppCompat_ListPopupWindow=8181;
    public static final int Base_Widget_AppCompat_ListView=8182;
    public static final int Base_Widget_AppCompat_ListView_DropDown=8183;
    public static final int Base_Widget_AppCompat_ListView_Menu=8184;
    public static final int Base_Widget_AppCompat_PopupMenu=8185;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=8186;
    public static final int Base_Widget_AppCompat_PopupWindow=8187;
    public static final int Base_Widget_AppCompat_ProgressBar=8188;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=8189;
    public static final int Base_Widget_AppCompat_RatingBar=8190;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=8191;
    public static final int Base_Widget_AppCompat_RatingBar_Small=8192;
    public static final int Base_Widget_AppCompat_SearchView=8193;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=8194;
    public static final int Base_Widget_AppCompat_SeekBar=8195;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=8196;
    public static final int Base_Widget_AppCompat_Spinner=8197;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=8198;
    public static final int Base_Widget_AppCompat_TextView=8199;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=8200;
    public static final int Base_Widget_AppCompat_Toolbar=8201;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=8202;
    public static final int Base_Widget_Design_TabLayout=8203;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=8204;
    public static final int Base_Widget_MaterialComponents_CheckedTextView=8205;
    public static final int Base_Widget_MaterialComponents_Chip=8206;
    public static final int Base_Widget_MaterialComponents_PopupMenu=8207;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=8208;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=8209;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=8210;
    public static final int Base_Widget_MaterialComponents_Slider=8211;
    public static final int Base_Widget_MaterialComponents_TextInputEditText=8212;
    public static final int Base_Widget_MaterialComponents_TextInputLayout=8213;
    public static final int Base_Widget_MaterialComponents_TextView=8214;
    public static final int BottomDialogAnimation=8215;
    /**
     * <p>底部弹出样式
     */
    public static final int BottomSheet=8216;
    public static final int BottomSheetListItemTextStyle=8217;
    public static final int BottomSheetListItemTextStyle_Center=8218;
    public static final int BottomSheetTitleStyle=8219;
    public static final int BottomSheetTitleStyle_Center=8220;
    public static final int Button=8221;
    /**
     * <p>自定义 Button - Blue
     */
    public static final int Button_Blue=8222;
    /**
     * <p>自定义 Button - Blue wrap
     */
    public static final int Button_Blue_wrap=8223;
    /**
     * <p>自定义 Button - Primary
     */
    public static final int Button_Primary=8224;
    /**
     * <p>自定义 Button - Primary wrap
     */
    public static final int Button_Primary_wrap=8225;
    /**
     * Button_Radius and Button_Style (8226, 8227) still come before ButtonBase (8228). The first
     * part Button is shorter than ButtonBase, ButtonStyle and ButtonView, so every Button_ name
     * sorts ahead of them.
     */
    public static final int Button_Radius=8226;
    public static final int Button_Style=8227;
    public static final int ButtonBase=8228;
    public static final int ButtonStyle=8229;
    public static final int ButtonView=8230;
    public static final int ButtonView_Blue=8231;
    public static final int ButtonView_Gray=8232;
    public static final int ButtonView_Green=8233;
    public static final int CardView=8234;
    public static final int CardView_Dark=8235;
    public static final int CardView_Light=8236;
    public static final int CircleProgressView=8237;
    public static final int ClickableTextView=8238;
    public static final int Container=8239;
    public static final int CountDownButton=8240;
    public static final int CustomCheckBoxTheme=8241;
    public static final int CustomDialog=8242;
    public static final int DefaultGuideCaseTitleStyle=8243;
    /**
     * Dialog holds 8244, the highest number in this class. A new name sorting after it would take
     * 8245 and leave the others as they are. A new name sorting before it moves Dialog and every
     * name between the two up by one.
     */
    public static final int Dialog=8244;
  
/**
 * Holds only compile-time int constants, grouped in the nested class style. Every field is a
 * constant variable, so javac copies its value into each class that reads it. A class compiled
 * against an older value keeps that older number until it is recompiled, so changing any number
 * here means rebuilding every user.
 */
	/**
	 * This static nested class has no state or behavior, only static final ints. Because each
	 * initializer is a literal, any field can be used as a switch case label or as an annotation
	 * element value. A non-constant initializer would not be allowed in those places. The shown
	 * values are all distinct, so two cases in one switch can never collide. Values cover two
	 * runs: 8245 to 8506 without gaps, and 8560 to 8607 without gaps. Nothing between 8506 and
	 * 8560 is declared in this class.
	 */
	
		/**
		 * Declaration order is not numeric order. DialogActivity through Dialog_Audio_StyleAnim
		 * take 8249 to 8251, while the four entries listed after them take the lower values 8245
		 * to 8248. Code that assumes later fields have larger values, or that turns a range check
		 * into a list of names, would misorder these entries.
		 */
		public static final int DialogActivity=8249;
		public static final int DialogWindowStyle=8250;
		public static final int Dialog_Audio_StyleAnim=8251;
		/**
		 * These four values, 8245 to 8246 to 8247 to 8248, are the lowest in this class, even
		 * though they are declared after 8249 to 8251. Any new entry must avoid all of 8245 to
		 * 8315 in this block, not just the values next to it in the listing.
		 */
		public static final int Dialog_Loading_Big_Tablet=8245;
		public static final int Dialog_Loading_Phone=8246;
		public static final int Dialog_Loading_Small_Tablet=8247;
		public static final int Dialog_NoTitle=8248;
		/**
		 * From here the values rise by exactly one per line through Theme_Design_Light at 8506.
		 * For example, DropDownMenu at 8253 is one more than DropDownListViewBase at 8252. Putting
		 * a new field inside this run with a value already taken would silently give two names the
		 * same number, and no compiler error would flag it.
		 */
		public static final int DropDownListViewBase=8252;
		public static final int DropDownMenu=8253;
		public static final int EasyIndicator=8254;
		public static final int EditSpinner=8255;
		public static final int EditText=8256;
		public static final int EditText_Clear=8257;
		public static final int EditText_Material=8258;
		public static final int EditText_Normal=8259;
		public static final int EditText_Password=8260;
		public static final int EditText_Validator=8261;
		public static final int EditTextBase=8262;
		public static final int EmptyTheme=8263;
		public static final int GridView=8264;
		public static final int GridViewBase=8265;
		public static final int HorizontalProgressView=8266;
		public static final int ImageButton=8267;
		public static final int ImageButtonBase=8268;
		public static final int InfoItem=8269;
		public static final int InfoItem_Account=8270;
		public static final int LeftDialogAnimation=8271;
		public static final int ListView_Phone=8272;
		public static final int ListView_Tablet=8273;
		public static final int ListViewBase=8274;
		public static final int LoggerTextView=8275;
		public static final int MD_ActionButton=8276;
		public static final int MD_ActionButton_Text=8277;
		public static final int MD_Dark=8278;
		public static final int MD_Light=8279;
		public static final int MD_WindowAnimation=8280;
		public static final int MSV_ImageButton=8281;
		public static final int Material_SpinnerStyle=8282;
		public static final int MaterialAlertDialog_MaterialComponents=8283;
		public static final int MaterialAlertDialog_MaterialComponents_Body_Text=8284;
		public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=8285;
		public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=8286;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=8287;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=8288;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=8289;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=8290;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Text=8291;
		public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=8292;
		public static final int MiniLoadingView=8293;
		public static final int MultipleStatusView=8294;
		public static final int Platform_AppCompat=8295;
		public static final int Platform_AppCompat_Light=8296;
		public static final int Platform_MaterialComponents=8297;
		public static final int Platform_MaterialComponents_Dialog=8298;
		public static final int Platform_MaterialComponents_Light=8299;
		public static final int Platform_MaterialComponents_Light_Dialog=8300;
		public static final int Platform_ThemeOverlay_AppCompat=8301;
		public static final int Platform_ThemeOverlay_AppCompat_Dark=8302;
		public static final int Platform_ThemeOverlay_AppCompat_Light=8303;
		public static final int Platform_V21_AppCompat=8304;
		public static final int Platform_V21_AppCompat_Light=8305;
		public static final int Platform_V25_AppCompat=8306;
		public static final int Platform_V25_AppCompat_Light=8307;
		public static final int Platform_Widget_AppCompat_Spinner=8308;
		public static final int RadiusImageView=8309;
		public static final int RightDialogAnimation=8310;
		public static final int RippleView=8311;
		public static final int RoundButton=8312;
		public static final int RoundButton_Auto=8313;
		public static final int RoundButton_Blue=8314;
		public static final int RoundButton_Gray=8315;
		public static final int RoundButton_Green=8316;
		public static final int RtlOverlay_DialogWindowTitle_AppCompat=8317;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=8318;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=8319;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=8320;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=8321;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=8322;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=8323;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=8324;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=8325;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=8326;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=8327;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=8328;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=8329;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=8330;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=8331;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=8332;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=8333;
		public static final int RulerView=8334;
		public static final int Scankit_OnClick=8335;
		public static final int ShapeAppearance_MaterialComponents=8336;
		public static final int ShapeAppearance_MaterialComponents_LargeComponent=8337;
		public static final int ShapeAppearance_MaterialComponents_MediumComponent=8338;
		public static final int ShapeAppearance_MaterialComponents_SmallComponent=8339;
		public static final int ShapeAppearance_MaterialComponents_Test=8340;
		public static final int ShapeAppearance_MaterialComponents_Tooltip=8341;
		public static final int ShapeAppearanceOverlay=8342;
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=8343;
		public static final int ShapeAppearanceOverlay_BottomRightCut=8344;
		public static final int ShapeAppearanceOverlay_Cut=8345;
		public static final int ShapeAppearanceOverlay_DifferentCornerSize=8346;
		public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=8347;
		public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=8348;
		public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=8349;
		public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=8350;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=8351;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=8352;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=8353;
		public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=8354;
		public static final int ShapeAppearanceOverlay_TopLeftCut=8355;
		public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=8356;
		public static final int SpinnerStyle=8357;
		public static final int StatefulLayout=8358;
		public static final int StatusView=8359;
		public static final int SuperButton=8360;
		public static final int SuperButton_Blue=8361;
		public static final int SuperButton_Blue_Icon=8362;
		public static final int SuperButton_Gray=8363;
		public static final int SuperButton_Gray_Icon=8364;
		public static final int SuperButton_Green=8365;
		public static final int SuperButton_Green_Icon=8366;
		public static final int SuperButton_Icon=8367;
		public static final int SuperButton_Primary=8368;
		public static final int SuperButton_Primary_wrap=8369;
		public static final int SwitchButtonMD=8370;
		public static final int TabLayoutTheme=8371;
		public static final int TabSegment=8372;
		public static final int TabSegment_CountView=8373;
		public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=8374;
		public static final int Test_Theme_MaterialComponents_MaterialCalendar=8375;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar=8376;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=8377;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=8378;
		public static final int TestStyleWithLineHeight=8379;
		public static final int TestStyleWithLineHeightAppearance=8380;
		public static final int TestStyleWithThemeLineHeightAttribute=8381;
		public static final int TestStyleWithoutLineHeight=8382;
		public static final int TestThemeWithLineHeight=8383;
		public static final int TestThemeWithLineHeightDisabled=8384;
		public static final int TextAppearance_AppCompat=8385;
		public static final int TextAppearance_AppCompat_Body1=8386;
		public static final int TextAppearance_AppCompat_Body2=8387;
		public static final int TextAppearance_AppCompat_Button=8388;
		public static final int TextAppearance_AppCompat_Caption=8389;
		public static final int TextAppearance_AppCompat_Display1=8390;
		public static final int TextAppearance_AppCompat_Display2=8391;
		public static final int TextAppearance_AppCompat_Display3=8392;
		public static final int TextAppearance_AppCompat_Display4=8393;
		public static final int TextAppearance_AppCompat_Headline=8394;
		public static final int TextAppearance_AppCompat_Inverse=8395;
		public static final int TextAppearance_AppCompat_Large=8396;
		public static final int TextAppearance_AppCompat_Large_Inverse=8397;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=8398;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title=8399;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=8400;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=8401;
		public static final int TextAppearance_AppCompat_Medium=8402;
		public static final int TextAppearance_AppCompat_Medium_Inverse=8403;
		public static final int TextAppearance_AppCompat_Menu=8404;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=8405;
		public static final int TextAppearance_AppCompat_SearchResult_Title=8406;
		public static final int TextAppearance_AppCompat_Small=8407;
		public static final int TextAppearance_AppCompat_Small_Inverse=8408;
		public static final int TextAppearance_AppCompat_Subhead=8409;
		public static final int TextAppearance_AppCompat_Subhead_Inverse=8410;
		public static final int TextAppearance_AppCompat_Title=8411;
		public static final int TextAppearance_AppCompat_Title_Inverse=8412;
		public static final int TextAppearance_AppCompat_Tooltip=8413;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=8414;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=8415;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=8416;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=8417;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=8418;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=8419;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=8420;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=8421;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=8422;
		public static final int TextAppearance_AppCompat_Widget_Button=8423;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=8424;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored=8425;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse=8426;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem=8427;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=8428;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=8429;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=8430;
		public static final int TextAppearance_AppCompat_Widget_Switch=8431;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=8432;
		public static final int TextAppearance_Compat_Notification=8433;
		public static final int TextAppearance_Compat_Notification_Info=8434;
		public static final int TextAppearance_Compat_Notification_Info_Media=8435;
		public static final int TextAppearance_Compat_Notification_Line2=8436;
		public static final int TextAppearance_Compat_Notification_Line2_Media=8437;
		public static final int TextAppearance_Compat_Notification_Media=8438;
		public static final int TextAppearance_Compat_Notification_Time=8439;
		public static final int TextAppearance_Compat_Notification_Time_Media=8440;
		public static final int TextAppearance_Compat_Notification_Title=8441;
		public static final int TextAppearance_Compat_Notification_Title_Media=8442;
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded=8443;
		public static final int TextAppearance_Design_Counter=8444;
		public static final int TextAppearance_Design_Counter_Overflow=8445;
		public static final int TextAppearance_Design_Error=8446;
		public static final int TextAppearance_Design_HelperText=8447;
		public static final int TextAppearance_Design_Hint=8448;
		public static final int TextAppearance_Design_Placeholder=8449;
		public static final int TextAppearance_Design_Prefix=8450;
		public static final int TextAppearance_Design_Snackbar_Message=8451;
		public static final int TextAppearance_Design_Suffix=8452;
		public static final int TextAppearance_Design_Tab=8453;
		public static final int TextAppearance_FontPath=8454;
		public static final int TextAppearance_MaterialComponents_Badge=8455;
		public static final int TextAppearance_MaterialComponents_Body1=8456;
		public static final int TextAppearance_MaterialComponents_Body2=8457;
		public static final int TextAppearance_MaterialComponents_Button=8458;
		public static final int TextAppearance_MaterialComponents_Caption=8459;
		public static final int TextAppearance_MaterialComponents_Chip=8460;
		public static final int TextAppearance_MaterialComponents_Headline1=8461;
		public static final int TextAppearance_MaterialComponents_Headline2=8462;
		public static final int TextAppearance_MaterialComponents_Headline3=8463;
		public static final int TextAppearance_MaterialComponents_Headline4=8464;
		public static final int TextAppearance_MaterialComponents_Headline5=8465;
		public static final int TextAppearance_MaterialComponents_Headline6=8466;
		public static final int TextAppearance_MaterialComponents_Overline=8467;
		public static final int TextAppearance_MaterialComponents_Subtitle1=8468;
		public static final int TextAppearance_MaterialComponents_Subtitle2=8469;
		public static final int TextAppearance_MaterialComponents_Tooltip=8470;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=8471;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=8472;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=8473;
		public static final int TextAppearanceBase=8474;
		public static final int TextField=8475;
		public static final int TextStyle=8476;
		public static final int TextStyle_Content=8477;
		public static final int TextStyle_Content_wrap=8478;
		public static final int TextStyle_Explain=8479;
		public static final int TextStyle_Title=8480;
		public static final int TextStyle_Title_wrap=8481;
		public static final int Theme_AppCompat=8482;
		public static final int Theme_AppCompat_CompactMenu=8483;
		public static final int Theme_AppCompat_DayNight=8484;
		public static final int Theme_AppCompat_DayNight_DarkActionBar=8485;
		public static final int Theme_AppCompat_DayNight_Dialog=8486;
		public static final int Theme_AppCompat_DayNight_Dialog_Alert=8487;
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=8488;
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge=8489;
		public static final int Theme_AppCompat_DayNight_NoActionBar=8490;
		public static final int Theme_AppCompat_Dialog=8491;
		public static final int Theme_AppCompat_Dialog_Alert=8492;
		public static final int Theme_AppCompat_Dialog_MinWidth=8493;
		public static final int Theme_AppCompat_DialogWhenLarge=8494;
		public static final int Theme_AppCompat_Empty=8495;
		public static final int Theme_AppCompat_Light=8496;
		public static final int Theme_AppCompat_Light_DarkActionBar=8497;
		public static final int Theme_AppCompat_Light_Dialog=8498;
		public static final int Theme_AppCompat_Light_Dialog_Alert=8499;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth=8500;
		public static final int Theme_AppCompat_Light_DialogWhenLarge=8501;
		public static final int Theme_AppCompat_Light_NoActionBar=8502;
		public static final int Theme_AppCompat_NoActionBar=8503;
		public static final int Theme_Design=8504;
		public static final int Theme_Design_BottomSheetDialog=8505;
		/**
		 * This is the last value, 8506, of the first contiguous run. The next field jumps to 8560,
		 * so 53 values in between, 8507 through 8559, are not declared in this class.
		 */
		public static final int Theme_Design_Light=8506;
		/**
		 * The second contiguous run starts here at 8560 and rises by one per line up to
		 * ThemeOverlayColorAccentRed at 8607. That gives 48 fields: 8607 minus 8560 plus 1. These
		 * values are all above the first run, so the two runs cannot collide with each other.
		 */
		public static final int ThemeOverlay_AppCompat=8560;
		public static final int ThemeOverlay_AppCompat_ActionBar=8561;
		public static final int ThemeOverlay_AppCompat_Dark=8562;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar=8563;
		public static final int ThemeOverlay_AppCompat_DayNight=8564;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=8565;
		public static final int ThemeOverlay_AppCompat_Dialog=8566;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert=8567;
		public static final int ThemeOverlay_AppCompat_Light=8568;
		public static final int ThemeOverlay_Design_TextInputEditText=8569;
		public static final int ThemeOverlay_MaterialComponents=8570;
		public static final int ThemeOverlay_MaterialComponents_ActionBar=8571;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=8572;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=8573;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=8574;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=8575;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=8576;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=8577;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=8578;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=8579;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=8580;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=8581;
		public static final int ThemeOverlay_MaterialComponents_Dark=8582;
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=8583;
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=8584;
		public static final int ThemeOverlay_MaterialComponents_Dialog=8585;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=8586;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=8587;
		public static final int ThemeOverlay_MaterialComponents_Light=8588;
		public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=8589;
		public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=8590;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=8591;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=8592;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=8593;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=8594;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=8595;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=8596;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=8597;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=8598;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=8599;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText=8600;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=8601;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=8602;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=8603;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8604;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=8605;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=8606;
		/**
		 * This is the highest value in the class, 8607. A field added after it with the next free
		 * number, 8608, keeps every value distinct. Reusing any number from 8245 to 8506 or from
		 * 8560 to 8607 would break that distinctness and make a switch over these constants fail
		 * to compile.
		 */
		public static final int ThemeOverlayColorAccentRed=8607;

	
/**
 * Generated resource class R2. The nested style class holds the theme and
 * widget style resource identifiers.
 */
    /**
     * Every field is a static final int initialised with a literal, so each is a compile-time
     * constant. It can serve as a switch case label or annotation argument, and javac copies the
     * number into each class that reads it. If a value here changes, every class that references
     * it must be recompiled, or it keeps the old number.
     */
    
    /**
     * Values run from 8507 to 8559 and from 8608 to 8864, with nothing in between. No two fields
     * in this class share a value, so a value here maps back to exactly one name. Keep that true
     * when adding entries.
     */
    public static final int Theme_Design_Light_BottomSheetDialog       = 8507;

    public static final int Theme_Design_Light_NoActionBar             = 8508;

    public static final int Theme_Design_NoActionBar                   = 8509;

    public static final int Theme_MaterialComponents                   = 8510;

    public static final int Theme_MaterialComponents_BottomSheetDialog = 8511;

    public static final int Theme_MaterialComponents_Bridge            = 8512;

    public static final int Theme_MaterialComponents_CompactMenu       = 8513;

    public static final int Theme_MaterialComponents_DayNight          = 8514;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 8515;

    public static final int Theme_MaterialComponents_DayNight_Bridge   = 8516;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 8517;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 8518;

    public static final int Theme_MaterialComponents_DayNight_Dialog   = 8519;

    /**
     * Declaration order is not numeric order. This entry is 8527 but is declared before
     * Dialog_Alert (8520) through Dialog_MinWidth_Bridge (8526). Code must not assume that
     * neighbouring declarations hold consecutive numbers, or that a prefix covers a contiguous
     * range.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 8527;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 8520;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 8521;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 8522;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 8523;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 8524;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 8525;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 8526;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 8528;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 8529;

    public static final int Theme_MaterialComponents_Dialog            = 8530;

    /**
     * Same ordering split as the DayNight group: 8538 is declared ahead of the Dialog_* entries
     * 8531 to 8537.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge   = 8538;

    public static final int Theme_MaterialComponents_Dialog_Alert      = 8531;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 8532;

    public static final int Theme_MaterialComponents_Dialog_Bridge     = 8533;

    public static final int Theme_MaterialComponents_Dialog_FixedSize  = 8534;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 8535;

    public static final int Theme_MaterialComponents_Dialog_MinWidth   = 8536;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 8537;

    public static final int Theme_MaterialComponents_Light             = 8539;

    public static final int Theme_MaterialComponents_Light_BarSize     = 8540;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8541;

    public static final int Theme_MaterialComponents_Light_Bridge      = 8542;

    public static final int Theme_MaterialComponents_Light_DarkActionBar = 8543;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8544;

    public static final int Theme_MaterialComponents_Light_Dialog      = 8545;

    /**
     * Same ordering split as above: 8553 is declared ahead of the Light_Dialog_* entries 8546 to
     * 8552.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 8553;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 8546;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 8547;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 8548;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 8549;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 8550;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 8551;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 8552;

    public static final int Theme_MaterialComponents_Light_LargeTouch   = 8554;

    public static final int Theme_MaterialComponents_Light_NoActionBar = 8555;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 8556;

    public static final int Theme_MaterialComponents_NoActionBar       = 8557;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 8558;

    public static final int Theme_UMDefault                            = 8559;

    /**
     * The numbering jumps here from 8559 (Theme_UMDefault) to 8608, leaving 48 unused values. A
     * range check spanning this class must not treat 8560 to 8607 as members.
     */
    public static final int Theme_dialog                               = 8608;

    public static final int TitleBar                                   = 8609;

    public static final int TopDialogAnimation                         = 8610;

    public static final int UpdateDialog                               = 8611;

    public static final int VerifyCodeEditText                         = 8612;

    public static final int ViewfinderView                             = 8613;

    public static final int Widget_AppCompat_ActionBar                 = 8614;

    public static final int Widget_AppCompat_ActionBar_Solid           = 8615;

    public static final int Widget_AppCompat_ActionBar_TabBar          = 8616;

    public static final int Widget_AppCompat_ActionBar_TabText         = 8617;

    public static final int Widget_AppCompat_ActionBar_TabView         = 8618;

    public static final int Widget_AppCompat_ActionButton              = 8619;

    public static final int Widget_AppCompat_ActionButton_CloseMode    = 8620;

    public static final int Widget_AppCompat_ActionButton_Overflow     = 8621;

    public static final int Widget_AppCompat_ActionMode                = 8622;

    public static final int Widget_AppCompat_ActivityChooserView       = 8623;

    public static final int Widget_AppCompat_AutoCompleteTextView      = 8624;

    public static final int Widget_AppCompat_Button                    = 8625;

    /**
     * 8631 and 8632 are declared before the Button_* entries 8626 to 8630. Code that iterates from
     * Widget_AppCompat_Button by adding one reaches Borderless, not ButtonBar.
     */
    public static final int Widget_AppCompat_ButtonBar                 = 8631;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog     = 8632;

    public static final int Widget_AppCompat_Button_Borderless         = 8626;

    public static final int Widget_AppCompat_Button_Borderless_Colored = 8627;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 8628;

    public static final int Widget_AppCompat_Button_Colored            = 8629;

    public static final int Widget_AppCompat_Button_Small              = 8630;

    public static final int Widget_AppCompat_CompoundButton_CheckBox   = 8633;

    public static final int Widget_AppCompat_CompoundButton_RadioButton = 8634;

    public static final int Widget_AppCompat_CompoundButton_Switch     = 8635;

    public static final int Widget_AppCompat_DrawerArrowToggle         = 8636;

    public static final int Widget_AppCompat_DropDownItem_Spinner      = 8637;

    public static final int Widget_AppCompat_EditText                  = 8638;

    public static final int Widget_AppCompat_ImageButton               = 8639;

    public static final int Widget_AppCompat_Light_ActionBar           = 8640;

    public static final int Widget_AppCompat_Light_ActionBar_Solid     = 8641;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 8642;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar    = 8643;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 8644;

    public static final int Widget_AppCompat_Light_ActionBar_TabText   = 8645;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8646;

    public static final int Widget_AppCompat_Light_ActionBar_TabView   = 8647;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 8648;

    public static final int Widget_AppCompat_Light_ActionButton        = 8649;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 8650;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 8651;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse  = 8652;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 8653;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 8654;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 8655;

    public static final int Widget_AppCompat_Light_ListPopupWindow     = 8656;

    public static final int Widget_AppCompat_Light_ListView_DropDown   = 8657;

    public static final int Widget_AppCompat_Light_PopupMenu           = 8658;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow  = 8659;

    public static final int Widget_AppCompat_Light_SearchView          = 8660;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 8661;

    public static final int Widget_AppCompat_ListMenuView              = 8662;

    public static final int Widget_AppCompat_ListPopupWindow           = 8663;

    public static final int Widget_AppCompat_ListView                  = 8664;

    public static final int Widget_AppCompat_ListView_DropDown         = 8665;

    public static final int Widget_AppCompat_ListView_Menu             = 8666;

    public static final int Widget_AppCompat_PopupMenu                 = 8667;

    public static final int Widget_AppCompat_PopupMenu_Overflow        = 8668;

    public static final int Widget_AppCompat_PopupWindow               = 8669;

    public static final int Widget_AppCompat_ProgressBar               = 8670;

    public static final int Widget_AppCompat_ProgressBar_Horizontal    = 8671;

    public static final int Widget_AppCompat_RatingBar                 = 8672;

    public static final int Widget_AppCompat_RatingBar_Indicator       = 8673;

    public static final int Widget_AppCompat_RatingBar_Small           = 8674;

    public static final int Widget_AppCompat_SearchView                = 8675;

    public static final int Widget_AppCompat_SearchView_ActionBar      = 8676;

    public static final int Widget_AppCompat_SeekBar                   = 8677;

    public static final int Widget_AppCompat_SeekBar_Discrete          = 8678;

    public static final int Widget_AppCompat_Spinner                   = 8679;

    public static final int Widget_AppCompat_Spinner_DropDown          = 8680;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 8681;

    public static final int Widget_AppCompat_Spinner_Underlined        = 8682;

    public static final int Widget_AppCompat_TextView                  = 8683;

    public static final int Widget_AppCompat_TextView_SpinnerItem      = 8684;

    public static final int Widget_AppCompat_Toolbar                   = 8685;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 8686;

    public static final int Widget_Compat_NotificationActionContainer  = 8687;

    public static final int Widget_Compat_NotificationActionText       = 8688;

    public static final int Widget_Design_AppBarLayout                 = 8689;

    public static final int Widget_Design_BottomNavigationView        = 8690;

    public static final int Widget_Design_BottomSheet_Modal            = 8691;

    public static final int Widget_Design_CollapsingToolbar            = 8692;

    public static final int Widget_Design_FloatingActionButton         = 8693;

    public static final int Widget_Design_NavigationView               = 8694;

    public static final int Widget_Design_ScrimInsetsFrameLayout       = 8695;

    public static final int Widget_Design_Snackbar                     = 8696;

    public static final int Widget_Design_TabLayout                    = 8697;

    public static final int Widget_Design_TextInputEditText            = 8698;

    public static final int Widget_Design_TextInputLayout              = 8699;

    public static final int Widget_MaterialComponents_ActionBar_Primary = 8700;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 8701;

    public static final int Widget_MaterialComponents_ActionBar_Solid  = 8702;

    public static final int Widget_MaterialComponents_ActionBar_Surface = 8703;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 8704;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 8705;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 8706;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 8707;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 8708;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 8709;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 8710;

    public static final int Widget_MaterialComponents_Badge            = 8711;

    public static final int Widget_MaterialComponents_BottomAppBar     = 8712;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 8713;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 8714;

    public static final int Widget_MaterialComponents_BottomNavigationView = 8715;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 8716;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 8717;

    public static final int Widget_MaterialComponents_BottomSheet      = 8718;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 8719;

    public static final int Widget_MaterialComponents_Button           = 8720;

    public static final int Widget_MaterialComponents_Button_Icon      = 8721;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 8722;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 8723;

    public static final int Widget_MaterialComponents_Button_TextButton = 8724;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 8725;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 8726;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 8727;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 8728;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 8729;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 8730;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 8731;

    public static final int Widget_MaterialComponents_CardView         = 8732;

    public static final int Widget_MaterialComponents_CheckedTextView  = 8733;

    /**
     * ChipGroup is 8738, numerically after the four Chip_* entries (8734 to 8737), although it is
     * declared before them.
     */
    public static final int Widget_MaterialComponents_ChipGroup        = 8738;

    public static final int Widget_MaterialComponents_Chip_Action      = 8734;

    public static final int Widget_MaterialComponents_Chip_Choice      = 8735;

    public static final int Widget_MaterialComponents_Chip_Entry       = 8736;

    public static final int Widget_MaterialComponents_Chip_Filter      = 8737;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 8739;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 8740;

    public static final int Widget_MaterialComponents_CompoundButton_Switch = 8741;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 8742;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 8743;

    public static final int Widget_MaterialComponents_FloatingActionButton = 8744;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 8745;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 8746;

    public static final int Widget_MaterialComponents_MaterialCalendar  = 8747;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 8748;

    /**
     * DayTextView is 8752, above the Day_* entries 8749 to 8751 declared after it. Day itself is
     * 8748, so the Day family is not a single block in declaration order.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 8752;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 8749;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 8750;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 8751;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 8753;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 8754;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 8755;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 8756;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 8757;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 8758;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 8759;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 8760;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 8761;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 8762;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 8763;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 8764;

    public static final int Widget_MaterialComponents_NavigationView    = 8765;

    public static final int Widget_MaterialComponents_PopupMenu        = 8766;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 8767;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8768;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 8769;

    public static final int Widget_MaterialComponents_ShapeableImageView = 8770;

    public static final int Widget_MaterialComponents_Slider           = 8771;

    public static final int Widget_MaterialComponents_Snackbar         = 8772;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 8773;

    public static final int Widget_MaterialComponents_Snackbar_TextView = 8774;

    public static final int Widget_MaterialComponents_TabLayout        = 8775;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 8776;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 8777;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 8778;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 8779;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 8780;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8781;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 8782;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 8783;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 8784;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 8785;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 8786;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 8787;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 8788;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 8789;

    public static final int Widget_MaterialComponents_TextView         = 8790;

    public static final int Widget_MaterialComponents_Toolbar          = 8791;

    public static final int Widget_MaterialComponents_Toolbar_Primary  = 8792;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 8793;

    public static final int Widget_MaterialComponents_Toolbar_Surface  = 8794;

    public static final int Widget_MaterialComponents_Tooltip          = 8795;

    public static final int Widget_Support_CoordinatorLayout           = 8796;

    public static final int WindowStyle                                = 8797;

    public static final int XQRCodeTheme                               = 8798;

    public static final int XUI_Animation                              = 8799;

    public static final int XUI_Animation_PopDownMenu                  = 8800;

    public static final int XUI_Animation_PopDownMenu_Center           = 8801;

    public static final int XUI_Animation_PopDownMenu_Left             = 8802;

    public static final int XUI_Animation_PopDownMenu_Right            = 8803;

    public static final int XUI_Animation_PopUpMenu                    = 8804;

    public static final int XUI_Animation_PopUpMenu_Center             = 8805;

    public static final int XUI_Animation_PopUpMenu_Left               = 8806;

    public static final int XUI_Animation_PopUpMenu_Right              = 8807;

    public static final int XUIBaseTheme                               = 8808;

    public static final int XUICommonListItemView                      = 8809;

    public static final int XUIDialog                                  = 8810;

    public static final int XUIDialog_Custom                           = 8811;

    public static final int XUIDialog_Custom_MiniLoading               = 8812;

    public static final int XUIGroupListSectionView                    = 8813;

    public static final int XUIGroupListView                           = 8814;

    public static final int XUIRootTheme                               = 8815;

    public static final int XUITheme                                   = 8816;

    public static final int XUITheme_Launch                            = 8817;

    public static final int XUITheme_Phone                             = 8818;

    public static final int XUITheme_Tablet                            = 8819;

    public static final int XUITheme_Tablet_Big                        = 8820;

    public static final int XUITheme_Tablet_Small                      = 8821;

    public static final int XUITheme_Translucent                       = 8822;

    public static final int XUITipNew                                  = 8823;

    public static final int XUITipPoint                                = 8824;

    public static final int XUtil_Activity_Translucent                 = 8825;

    /**
     * Lower-case names follow all the upper-case ones in declaration order. Their values continue
     * the same sequence without a gap, from 8826 to 8864.
     */
    public static final int actionActivity                             = 8826;

    public static final int actionbarex_common_action_bar              = 8827;

    public static final int actionbarex_common_action_bar_icon         = 8828;

    public static final int actionbarex_common_action_bar_text         = 8829;

    public static final int actionbarex_common_action_bar_title        = 8830;

    public static final int actionbarex_common_action_bar_title_subtitle = 8831;

    public static final int actionbarex_common_action_bar_title_title  = 8832;

    public static final int actionbarex_common_action_bar_view         = 8833;

    public static final int city_animation                             = 8834;

    public static final int dialog                                     = 8835;

    public static final int fullscreen_dialog                          = 8836;

    public static final int imageFolderAnimator                        = 8837;

    public static final int main_menu_photo_anim                       = 8838;

    public static final int monitor_form                               = 8839;

    public static final int monitor_header_text                        = 8840;

    public static final int monitor_header_text_plain                  = 8841;

    public static final int myCheckBoxStyle                            = 8842;

    public static final int next_visibility                            = 8843;

    public static final int picker_view_scale_anim                     = 8844;

    public static final int picker_view_slide_anim                     = 8845;

    /**
     * Here the numbers follow declaration order rather than alphabetical order.
     * picture_default_style (8846) precedes picture_alert_dialog (8847), so sorting the names does
     * not reproduce the numbers.
     */
    public static final int picture_default_style                      = 8846;

    public static final int picture_alert_dialog                       = 8847;

    public static final int popmenu_animation                          = 8848;

    public static final int recycler_view                              = 8849;

    public static final int scroll_view                                = 8850;

    /**
     * The name is used exactly as it stands. Its value, 8851, is simply the next number in the
     * lower-case run.
     */
    public static final int sdw_79351b                                 = 8851;

    public static final int sdw_white                                  = 8852;

    public static final int setting_bg_layout                          = 8853;

    public static final int style_permission_dialog                    = 8854;

    public static final int tab                                        = 8855;

    /**
     * The digits inside this name and its neighbours belong to the identifier only. Nothing in
     * this class derives the value from them; 8856 is the next number in sequence.
     */
    public static final int text_15_666666_sdw                         = 8856;

    public static final int text_15_ffffff_sdw                         = 8857;

    public static final int text_16_666666                             = 8858;

    public static final int text_18_ffffff                             = 8859;

    public static final int ucrop_ImageViewWidgetIcon                  = 8860;

    public static final int ucrop_TextViewCropAspectRatio              = 8861;

    public static final int ucrop_TextViewWidgetText                   = 8862;

    public static final int ucrop_WrapperIconState                     = 8863;

    /**
     * This is the highest value in the class, 8864. A new entry appended at the end would take
     * 8865, unless it fills the unused block from 8560 to 8607.
     */
    public static final int ucrop_WrapperRotateButton                  = 8864;
  
    /**
     * Style starts at 8865, so 7971 through 8864 are unused in this file. Its two values are
     * consecutive and in ASCII order: umeng_socialize_popup_dialog comes before upsdkDlDialog
     * because 'm' sorts before 'p'.
     */
    
        public static final int umeng_socialize_popup_dialog = 8865;

        public static final int upsdkDlDialog = 8866;
    
  }

  public static final class layout {
/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant, and javac copies the number into every class that reads it. If a value changes, or
 * values are renumbered to make room for a new name, callers that are already compiled keep the
 * old number until they are rebuilt. Because these are constants, they can also be used as case
 * labels in a switch, which a non-final field could not. The class is final and has only static
 * members, so nothing is gained by subclassing it or creating an instance.
 */
    /**
     * Values go up by exactly one per field, in ASCII order of the names, from 6991 to 7009. That
     * makes 7009 - 6991 + 1 = 19 ids in this class. A new name inserted in the middle keeps this
     * pattern only if every later value moves up by one.
     */
    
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

  public static final class menu {
    /**
     * Numbering jumps from 7009 at the end of layout to 7520 here, and nothing in this file uses
     * 7010 through 7519. From this point menu, plurals and string form one unbroken run from 7520
     * through 7970, which is 451 values. Menu itself holds three of them, 7520 to 7522.
     */
    
        public static final int media_menu = 7520;

        public static final int menu_toolbar_web = 7521;

        public static final int ucrop_menu_activity = 7522;
    
  }

  public static final class plurals {
    /**
     * The single value here, 7523, sits between the last menu id, 7522, and the first string id,
     * 7524. Changing it would either collide with one of those neighbours or open a gap in the
     * run.
     */
    
        public static final int mtrl_badge_content_description = 7523;
    
  }

  public static final class string {
    /**
     * This is the largest group, running from 7524 through 7970, which is 7970 - 7524 + 1 = 447
     * values. Uppercase letters sort before lowercase ones in ASCII. So the 38 names that start
     * with a capital come first and take 7524 through 7561, and abc_action_bar_home_description
     * gets 7562.
     */
    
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

  public static final class id {
/**
 * Holds compile-time int constants grouped by kind in nested classes; the class itself has no
 * state or behaviour. Because every field is static final and set to a literal, Java copies the
 * value into each class that reads it at compile time. A changed value therefore only reaches
 * callers that are recompiled along with this file.
 */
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
  
    /**
     * This group holds 493 values running from 6475 to 6967 without a gap (6967 - 6475 + 1 = 493).
     * As in the drawable group, no value is repeated, so two of these names can sit as case labels
     * in one switch without a duplicate-label compile error.
     */
    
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

  public static final class drawable {
/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. The compiler copies the value into each class that reads it, so a changed value takes
 * effect there only after that class is recompiled. Being constants, these fields are also allowed
 * where Java requires a constant expression, such as annotation elements and switch case labels.
 */
    /**
     * This group holds 32 values running from 4180 to 4211 without a gap, each one greater than
     * the one before (4211 - 4180 + 1 = 32). No value appears twice, and none falls inside the
     * range used by the id group.
     */
    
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

  public static final class color {
/**
 * This class holds only constant ids, grouped by resource kind in nested classes. It has no state,
 * and every field is a compile-time constant int. Because each field is static final with a
 * literal initializer, javac copies the value into every class that reads it. Editing a number
 * here therefore changes nothing in already compiled callers until they are rebuilt as well.
 */
    /**
     * Color ids run from 2826 to 3019, one apart and in the same order as the names: 194 entries
     * in all. No two entries share a value. That matters because a switch over these constants
     * rejects duplicate case labels at compile time, and a lookup keyed by value could not tell
     * two names apart.
     */
    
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
    
	/**
	 * 364 entries, 3020 through 3383, rising by one in character-code order of the names. In that
	 * order '_' sorts before lowercase letters but after uppercase ones. That is why edit_text
	 * (3027) precedes edittextcolor (3028), and textColor (3243) precedes text_bg_gray (3244).
	 */
	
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

  public static final class dimen {
    /**
     * Dimension ids start at 3978 and end at 4179, one apart in name order: 202 entries. This
     * range does not meet the color range, which ends at 3019, so a color id and a dimension id
     * never coincide here.
     */
    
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

  public static final class bool {
/**
 * Holds only int constants, grouped into nested classes by kind (bool, attr, color), with no state
 * or behaviour. Every field is static final and set from a literal, so each one is a compile-time
 * constant. javac copies the number into every class that reads it. A changed value therefore only
 * reaches callers once they are recompiled, and a stale caller keeps the old number without any
 * error.
 */
    /**
     * Five entries numbered 2821 through 2825, one step apart in name order. The three nested
     * classes use separate, non-overlapping ranges: bool 2821 to 2825, attr 134 to 205, color 3020
     * to 3383. As a result, a value names exactly one constant in this file. A new entry needs a
     * number that keeps the ranges apart.
     */
    
		public static final int abc_action_bar_embed_tabs = 2821;

		public static final int abc_allow_stacked_button_bar = 2822;

		public static final int abc_config_actionMenuItemAllCaps = 2823;

		public static final int mtrl_btn_textappearance_all_caps = 2824;

		public static final int tbrest_test = 2825;
	
  }

  public static final class attr {
	/**
	 * 72 entries, 134 through 205, rising by one per entry. The order is plain character-code
	 * order of the names. Capitalised names therefore come first (134 to 169), ahead of the
	 * lowercase ab_ and abc_ names (170 to 205), because uppercase letters sort before lowercase.
	 */
	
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


	
    /**
     * attr does not follow on from array. It opens at 2534, not 134, and runs without a break to
     * 2820 at zoomEnabled, which is 287 entries in sorted order. Read an attr value from its own
     * field and never work it out from where another class's range ends.
     */
    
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

  public static final class anim {
/**
 * R2 holds only int constants, grouped into nested classes; it has no state and nothing to run.
 * Every field is static final with a constant initialiser, so the Java compiler copies each value
 * into any class that reads it. A class compiled against an older R2 keeps the old numbers until
 * it is compiled again, so a changed value here must be followed by a rebuild of every class that
 * uses it.
 */
    /**
     * Values in anim start at 1 and rise by one per entry in the order the names sort, ending at
     * 122 with up_in. Inserting a name in its sorted place and renumbering would move every later
     * value up by one, for example fade_in from 60 to 61. Any copy of an old number kept elsewhere
     * would then point at a different entry.
     */
    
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

  public static final class array {
    /**
     * Values here carry straight on from anim with no gap. adBlockUrl is 123, one past up_in at
     * 122, and statusName ends the class at 133. The ranges of anim and array do not overlap, so a
     * value alone shows which of the two classes it came from.
     */
    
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
}
