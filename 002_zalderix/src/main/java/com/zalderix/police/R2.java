package com.zalderix.police;

/**
 * Holds only the nested styleable class. Every member is a public static final int set from a
 * literal, so nothing here runs code or keeps state.
 */
public final class R2 {


    /**
     * Each member is a compile-time constant, so Java copies its value into every class that reads
     * it when that class is compiled. Changing a number here leaves older compiled callers on the
     * old value until they are rebuilt too.
     */
    public static final class styleable {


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


    }
}
