package com.zalderix.police;

/**
 * Generated resource class R2. The nested style class holds the theme and
 * widget style resource identifiers.
 */
public final class R2 {
    /**
     * Every field is a static final int initialised with a literal, so each is a compile-time
     * constant. It can serve as a switch case label or annotation argument, and javac copies the
     * number into each class that reads it. If a value here changes, every class that references
     * it must be recompiled, or it keeps the old number.
     */
    public static final class style {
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
  }
}
