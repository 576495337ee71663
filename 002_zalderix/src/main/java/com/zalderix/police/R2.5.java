package com.zalderix.police;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies its value into each class that reads it. A number changed here does not
 * reach classes built against the old one until they are built again. Being constants is also what
 * lets these names appear in annotation attributes and switch case labels. Dropping final from a
 * field would stop those uses from building.
 */
public final class R2 {
  /**
   * Numbers in this class run without gaps from 11868 to 11894. This range does not overlap the
   * 7971 to 8244 range in style, so no value here equals one there. The same part-by-part ordering
   * as in style decides which name gets which number.
   */
  public static final class styleable {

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
  /**
   * Numbers in this class run without gaps from 7971 upward and rise in name order. Names are
   * compared part by part at each underscore, and a shorter part comes before a longer part that
   * starts with it. For example, ActionBar (7971) comes before ActionBar_Common (7972), which
   * comes before ActionBarBase (7973). Adding or removing one name therefore changes the number of
   * every name that sorts after it.
   */
  public static final class style {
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
  }
}
