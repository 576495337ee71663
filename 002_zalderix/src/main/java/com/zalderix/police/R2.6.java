package com.zalderix.police;

/**
 * Holds only compile-time int constants, grouped in the nested class style. Every field is a
 * constant variable, so javac copies its value into each class that reads it. A class compiled
 * against an older value keeps that older number until it is recompiled, so changing any number
 * here means rebuilding every user.
 */
public final class R2 {
	/**
	 * This static nested class has no state or behavior, only static final ints. Because each
	 * initializer is a literal, any field can be used as a switch case label or as an annotation
	 * element value. A non-constant initializer would not be allowed in those places. The shown
	 * values are all distinct, so two cases in one switch can never collide. Values cover two
	 * runs: 8245 to 8506 without gaps, and 8560 to 8607 without gaps. Nothing between 8506 and
	 * 8560 is declared in this class.
	 */
	public static final class style {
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

	}
}
