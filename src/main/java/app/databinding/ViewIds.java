/*
 * Holds 630 public int constants whose values form one unbroken run from 2131296256 to 2131296885,
 * one step per name in ASCII sort order of the names. Of these, 613 get their value where they are
 * declared and are compile-time constants. The other 17 are blank finals that the static block at
 * the bottom assigns, and their values fill exactly the gaps left in the declared run. The values
 * stay distinct because each number in the run is used once. The split matters to callers: only
 * the fields that are given a value at their declaration can be switch labels or be inlined into
 * other classes by the compiler.
 */
package app.databinding;

/**
 * Because the class is final it cannot be subclassed, and because every member is public static
 * final it holds no per-instance state. Callers read the values through the class name, so
 * ViewIds.ALT yields 2131296256.
 */
public final class ViewIds {
    /**
     * First and smallest value of the run. Each later line adds one, so BOTTOM_END is 2131296257
     * and BOTTOM_START is 2131296258. A field's position in the list alone fixes its number:
     * counting ALT as offset 0, the field at offset k holds 2131296256 + k. This holds for the
     * blank finals too; adView sits at offset 73 and the static block gives it 2131296329.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    /**
     * The order is by character code, not by case-insensitive spelling. FixedBehind comes after
     * FUNCTION because lowercase 'i' (105) sorts above uppercase 'U' (85), which puts it at
     * 2131296261, right after FUNCTION's 2131296260. MatchLayout then follows META for the same
     * reason, since 'a' (97) is above 'E' (69).
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int META = 2131296263;
    public static final int MatchLayout = 2131296264;
    public static final int NO_DEBUG = 2131296265;
    public static final int SHIFT = 2131296266;
    public static final int SHOW_ALL = 2131296267;
    public static final int SHOW_PATH = 2131296268;
    public static final int SHOW_PROGRESS = 2131296269;
    public static final int SYM = 2131296270;
    public static final int Scale = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    public static final int Translate = 2131296274;
    /**
     * This is the first all-lowercase-initial name. Every uppercase letter (65 to 90) sorts below
     * every lowercase one (97 to 122), so Translate at 2131296274 is followed directly by
     * accelerate at 2131296275, and no capitalised name appears after this point.
     */
    public static final int accelerate = 2131296275;
    public static final int accessibility_action_clickable_span = 2131296276;
    public static final int accessibility_custom_action_0 = 2131296277;
    public static final int accessibility_custom_action_1 = 2131296278;
    /**
     * Numeric suffixes sort as text, not as numbers. After _1 (2131296278) come _10 through _19
     * (2131296279 to 2131296288), and only then _2 at 2131296289. Adding an index to the value of
     * _0 therefore reaches the wrong field for any index above 1: _0 + 2 gives 2131296279, which
     * is _10, not _2. Select these fields by name, not by offset.
     */
    public static final int accessibility_custom_action_10 = 2131296279;
    public static final int accessibility_custom_action_11 = 2131296280;
    public static final int accessibility_custom_action_12 = 2131296281;
    public static final int accessibility_custom_action_13 = 2131296282;
    public static final int accessibility_custom_action_14 = 2131296283;
    public static final int accessibility_custom_action_15 = 2131296284;
    public static final int accessibility_custom_action_16 = 2131296285;
    public static final int accessibility_custom_action_17 = 2131296286;
    public static final int accessibility_custom_action_18 = 2131296287;
    public static final int accessibility_custom_action_19 = 2131296288;
    public static final int accessibility_custom_action_2 = 2131296289;
    public static final int accessibility_custom_action_20 = 2131296290;
    public static final int accessibility_custom_action_21 = 2131296291;
    public static final int accessibility_custom_action_22 = 2131296292;
    public static final int accessibility_custom_action_23 = 2131296293;
    public static final int accessibility_custom_action_24 = 2131296294;
    public static final int accessibility_custom_action_25 = 2131296295;
    public static final int accessibility_custom_action_26 = 2131296296;
    public static final int accessibility_custom_action_27 = 2131296297;
    public static final int accessibility_custom_action_28 = 2131296298;
    public static final int accessibility_custom_action_29 = 2131296299;
    public static final int accessibility_custom_action_3 = 2131296300;
    public static final int accessibility_custom_action_30 = 2131296301;
    public static final int accessibility_custom_action_31 = 2131296302;
    public static final int accessibility_custom_action_4 = 2131296303;
    public static final int accessibility_custom_action_5 = 2131296304;
    public static final int accessibility_custom_action_6 = 2131296305;
    public static final int accessibility_custom_action_7 = 2131296306;
    public static final int accessibility_custom_action_8 = 2131296307;
    public static final int accessibility_custom_action_9 = 2131296308;
    /**
     * action0 (2131296309) comes before action_bar (2131296310) because the digit '0' (48) sorts
     * below the underscore '_' (95). The same rule puts a name with a digit suffix ahead of the
     * same stem followed by an underscore throughout the list.
     */
    public static final int action0 = 2131296309;
    public static final int action_bar = 2131296310;
    public static final int action_bar_activity_content = 2131296311;
    public static final int action_bar_container = 2131296312;
    public static final int action_bar_root = 2131296313;
    public static final int action_bar_spinner = 2131296314;
    public static final int action_bar_subtitle = 2131296315;
    public static final int action_bar_title = 2131296316;
    public static final int action_container = 2131296317;
    public static final int action_context_bar = 2131296318;
    public static final int action_divider = 2131296319;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_text = 2131296326;
    public static final int actions = 2131296327;
    public static final int activity_chooser_view_content = 2131296328;
    /**
     * This field is declared without a value; the static block assigns 2131296329, which is the
     * slot between activity_chooser_view_content (2131296328) and add (2131296330). Because it is
     * a blank final, it is not a compile-time constant. It cannot appear as a switch case label,
     * other classes read it from this class at runtime instead of copying the number into their
     * own code, and the first such read causes ViewIds to be initialised, which runs the static
     * block.
     */
    public static final int adView;
    public static final int add = 2131296330;
    public static final int adjust_height = 2131296331;
    public static final int adjust_width = 2131296332;
    public static final int alertTitle = 2131296333;
    public static final int aligned = 2131296334;
    public static final int all = 2131296335;
    public static final int always = 2131296336;
    public static final int animateToEnd = 2131296337;
    public static final int animateToStart = 2131296338;
    public static final int asConfigured = 2131296339;
    public static final int async = 2131296340;
    public static final int auto = 2131296341;
    public static final int autoComplete = 2131296342;
    public static final int autoCompleteToEnd = 2131296343;
    public static final int autoCompleteToStart = 2131296344;
    public static final int automatic = 2131296345;
    public static final int barrier = 2131296346;
    public static final int base_popup_content_root = 2131296347;
    public static final int baseline = 2131296348;
    public static final int beginning = 2131296349;
    public static final int bidirectional = 2131296350;
    public static final int blocking = 2131296351;
    public static final int bottom = 2131296352;
    public static final int bounce = 2131296353;
    public static final int box_count = 2131296354;
    public static final int browser_actions_header_text = 2131296355;
    public static final int browser_actions_menu_item_icon = 2131296356;
    public static final int browser_actions_menu_item_text = 2131296357;
    public static final int browser_actions_menu_items = 2131296358;
    public static final int browser_actions_menu_view = 2131296359;
    public static final int btn_guide_ad = 2131296360;
    public static final int btn_guide_share = 2131296361;
    public static final int btn_guide_vip = 2131296362;
    public static final int btn_offer = 2131296363;
    public static final int btn_share_fc = 2131296364;
    public static final int btn_share_more = 2131296365;
    public static final int btn_share_tw = 2131296366;
    public static final int button = 2131296367;
    public static final int buttonPanel = 2131296368;
    public static final int cancel_action = 2131296369;
    public static final int cancel_button = 2131296370;
    public static final int center = 2131296371;
    public static final int center_horizontal = 2131296372;
    public static final int center_vertical = 2131296373;
    public static final int chain = 2131296374;
    public static final int chains = 2131296375;
    public static final int checkbox = 2131296376;
    public static final int checked = 2131296377;
    public static final int chip = 2131296378;
    /**
     * chip through chip3 run from 2131296378 to 2131296381. chip_group follows at 2131296382
     * because '_' (95) sorts above all digits (48 to 57), so a name that extends a stem with a
     * digit is placed before one that extends it with an underscore.
     */
    public static final int chip1 = 2131296379;
    public static final int chip2 = 2131296380;
    public static final int chip3 = 2131296381;
    public static final int chip_group = 2131296382;
    public static final int chronometer = 2131296383;
    public static final int circle_center = 2131296384;
    public static final int circular = 2131296385;
    public static final int clear_text = 2131296386;
    public static final int clip_horizontal = 2131296387;
    public static final int clip_vertical = 2131296388;
    public static final int collapseActionView = 2131296389;
    public static final int com_facebook_body_frame = 2131296390;
    public static final int com_facebook_button_xout = 2131296391;
    public static final int com_facebook_device_auth_instructions = 2131296392;
    public static final int com_facebook_fragment_container = 2131296393;
    public static final int com_facebook_login_fragment_progress_bar = 2131296394;
    public static final int com_facebook_smart_instructions_0 = 2131296395;
    public static final int com_facebook_smart_instructions_or = 2131296396;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296397;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296398;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296399;
    public static final int confirm_button = 2131296400;
    public static final int confirmation_code = 2131296401;
    public static final int constraint_card = 2131296402;
    public static final int constraint_dialogAd = 2131296403;
    public static final int constraint_dialogPay = 2131296404;
    public static final int constraint_home = 2131296405;
    public static final int constraint_itemCombo = 2131296406;
    public static final int constraint_itemRegion = 2131296407;
    public static final int constraint_time = 2131296408;
    public static final int container = 2131296409;
    public static final int content = 2131296410;
    public static final int contentPanel = 2131296411;
    public static final int coordinator = 2131296412;
    public static final int cos = 2131296413;
    public static final int custom = 2131296414;
    public static final int customPanel = 2131296415;
    public static final int cut = 2131296416;
    public static final int dark = 2131296417;
    public static final int dataBinding = 2131296418;
    public static final int date_picker_actions = 2131296419;
    public static final int decelerate = 2131296420;
    public static final int decelerateAndComplete = 2131296421;
    public static final int decor_content_parent = 2131296422;
    public static final int default_activity_button = 2131296423;
    public static final int deltaRelative = 2131296424;
    public static final int design_bottom_sheet = 2131296425;
    public static final int design_menu_item_action_area = 2131296426;
    public static final int design_menu_item_action_area_stub = 2131296427;
    public static final int design_menu_item_text = 2131296428;
    public static final int design_navigation_view = 2131296429;
    public static final int dialog_button = 2131296430;
    public static final int dimensions = 2131296431;
    public static final int direct = 2131296432;
    public static final int disableHome = 2131296433;
    public static final int disablePostScroll = 2131296434;
    public static final int disableScroll = 2131296435;
    public static final int display_always = 2131296436;
    public static final int dragDown = 2131296437;
    public static final int dragEnd = 2131296438;
    public static final int dragLeft = 2131296439;
    public static final int dragRight = 2131296440;
    public static final int dragStart = 2131296441;
    public static final int dragUp = 2131296442;
    /**
     * This is a blank final assigned 2131296443 in the static block, filling the gap between
     * dragUp (2131296442) and dropdown_menu (2131296444). Like every field without an initializer,
     * it is not a constant expression, so a switch over these values must handle it with an if
     * comparison rather than a case label.
     */
    public static final int drawer_home;
    public static final int dropdown_menu = 2131296444;
    public static final int easeIn = 2131296445;
    public static final int easeInOut = 2131296446;
    public static final int easeOut = 2131296447;
    public static final int edit_query = 2131296448;
    public static final int empty = 2131296449;
    public static final int empty_tv_desc = 2131296450;
    public static final int end = 2131296451;
    public static final int end_padder = 2131296452;
    public static final int enterAlways = 2131296453;
    public static final int enterAlwaysCollapsed = 2131296454;
    public static final int error = 2131296455;
    public static final int error_retry = 2131296456;
    /**
     * This blank final gets 2131296457 in the static block, between error_retry (2131296456) and
     * et_offer (2131296458). 'r' (114) sorts below 't' (116), so the err names come first. Because
     * the number is read at runtime, callers that use it pick up a new value here without being
     * recompiled.
     */
    public static final int et_fillCode_code;
    public static final int et_offer = 2131296458;
    public static final int exitUntilCollapsed = 2131296459;
    public static final int expand_activities_button = 2131296460;
    public static final int expanded_menu = 2131296461;
    public static final int fade = 2131296462;
    public static final int fill = 2131296463;
    public static final int fill_horizontal = 2131296464;
    public static final int fill_vertical = 2131296465;
    public static final int filled = 2131296466;
    public static final int fitToContents = 2131296467;
    public static final int fixed = 2131296468;
    public static final int flip = 2131296469;
    public static final int floating = 2131296470;
    public static final int forever = 2131296471;
    public static final int frame_sub_login = 2131296472;
    public static final int ghost_view = 2131296473;
    public static final int ghost_view_holder = 2131296474;
    public static final int glide_custom_view_target_tag = 2131296475;
    public static final int gone = 2131296476;
    public static final int graph = 2131296477;
    public static final int graph_wrap = 2131296478;
    public static final int group_divider = 2131296479;
    public static final int groups = 2131296480;
    public static final int guideline = 2131296481;
    public static final int header_title = 2131296482;
    public static final int hideable = 2131296483;
    public static final int home = 2131296484;
    public static final int homeAsUp = 2131296485;
    public static final int honorRequest = 2131296486;
    public static final int icon = 2131296487;
    public static final int icon_group = 2131296488;
    public static final int icon_only = 2131296489;
    public static final int ifRoom = 2131296490;
    public static final int ignore = 2131296491;
    public static final int ignoreRequest = 2131296492;
    public static final int image = 2131296493;
    public static final int img_ad_audioState = 2131296494;
    public static final int img_dialogAd_close = 2131296495;
    public static final int img_dialogAd_logo = 2131296496;
    public static final int img_dialogPay_close = 2131296497;
    public static final int img_dialogPay_logo = 2131296498;
    public static final int img_dialogTime_close = 2131296499;
    public static final int img_dialogTime_logo = 2131296500;
    public static final int img_dialogUp_close = 2131296501;
    public static final int img_dialogUp_logo = 2131296502;
    public static final int img_fillCode_logo = 2131296503;
    public static final int img_homeDrawer_back = 2131296504;
    public static final int img_homeDrawer_exit = 2131296505;
    public static final int img_homeDrawer_exit2 = 2131296506;
    public static final int img_homeDrawer_head = 2131296507;
    public static final int img_homeDrawer_head2 = 2131296508;
    /**
     * This is the first of two adjacent blank finals; it gets 2131296509 and img_home_bg gets
     * 2131296510. They come after img_homeDrawer_head2 (2131296508) because 'D' (68) sorts below
     * '_' (95), so every img_homeDrawer name is placed before the img_home_ names.
     */
    public static final int img_home_ad;
    /**
     * This blank final gets 2131296510, between img_home_ad (2131296509) and img_itemAppList
     * (2131296511). Swapping or merging the two assignments in the static block would give two
     * names the same number or leave the run with a gap and a duplicate, so keep each value
     * unique.
     */
    public static final int img_home_bg;
    public static final int img_itemAppList = 2131296511;
    public static final int img_itemCombo_hot = 2131296512;
    public static final int img_itemDrawer = 2131296513;
    public static final int img_itemInvited = 2131296514;
    public static final int img_itemRegion = 2131296515;
    public static final int img_itemTaskCenter = 2131296516;
    /**
     * A name that extends another as a prefix sorts directly after it. img_itemTaskCenter is
     * 2131296516 and img_itemTaskCenter_1 is 2131296517; a shorter string that is a prefix of a
     * longer one always compares lower.
     */
    public static final int img_itemTaskCenter_1 = 2131296517;
    public static final int img_refresh_noData = 2131296518;
    public static final int img_share_logo = 2131296519;
    public static final int img_share_qr = 2131296520;
    public static final int img_subscription_banner = 2131296521;
    public static final int img_subscription_banner2 = 2131296522;
    public static final int img_subscription_head = 2131296523;
    public static final int img_subscription_head1 = 2131296524;
    public static final int img_taskCenter_banner = 2131296525;
    public static final int incoming = 2131296526;
    public static final int info = 2131296527;
    public static final int inline = 2131296528;
    public static final int invisible = 2131296529;
    public static final int italic = 2131296530;
    public static final int item_touch_helper_previous_elevation = 2131296531;
    public static final int jumpToEnd = 2131296532;
    public static final int jumpToStart = 2131296533;
    public static final int label_itemCombo = 2131296534;
    public static final int labeled = 2131296535;
    public static final int large = 2131296536;
    public static final int largeLabel = 2131296537;
    public static final int layout = 2131296538;
    public static final int left = 2131296539;
    public static final int light = 2131296540;
    public static final int line = 2131296541;
    public static final int line1 = 2131296542;
    public static final int line3 = 2131296543;
    public static final int line_homeDrawer = 2131296544;
    public static final int linear = 2131296545;
    public static final int linear_dialogAd_wait = 2131296546;
    public static final int linear_dialogPay_wait = 2131296547;
    public static final int linear_home_drawer = 2131296548;
    public static final int linear_home_flow = 2131296549;
    public static final int linear_home_node = 2131296550;
    public static final int linear_itemTaskCenter_btn = 2131296551;
    /**
     * This blank final gets 2131296552, between linear_itemTaskCenter_btn (2131296551) and
     * linear_offer_type (2131296553). The stems after linear_ compare 'i' (105), 'l' (108) and 'o'
     * (111), in that order.
     */
    public static final int linear_login_facebook;
    public static final int linear_offer_type = 2131296553;
    public static final int linear_subscription = 2131296554;
    public static final int linear_taskCenter_sort = 2131296555;
    /**
     * listMode (2131296556) comes before list_item (2131296557) because 'M' (77) sorts below '_'
     * (95). The same rule puts uppercase-led inner words ahead of underscore separators throughout
     * the list.
     */
    public static final int listMode = 2131296556;
    public static final int list_item = 2131296557;
    public static final int loading = 2131296558;
    public static final int masked = 2131296559;
    public static final int material_clock_display = 2131296560;
    public static final int material_clock_face = 2131296561;
    public static final int material_clock_hand = 2131296562;
    public static final int material_clock_period_am_button = 2131296563;
    public static final int material_clock_period_pm_button = 2131296564;
    public static final int material_clock_period_toggle = 2131296565;
    public static final int material_hour_text_input = 2131296566;
    public static final int material_hour_tv = 2131296567;
    public static final int material_label = 2131296568;
    public static final int material_minute_text_input = 2131296569;
    public static final int material_minute_tv = 2131296570;
    public static final int material_textinput_timepicker = 2131296571;
    public static final int material_timepicker_cancel_button = 2131296572;
    public static final int material_timepicker_container = 2131296573;
    public static final int material_timepicker_edit_text = 2131296574;
    public static final int material_timepicker_mode_button = 2131296575;
    public static final int material_timepicker_ok_button = 2131296576;
    public static final int material_timepicker_view = 2131296577;
    public static final int material_value_index = 2131296578;
    public static final int media_actions = 2131296579;
    public static final int menu_homeOffer = 2131296580;
    public static final int message = 2131296581;
    public static final int middle = 2131296582;
    public static final int mini = 2131296583;
    public static final int month_grid = 2131296584;
    public static final int month_navigation_bar = 2131296585;
    public static final int month_navigation_fragment_toggle = 2131296586;
    public static final int month_navigation_next = 2131296587;
    public static final int month_navigation_previous = 2131296588;
    public static final int month_title = 2131296589;
    public static final int motion_base = 2131296590;
    public static final int mtrl_calendar_day_selector_frame = 2131296591;
    public static final int mtrl_calendar_days_of_week = 2131296592;
    public static final int mtrl_calendar_frame = 2131296593;
    public static final int mtrl_calendar_main_pane = 2131296594;
    public static final int mtrl_calendar_months = 2131296595;
    public static final int mtrl_calendar_selection_frame = 2131296596;
    public static final int mtrl_calendar_text_input_frame = 2131296597;
    public static final int mtrl_calendar_year_selector_frame = 2131296598;
    public static final int mtrl_card_checked_layer_id = 2131296599;
    public static final int mtrl_child_content_container = 2131296600;
    public static final int mtrl_internal_children_alpha_tag = 2131296601;
    public static final int mtrl_motion_snapshot_view = 2131296602;
    public static final int mtrl_picker_fullscreen = 2131296603;
    public static final int mtrl_picker_header = 2131296604;
    public static final int mtrl_picker_header_selection_text = 2131296605;
    public static final int mtrl_picker_header_title_and_selection = 2131296606;
    public static final int mtrl_picker_header_toggle = 2131296607;
    public static final int mtrl_picker_text_input_date = 2131296608;
    public static final int mtrl_picker_text_input_range_end = 2131296609;
    public static final int mtrl_picker_text_input_range_start = 2131296610;
    public static final int mtrl_picker_title_text = 2131296611;
    public static final int multiply = 2131296612;
    public static final int navigation_header_container = 2131296613;
    public static final int never = 2131296614;
    public static final int never_display = 2131296615;
    public static final int noScroll = 2131296616;
    public static final int none = 2131296617;
    public static final int normal = 2131296618;
    public static final int notification_background = 2131296619;
    public static final int notification_main_column = 2131296620;
    public static final int notification_main_column_container = 2131296621;
    public static final int off = 2131296622;
    public static final int on = 2131296623;
    /**
     * onAttachStateChangeListener (2131296624) comes before onDateChanged (2131296625) because 'A'
     * is below 'D'. Both come before open_graph (2131296626) because the second letter 'n' (110)
     * is below 'p' (112).
     */
    public static final int onAttachStateChangeListener = 2131296624;
    public static final int onDateChanged = 2131296625;
    public static final int open_graph = 2131296626;
    public static final int outgoing = 2131296627;
    public static final int outline = 2131296628;
    public static final int packed = 2131296629;
    public static final int page = 2131296630;
    public static final int parallax = 2131296631;
    public static final int parent = 2131296632;
    public static final int parentPanel = 2131296633;
    public static final int parentRelative = 2131296634;
    public static final int parent_matrix = 2131296635;
    public static final int password_toggle = 2131296636;
    public static final int path = 2131296637;
    public static final int pathRelative = 2131296638;
    public static final int peekHeight = 2131296639;
    public static final int percent = 2131296640;
    public static final int pin = 2131296641;
    public static final int position = 2131296642;
    public static final int postLayout = 2131296643;
    public static final int progress_bar = 2131296644;
    public static final int progress_circular = 2131296645;
    public static final int progress_horizontal = 2131296646;
    public static final int radio = 2131296647;
    public static final int radio_itemRegion = 2131296648;
    public static final int radio_popupTaskCenter_latest = 2131296649;
    public static final int ratio = 2131296650;
    public static final int rectangles = 2131296651;
    public static final int reverseSawtooth = 2131296652;
    public static final int right = 2131296653;
    public static final int right_icon = 2131296654;
    public static final int right_side = 2131296655;
    public static final int rounded = 2131296656;
    public static final int row_index_key = 2131296657;
    public static final int rv_appList = 2131296658;
    public static final int rv_common = 2131296659;
    public static final int rv_fragment_refresh = 2131296660;
    public static final int rv_homeDrawer = 2131296661;
    public static final int rv_subscription = 2131296662;
    public static final int save_non_transition_alpha = 2131296663;
    public static final int save_overlay_view = 2131296664;
    public static final int sawtooth = 2131296665;
    public static final int scale = 2131296666;
    public static final int screen = 2131296667;
    public static final int scroll = 2131296668;
    public static final int scrollIndicatorDown = 2131296669;
    public static final int scrollIndicatorUp = 2131296670;
    public static final int scrollView = 2131296671;
    public static final int scrollable = 2131296672;
    public static final int search_badge = 2131296673;
    public static final int search_bar = 2131296674;
    public static final int search_button = 2131296675;
    public static final int search_close_btn = 2131296676;
    public static final int search_edit_frame = 2131296677;
    public static final int search_go_btn = 2131296678;
    public static final int search_mag_icon = 2131296679;
    public static final int search_plate = 2131296680;
    public static final int search_src_text = 2131296681;
    public static final int search_voice_btn = 2131296682;
    public static final int select_dialog_listview = 2131296683;
    public static final int selected = 2131296684;
    public static final int selection_type = 2131296685;
    public static final int shortcut = 2131296686;
    public static final int showCustom = 2131296687;
    public static final int showHome = 2131296688;
    public static final int showTitle = 2131296689;
    public static final int sin = 2131296690;
    public static final int skipCollapsed = 2131296691;
    public static final int slide = 2131296692;
    public static final int small = 2131296693;
    public static final int smallLabel = 2131296694;
    /**
     * This blank final gets 2131296695 in the static block, between smallLabel (2131296694) and
     * smart_fragment (2131296696). The comparison "sma" then 'l' (108) against 'r' (114) puts
     * smallLabel first, and smart_common comes before smart_fragment because 'c' is below 'f'.
     */
    public static final int smart_common;
    public static final int smart_fragment = 2131296696;
    public static final int snackbar_action = 2131296697;
    public static final int snackbar_text = 2131296698;
    public static final int snap = 2131296699;
    public static final int snapMargins = 2131296700;
    public static final int spacer = 2131296701;
    public static final int spline = 2131296702;
    public static final int split_action_bar = 2131296703;
    public static final int spread = 2131296704;
    public static final int spread_inside = 2131296705;
    public static final int square = 2131296706;
    public static final int src_atop = 2131296707;
    public static final int src_in = 2131296708;
    public static final int src_over = 2131296709;
    public static final int srl_classics_arrow = 2131296710;
    public static final int srl_classics_center = 2131296711;
    public static final int srl_classics_progress = 2131296712;
    public static final int srl_classics_title = 2131296713;
    public static final int srl_classics_update = 2131296714;
    public static final int srl_tag = 2131296715;
    public static final int standard = 2131296716;
    public static final int start = 2131296717;
    public static final int startHorizontal = 2131296718;
    public static final int startVertical = 2131296719;
    /**
     * This blank final gets 2131296720, between startVertical (2131296719) and staticLayout
     * (2131296721). "star" sorts below "stat" because 'r' (114) is below 't' (116), and
     * stateLayout sorts below staticLayout because 'e' (101) is below 'i' (105).
     */
    public static final int stateLayout;
    public static final int staticLayout = 2131296721;
    public static final int staticPostLayout = 2131296722;
    public static final int status_bar_latest_event_content = 2131296723;
    public static final int stop = 2131296724;
    public static final int stretch = 2131296725;
    public static final int submenuarrow = 2131296726;
    public static final int submit_area = 2131296727;
    public static final int switch_app = 2131296728;
    public static final int switch_itemAppList = 2131296729;
    public static final int tabMode = 2131296730;
    public static final int tab_taskCenter = 2131296731;
    public static final int tag_accessibility_actions = 2131296732;
    public static final int tag_accessibility_clickable_spans = 2131296733;
    public static final int tag_accessibility_heading = 2131296734;
    public static final int tag_accessibility_pane_title = 2131296735;
    public static final int tag_screen_reader_focusable = 2131296736;
    public static final int tag_transition_group = 2131296737;
    public static final int tag_unhandled_key_event_manager = 2131296738;
    public static final int tag_unhandled_key_listeners = 2131296739;
    public static final int test_checkbox_android_button_tint = 2131296740;
    public static final int test_checkbox_app_button_tint = 2131296741;
    public static final int test_radiobutton_android_button_tint = 2131296742;
    public static final int test_radiobutton_app_button_tint = 2131296743;
    public static final int text = 2131296744;
    public static final int text2 = 2131296745;
    public static final int textEnd = 2131296746;
    public static final int textSpacerNoButtons = 2131296747;
    public static final int textSpacerNoTitle = 2131296748;
    public static final int textStart = 2131296749;
    public static final int textTop = 2131296750;
    public static final int textWatcher = 2131296751;
    public static final int text_input_end_icon = 2131296752;
    public static final int text_input_start_icon = 2131296753;
    public static final int textinput_counter = 2131296754;
    public static final int textinput_error = 2131296755;
    public static final int textinput_helper_text = 2131296756;
    public static final int textinput_placeholder = 2131296757;
    public static final int textinput_prefix_text = 2131296758;
    public static final int textinput_suffix_text = 2131296759;
    public static final int time = 2131296760;
    public static final int title = 2131296761;
    public static final int titleDividerNoCustom = 2131296762;
    public static final int title_template = 2131296763;
    public static final int toggle = 2131296764;
    public static final int toolbar_common = 2131296765;
    public static final int top = 2131296766;
    public static final int topPanel = 2131296767;
    public static final int touch_outside = 2131296768;
    public static final int transitionToEnd = 2131296769;
    public static final int transitionToStart = 2131296770;
    public static final int transition_current_scene = 2131296771;
    public static final int transition_layout_save = 2131296772;
    public static final int transition_position = 2131296773;
    public static final int transition_scene_layoutid_cache = 2131296774;
    public static final int transition_transform = 2131296775;
    public static final int triangle = 2131296776;
    /**
     * This is the first of two adjacent blank finals; it gets 2131296777 and tv_ad_skip gets
     * 2131296778. They follow triangle (2131296776) because "tr" sorts below "tv", and they
     * precede tv_code (2131296779) because 'a' is below 'c'.
     */
    public static final int tv_ad_remark;
    /**
     * This blank final gets 2131296778. Reading it, or any other blank final, from another class
     * triggers initialisation of ViewIds, whereas reading a field with a constant initializer does
     * not. Until the static block finishes, the field holds 0, so it can only be seen as 0 by code
     * that runs during that initialisation.
     */
    public static final int tv_ad_skip;
    public static final int tv_code = 2131296779;
    public static final int tv_dialogAd_btn = 2131296780;
    public static final int tv_dialogAd_content = 2131296781;
    public static final int tv_dialogAd_refresh = 2131296782;
    public static final int tv_dialogPay_btn = 2131296783;
    public static final int tv_dialogPay_content = 2131296784;
    public static final int tv_dialogTime_btn = 2131296785;
    public static final int tv_dialogTime_free = 2131296786;
    public static final int tv_dialogTime_free01 = 2131296787;
    public static final int tv_dialogTime_vip = 2131296788;
    public static final int tv_dialogTime_vip01 = 2131296789;
    public static final int tv_dialogUp_btn = 2131296790;
    public static final int tv_dialogUp_content = 2131296791;
    public static final int tv_dialogUp_refresh = 2131296792;
    public static final int tv_dialogUp_subBtn = 2131296793;
    public static final int tv_dialogUp_title = 2131296794;
    public static final int tv_dialogUp_version = 2131296795;
    public static final int tv_fillCode_fill = 2131296796;
    public static final int tv_fillCode_skip = 2131296797;
    public static final int tv_homeDrawer_copy = 2131296798;
    public static final int tv_homeDrawer_id = 2131296799;
    public static final int tv_homeDrawer_login = 2131296800;
    public static final int tv_homeDrawer_version = 2131296801;
    /**
     * tv_home_expired (2131296802) is declared with a value. The four blank finals that follow
     * fill 2131296803, 2131296804, 2131296806 and 2131296807 around tv_home_renew at 2131296805,
     * so the declared and static-block values interleave within one run.
     */
    public static final int tv_home_expired = 2131296802;
    /**
     * This blank final gets 2131296803, and tv_home_flow_up gets 2131296804. "down" sorts below
     * "up" because 'd' (100) is below 'u' (117).
     */
    public static final int tv_home_flow_down;
    /**
     * This blank final gets 2131296804, just before tv_home_renew (2131296805). 'f' (102) sorts
     * below 'r' (114), so the flow names come first.
     */
    public static final int tv_home_flow_up;
    public static final int tv_home_renew = 2131296805;
    /**
     * This blank final gets 2131296806 and tv_home_vpnTime gets 2131296807. These are the last two
     * tv_home_ values, and tv_itemAppList_name continues at 2131296808 because 'h' sorts below
     * 'i'.
     */
    public static final int tv_home_time;
    /**
     * This blank final gets 2131296807. "time" sorts before "vpnTime" because 't' (116) is below
     * 'v' (118), which places it after tv_home_time.
     */
    public static final int tv_home_vpnTime;
    public static final int tv_itemAppList_name = 2131296808;
    public static final int tv_itemCombo_content = 2131296809;
    public static final int tv_itemCombo_content1 = 2131296810;
    public static final int tv_itemCombo_price2 = 2131296811;
    public static final int tv_itemCombo_title = 2131296812;
    public static final int tv_itemDrawer = 2131296813;
    public static final int tv_itemInvited_content = 2131296814;
    public static final int tv_itemInvited_time = 2131296815;
    public static final int tv_itemInvited_title = 2131296816;
    public static final int tv_itemRegion_content = 2131296817;
    public static final int tv_itemRegion_defer = 2131296818;
    public static final int tv_itemRegion_title = 2131296819;
    public static final int tv_itemTaskCenter_btn = 2131296820;
    public static final int tv_itemTaskCenter_content = 2131296821;
    public static final int tv_itemTaskCenter_title = 2131296822;
    public static final int tv_loading_msg = 2131296823;
    public static final int tv_login_content = 2131296824;
    public static final int tv_login_facebook = 2131296825;
    public static final int tv_login_terms = 2131296826;
    public static final int tv_login_tips = 2131296827;
    public static final int tv_offer_inputCount = 2131296828;
    public static final int tv_offer_type = 2131296829;
    public static final int tv_refresh_noData = 2131296830;
    public static final int tv_share_copy = 2131296831;
    public static final int tv_share_hours = 2131296832;
    public static final int tv_share_hours01 = 2131296833;
    public static final int tv_share_hours02 = 2131296834;
    public static final int tv_share_id = 2131296835;
    public static final int tv_share_link = 2131296836;
    public static final int tv_share_ppl = 2131296837;
    public static final int tv_share_ppl01 = 2131296838;
    public static final int tv_share_ppl02 = 2131296839;
    public static final int tv_share_qr = 2131296840;
    public static final int tv_share_share02 = 2131296841;
    /**
     * This blank final gets 2131296842, between tv_share_share02 (2131296841) and
     * tv_subscriptionVip_btn (2131296843). "sh" sorts below "sp", which sorts below "su", by
     * second letter.
     */
    public static final int tv_splash_loading;
    /**
     * tv_subscriptionVip_ names (2131296843 to 2131296846) come before tv_subscription_ names
     * (2131296847 onward) because 'V' (86) sorts below '_' (95).
     */
    public static final int tv_subscriptionVip_btn = 2131296843;
    public static final int tv_subscriptionVip_content = 2131296844;
    public static final int tv_subscriptionVip_date = 2131296845;
    public static final int tv_subscriptionVip_title = 2131296846;
    public static final int tv_subscription_id = 2131296847;
    public static final int tv_subscription_pay = 2131296848;
    public static final int tv_subscription_title = 2131296849;
    public static final int tv_subscription_total = 2131296850;
    /**
     * This blank final gets 2131296851. It extends tv_subscription_total (2131296850) as a prefix,
     * so it sorts directly after it, and tv_taskCenter_sort continues at 2131296852.
     */
    public static final int tv_subscription_totalPay;
    public static final int tv_taskCenter_sort = 2131296852;
    public static final int tv_title_common = 2131296853;
    public static final int tw__author_avatar = 2131296854;
    public static final int tw__char_count = 2131296855;
    public static final int tw__composer_close = 2131296856;
    public static final int tw__composer_header = 2131296857;
    public static final int tw__composer_profile_divider = 2131296858;
    public static final int tw__composer_scroll_view = 2131296859;
    public static final int tw__composer_toolbar = 2131296860;
    public static final int tw__composer_toolbar_divider = 2131296861;
    public static final int tw__composer_view = 2131296862;
    public static final int tw__edit_tweet = 2131296863;
    public static final int tw__image_view = 2131296864;
    public static final int tw__post_tweet = 2131296865;
    public static final int tw__spinner = 2131296866;
    public static final int tw__twitter_logo = 2131296867;
    public static final int tw__web_view = 2131296868;
    public static final int unchecked = 2131296869;
    public static final int uniform = 2131296870;
    public static final int unknown = 2131296871;
    public static final int unlabeled = 2131296872;
    public static final int up = 2131296873;
    public static final int useLogo = 2131296874;
    public static final int view_offset_helper = 2131296875;
    public static final int visible = 2131296876;
    public static final int vp_taskCenter = 2131296877;
    /**
     * This blank final gets 2131296878, between vp_taskCenter (2131296877) and web_taskDetail
     * (2131296879). "webView" sorts below "web_taskDetail" because 'V' (86) is below '_' (95). It
     * is also the last value that the static block assigns.
     */
    public static final int webView;
    public static final int web_taskDetail = 2131296879;
    public static final int wide = 2131296880;
    public static final int withText = 2131296881;
    public static final int withinBounds = 2131296882;
    public static final int wrap = 2131296883;
    public static final int wrap_content = 2131296884;
    /**
     * This is the last and largest value. The run holds 2131296885 − 2131296256 + 1 = 630 numbers,
     * which matches the 630 fields, so no value is skipped or reused. Every value is positive and
     * fits in an int with 16186762 to spare below Integer.MAX_VALUE. Adding two of these values
     * together overflows to a negative number.
     */
    public static final int zero_corner_chip = 2131296885;

    static {
        // This block runs once, when the class is initialised, after the fields with constant
        // initializers already hold their values. Java requires each of the 17 blank finals to be
        // assigned exactly once here. Dropping a line or assigning a field twice is a compile
        // error. The assignments are independent, so their order within the block does not change
        // any result.
        adView = 2131296329;
        drawer_home = 2131296443;
        et_fillCode_code = 2131296457;
        img_home_ad = 2131296509;
        img_home_bg = 2131296510;
        linear_login_facebook = 2131296552;
        smart_common = 2131296695;
        stateLayout = 2131296720;
        tv_ad_remark = 2131296777;
        tv_ad_skip = 2131296778;
        tv_home_flow_down = 2131296803;
        tv_home_flow_up = 2131296804;
        tv_home_time = 2131296806;
        tv_home_vpnTime = 2131296807;
        tv_splash_loading = 2131296842;
        tv_subscription_totalPay = 2131296851;
        // This is the final assignment. Every blank final now holds the number that fills its slot
        // in the run, so after initialisation the blank finals cannot be told apart from the
        // constant fields by value, only by how callers can use them.
        webView = 2131296878;
    }
}
