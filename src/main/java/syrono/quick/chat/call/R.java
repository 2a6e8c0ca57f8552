package syrono.quick.chat.call;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static int default_time = 2130903043;

    public static int preloaded_fonts = 2130903064;
  }

  public static final class color {
    private color() {}

    public static int all_tag_color = 2131099675;

    public static int answer_call_color = 2131099678;

    public static int app_color = 2131099679;

    public static int black = 2131099685;

    public static int black100 = 2131099686;

    public static int black300 = 2131099687;

    public static int blue = 2131099688;

    public static int blue100 = 2131099689;

    public static int blue150 = 2131099690;

    public static int blue160 = 2131099691;

    public static int blue300 = 2131099692;

    public static int blue500 = 2131099693;

    public static int call_end_color = 2131099702;

    public static int conference_dialog_color = 2131099721;

    public static int dialer_back = 2131099760;

    public static int emoji_selector = 2131099765;

    public static int follow_up_tag_color = 2131099768;

    public static int gray100 = 2131099771;

    public static int gray200 = 2131099772;

    public static int gray250 = 2131099773;

    public static int gray300 = 2131099774;

    public static int gray700 = 2131099775;

    public static int gray800 = 2131099776;

    public static int green100 = 2131099777;

    public static int green150 = 2131099778;

    public static int green200 = 2131099779;

    public static int green400 = 2131099780;

    public static int green50 = 2131099781;

    public static int green500 = 2131099782;

    public static int green800 = 2131099783;

    public static int green850 = 2131099784;

    public static int ic_launcher_background = 2131099788;

    public static int inquiry_tag_color = 2131099790;

    public static int interested_tag_color = 2131099791;

    public static int lightSky = 2131099792;

    public static int lime500 = 2131099793;

    public static int newLead = 2131100452;

    public static int new_lead_tag_color = 2131100453;

    public static int noteColor = 2131100454;

    public static int numbercolor = 2131100457;

    public static int orange500 = 2131100458;

    public static int orange700 = 2131100459;

    public static int pink500 = 2131100460;

    public static int premium = 2131100461;

    public static int purple500 = 2131100470;

    public static int purple_150 = 2131100471;

    public static int purple_200 = 2131100472;

    public static int purple_500 = 2131100473;

    public static int purple_700 = 2131100474;

    public static int received_tag_color = 2131100475;

    public static int recent_tag_color = 2131100476;

    public static int red = 2131100477;

    public static int red200 = 2131100478;

    public static int red50 = 2131100479;

    public static int red500 = 2131100480;

    public static int rejected_tag_color = 2131100481;

    public static int ripple_foreground = 2131100483;

    public static int rose500 = 2131100486;

    public static int sky500 = 2131100491;

    public static int submit_button = 2131100492;

    public static int teal_200 = 2131100499;

    public static int teal_700 = 2131100500;

    public static int theme_color = 2131100502;

    public static int violet500 = 2131100505;

    public static int white = 2131100506;

    public static int yellow100 = 2131100507;

    public static int yellow400 = 2131100508;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_margin = 2131166025;

    public static int bigger_text_size = 2131166027;

    public static int call_action_button_size = 2131166028;

    public static int call_notification_button_size = 2131166029;

    public static int color_card_margin = 2131166034;

    public static int color_card_size = 2131166035;

    public static int dialpad_button_size = 2131166092;

    public static int dialpad_letters_text_size = 2131166093;

    public static int dialpad_text_size = 2131166094;

    public static int header_layout_text_size = 2131166116;

    public static int list_avatar_size = 2131166127;

    public static int medium_margin = 2131166553;

    public static int setting_fragment_icon = 2131166786;

    public static int setting_fragment_text = 2131166787;

    public static int small_margin = 2131166788;
  }

  public static final class drawable {
    private drawable() {}

    public static int access_all_theme = 2131230869;

    public static int add = 2131230870;

    public static int add1 = 2131230871;

    public static int add_call = 2131230872;

    public static int addcontact = 2131230873;

    public static int answer_back = 2131230874;

    public static int answer_call = 2131230875;

    public static int appicon = 2131230876;

    public static int arrow_back = 2131230877;

    public static int auto_paste = 2131230878;

    public static int avtar_back_oval = 2131230881;

    public static int backgroundimage = 2131230882;

    public static int baseline_delete_24 = 2131230883;

    public static int bg_dotted_line_vertical = 2131230884;

    public static int bg_horizontal_dotted_line = 2131230885;

    public static int black_oval = 2131230886;

    public static int blue100_back = 2131230887;

    public static int bottom_corner = 2131230888;

    public static int bottom_item_selector = 2131230889;

    public static int call = 2131230898;

    public static int call_end = 2131230899;

    public static int calls = 2131230900;

    public static int cancel_anytime = 2131230901;

    public static int cancel_back = 2131230902;

    public static int cancel_back2 = 2131230903;

    public static int care = 2131230904;

    public static int celllayout = 2131230905;

    public static int chat = 2131230906;

    public static int chat1 = 2131230907;

    public static int check = 2131230908;

    public static int check_bg = 2131230909;

    public static int check_btn = 2131230910;

    public static int checked = 2131230911;

    public static int clock = 2131230912;

    public static int close = 2131230913;

    public static int code_back = 2131230914;

    public static int colorpicker = 2131230915;

    public static int conference = 2131230935;

    public static int conference_back = 2131230936;

    public static int contact_back = 2131230937;

    public static int continue_plan_btn = 2131230938;

    public static int cutter = 2131230939;

    public static int cutter_back = 2131230940;

    public static int decline_back = 2131230941;

    public static int default1 = 2131230942;

    public static int default_btn_back = 2131230943;

    public static int default_date_back = 2131230944;

    public static int default_tab = 2131230945;

    public static int delete_btn_drawable = 2131230946;

    public static int dial = 2131230952;

    public static int dialer_back = 2131230953;

    public static int dialer_person = 2131230954;

    public static int dialerpad = 2131230955;

    public static int divider = 2131230956;

    public static int dots = 2131230957;

    public static int downarrow = 2131230958;

    public static int edit_back = 2131230959;

    public static int emoji_selector = 2131230960;

    public static int emptycallimage = 2131230961;

    public static int emptynote = 2131230962;

    public static int emptyreminder = 2131230963;

    public static int feedback = 2131230968;

    public static int gradient = 2131231218;

    public static int gray100_back = 2131231219;

    public static int gray100_oval = 2131231220;

    public static int gray_stroke = 2131231221;

    public static int green100_oval = 2131231222;

    public static int green200_back = 2131231223;

    public static int green_corner = 2131231224;

    public static int green_stroke = 2131231225;

    public static int hold = 2131231226;

    public static int ic_bluetooth_audio_vector = 2131231229;

    public static int ic_call_merge_vector = 2131231236;

    public static int ic_call_swap_vector = 2131231237;

    public static int ic_headset_vector = 2131231240;

    public static int ic_launcher_background = 2131231242;

    public static int ic_launcher_foreground = 2131231243;

    public static int ic_phone_down_red_vector = 2131231251;

    public static int ic_phone_down_vector = 2131231252;

    public static int ic_phone_green_vector = 2131231253;

    public static int ic_phone_one_vector = 2131231254;

    public static int ic_phone_two_vector = 2131231255;

    public static int ic_phone_vector = 2131231256;

    public static int ic_sim_vector = 2131231259;

    public static int ic_volume_down_vector = 2131231260;

    public static int ic_volume_up_vector = 2131231261;

    public static int ingoing = 2131231263;

    public static int input_back = 2131231264;

    public static int invalid_number = 2131231265;

    public static int key_pad = 2131231266;

    public static int left_arrow = 2131231267;

    public static int left_arrow_gradient = 2131231268;

    public static int menu = 2131231290;

    public static int microphone = 2131231291;

    public static int minus = 2131231292;

    public static int missedcall = 2131231293;

    public static int more = 2131231295;

    public static int msg = 2131231296;

    public static int msg1 = 2131231297;

    public static int mute = 2131231335;

    public static int non_selected_tab_background = 2131231337;

    public static int notification = 2131231338;

    public static int other_app_drawable = 2131231352;

    public static int outgoing = 2131231353;

    public static int pencil = 2131231354;

    public static int person = 2131231355;

    public static int person1 = 2131231356;

    public static int phone = 2131231357;

    public static int phonekey = 2131231358;

    public static int placholder = 2131231359;

    public static int plus = 2131231360;

    public static int premcard = 2131231361;

    public static int premium_gradient = 2131231362;

    public static int rect_gradient = 2131231363;

    public static int rectangle_1 = 2131231364;

    public static int rectangle_gradient = 2131231365;

    public static int red100_back = 2131231366;

    public static int remove = 2131231367;

    public static int remove_ads = 2131231368;

    public static int review_cut = 2131231369;

    public static int right_arrow_gradient = 2131231370;

    public static int rightarrow = 2131231371;

    public static int ripple_background = 2131231372;

    public static int save_btn_back = 2131231373;

    public static int search = 2131231374;

    public static int search_back = 2131231375;

    public static int selected = 2131231376;

    public static int selected_item_background = 2131231377;

    public static int selected_plan_bg = 2131231378;

    public static int selected_tab_background = 2131231379;

    public static int selector_tab_background = 2131231380;

    public static int setting = 2131231381;

    public static int shape = 2131231382;

    public static int share = 2131231383;

    public static int sms = 2131231384;

    public static int speaker = 2131231385;

    public static int star = 2131231386;

    public static int star_1 = 2131231387;

    public static int star_2 = 2131231388;

    public static int star_3 = 2131231389;

    public static int star_4 = 2131231390;

    public static int star_5 = 2131231391;

    public static int submit_back = 2131231392;

    public static int subscription_bg = 2131231393;

    public static int svg_called = 2131231394;

    public static int svg_crown = 2131231395;

    public static int svg_cutter = 2131231396;

    public static int svg_details = 2131231397;

    public static int svg_diamond = 2131231398;

    public static int svg_missedcalled = 2131231399;

    public static int svg_received = 2131231400;

    public static int tab_value_selected = 2131231401;

    public static int tag = 2131231402;

    public static int tele = 2131231403;

    public static int tele1 = 2131231404;

    public static int thinrigtharrow = 2131231406;

    public static int tick = 2131231407;

    public static int uncheck = 2131231410;

    public static int unchecked = 2131231411;

    public static int unlock_al_lcontent = 2131231412;

    public static int unselected_plan_back = 2131231413;

    public static int up_call_vector = 2131231414;

    public static int videocall = 2131231415;

    public static int videocall1 = 2131231416;

    public static int videocall2 = 2131231417;

    public static int white_bg = 2131231418;

    public static int white_circle_back = 2131231419;

    public static int white_dial_pad_back = 2131231420;

    public static int white_oval = 2131231421;

    public static int wrong_edit_back = 2131231422;
  }

  public static final class font {
    private font() {}

    public static int inter = 2131296256;

    public static int inter_medium = 2131296257;

    public static int lexend_light = 2131296258;

    public static int roboto = 2131296262;

    public static int roboto_medium = 2131296263;
  }

  public static final class id {
    private id() {}

    public static int CancelCard = 2131361802;

    public static int DeleteCard = 2131361805;

    public static int Divider = 2131361806;

    public static int EditTagName = 2131361808;

    public static int ReminderRecycleView = 2131361829;

    public static int TagCard = 2131361844;

    public static int TagText = 2131361845;

    public static int Toolbar = 2131361846;

    public static int UserImageView = 2131361850;

    public static int accept_call_icon = 2131361854;

    public static int activityContactDetails = 2131361909;

    public static int addContact = 2131361912;

    public static int addContactImage = 2131361913;

    public static int addEditText = 2131361914;

    public static int addEmail = 2131361915;

    public static int addMenu = 2131361916;

    public static int addNoteBtn = 2131361917;

    public static int addTagBtn = 2131361918;

    public static int add_new_contact = 2131361919;

    public static int appBarLayout = 2131361931;

    public static int backIcon = 2131361940;

    public static int back_button = 2131361941;

    public static int bottomNavigationView = 2131361950;

    public static int bottom_sheet = 2131361951;

    public static int bottom_sheet_item_icon = 2131361952;

    public static int bottom_sheet_item_title = 2131361953;

    public static int bottom_sheet_selected_icon = 2131361954;

    public static int btnAnswerCall = 2131361959;

    public static int btnEndCall = 2131361960;

    public static int btnRestorePurchase = 2131361961;

    public static int btnSetDefaultPhoneApp = 2131361962;

    public static int btnSpace = 2131361963;

    public static int btnSubmit = 2131361964;

    public static int btnUpdate = 2131361965;

    public static int buttonPremium = 2131361967;

    public static int calendarView = 2131361969;

    public static int call = 2131361970;

    public static int callCard = 2131361971;

    public static int callLogAccessLayout = 2131361972;

    public static int callNoteRecycleView = 2131361974;

    public static int callTypeImage = 2131361975;

    public static int call_sim_id = 2131361976;

    public static int call_sim_image = 2131361977;

    public static int calldirection = 2131361978;

    public static int calls = 2131361979;

    public static int cardView = 2131361981;

    public static int ccp_phone = 2131361983;

    public static int chat = 2131361992;

    public static int chatCard = 2131361993;

    public static int checkMark = 2131361994;

    public static int clCallActions = 2131361999;

    public static int clDefaultCell = 2131362000;

    public static int clDefaultLayoutInfo = 2131362001;

    public static int clEmptyLayout = 2131362002;

    public static int clOtherCell = 2131362003;

    public static int clSearch = 2131362004;

    public static int clear_call_log = 2131362005;

    public static int clear_text = 2131362006;

    public static int collapse_contact_layout = 2131362012;

    public static int colorCard = 2131362013;

    public static int colorPicker = 2131362014;

    public static int conference_frame = 2131362017;

    public static int conference_list = 2131362018;

    public static int conference_toolbar = 2131362019;

    public static int constraintLayout = 2131362022;

    public static int constraintLayout2 = 2131362023;

    public static int constraintLayout3 = 2131362024;

    public static int constraintLayout5 = 2131362025;

    public static int contactCard = 2131362026;

    public static int contactName = 2131362027;

    public static int contactRecycleView = 2131362028;

    public static int contactview = 2131362029;

    public static int container = 2131362030;

    public static int controls_two_calls = 2131362036;

    public static int custCalender = 2131362042;

    public static int customeLayout = 2131362045;

    public static int cutter = 2131362047;

    public static int cvAppIcon = 2131362048;

    public static int cvAppIcon1 = 2131362049;

    public static int cvAppIcon2 = 2131362050;

    public static int cvUser = 2131362051;

    public static int dayViewCard = 2131362055;

    public static int daysView = 2131362056;

    public static int defaultDialerLayout = 2131362060;

    public static int defaultFrame = 2131362061;

    public static int defaultTags = 2131362062;

    public static int default_wa_layer = 2131362064;

    public static int deleteContact = 2131362065;

    public static int deleteLayout = 2131362066;

    public static int deleteNotes = 2131362067;

    public static int dialercard = 2131362075;

    public static int dialerpad = 2131362076;

    public static int dialpad_0 = 2131362078;

    public static int dialpad_0_holder = 2131362079;

    public static int dialpad_1 = 2131362080;

    public static int dialpad_1_holder = 2131362081;

    public static int dialpad_2 = 2131362082;

    public static int dialpad_2_holder = 2131362083;

    public static int dialpad_2_letters = 2131362084;

    public static int dialpad_3 = 2131362085;

    public static int dialpad_3_holder = 2131362086;

    public static int dialpad_3_letters = 2131362087;

    public static int dialpad_4 = 2131362088;

    public static int dialpad_4_holder = 2131362089;

    public static int dialpad_4_letters = 2131362090;

    public static int dialpad_5 = 2131362091;

    public static int dialpad_5_holder = 2131362092;

    public static int dialpad_5_letters = 2131362093;

    public static int dialpad_6 = 2131362094;

    public static int dialpad_6_holder = 2131362095;

    public static int dialpad_6_letters = 2131362096;

    public static int dialpad_7 = 2131362097;

    public static int dialpad_7_holder = 2131362098;

    public static int dialpad_7_letters = 2131362099;

    public static int dialpad_8 = 2131362100;

    public static int dialpad_8_holder = 2131362101;

    public static int dialpad_8_letters = 2131362102;

    public static int dialpad_9 = 2131362103;

    public static int dialpad_9_holder = 2131362104;

    public static int dialpad_9_letters = 2131362105;

    public static int dialpad_asterisk = 2131362106;

    public static int dialpad_asterisk_holder = 2131362107;

    public static int dialpad_close = 2131362108;

    public static int dialpad_hashtag = 2131362109;

    public static int dialpad_hashtag_holder = 2131362110;

    public static int dialpad_holder = 2131362111;

    public static int dialpad_include = 2131362112;

    public static int dialpad_input = 2131362113;

    public static int dialpad_input_holder = 2131362114;

    public static int dialpad_plus_alt = 2131362115;

    public static int dialpad_plus_holder = 2131362116;

    public static int dialpad_plus_letters = 2131362117;

    public static int dialpad_wrapper = 2131362118;

    public static int dismissSyncContact = 2131362126;

    public static int divider = 2131362127;

    public static int dotted_vertical_line = 2131362128;

    public static int editContact = 2131362143;

    public static int editMenu = 2131362144;

    public static int eight = 2131362148;

    public static int emailLayout1 = 2131362150;

    public static int emailLayout2 = 2131362151;

    public static int emailLayout3 = 2131362152;

    public static int emptyCallLogLayout = 2131362154;

    public static int emptyContacts = 2131362155;

    public static int emptyImagView = 2131362156;

    public static int emptyLayout = 2131362157;

    public static int emptyOtherList = 2131362158;

    public static int emptyRecent = 2131362159;

    public static int emptyTextTitle = 2131362160;

    public static int emptyTextView = 2131362161;

    public static int empty_contact_layout = 2131362162;

    public static int etEmail = 2131362170;

    public static int etEmail1 = 2131362171;

    public static int etEmail2 = 2131362172;

    public static int etEmail3 = 2131362173;

    public static int etFeedbackMsg = 2131362174;

    public static int etFirstName = 2131362175;

    public static int etLastName = 2131362176;

    public static int etNumber = 2131362177;

    public static int etNumber1 = 2131362178;

    public static int etNumber2 = 2131362179;

    public static int etNumber3 = 2131362180;

    public static int etTagName = 2131362181;

    public static int expand_level = 2131362185;

    public static int feedbackCard = 2131362193;

    public static int five = 2131362203;

    public static int four = 2131362209;

    public static int getImageCard = 2131362214;

    public static int hash = 2131362228;

    public static int headerView = 2131362229;

    public static int imageView = 2131362246;

    public static int imageView3 = 2131362247;

    public static int imageView4 = 2131362248;

    public static int imageView5 = 2131362249;

    public static int imageView6 = 2131362250;

    public static int imageView9 = 2131362251;

    public static int invalidNumberSwitch = 2131362256;

    public static int item_conference_call_end = 2131362261;

    public static int item_conference_call_image = 2131362262;

    public static int item_conference_call_name = 2131362263;

    public static int ivAddCall = 2131362265;

    public static int ivClose = 2131362266;

    public static int ivConference = 2131362267;

    public static int ivHold = 2131362268;

    public static int ivKeypad = 2131362269;

    public static int ivMerge = 2131362270;

    public static int ivMute = 2131362271;

    public static int ivSpace2 = 2131362272;

    public static int ivSpeaker = 2131362273;

    public static int ivStar1 = 2131362274;

    public static int ivStar2 = 2131362275;

    public static int ivStar3 = 2131362276;

    public static int ivStar4 = 2131362277;

    public static int ivStar5 = 2131362278;

    public static int ivStartBack1 = 2131362279;

    public static int ivStartBack2 = 2131362280;

    public static int ivStartBack3 = 2131362281;

    public static int ivStartBack4 = 2131362282;

    public static int ivStartBack5 = 2131362283;

    public static int ivSwap = 2131362284;

    public static int ivclose = 2131362287;

    public static int lay2 = 2131362291;

    public static int lay3 = 2131362292;

    public static int lay5 = 2131362293;

    public static int layMoreApp = 2131362294;

    public static int layOfferMonth = 2131362295;

    public static int layOfferWeek = 2131362296;

    public static int layOfferYear = 2131362297;

    public static int layout1 = 2131362299;

    public static int layout_Month = 2131362300;

    public static int layout_weekly = 2131362301;

    public static int layout_year = 2131362302;

    public static int linear1 = 2131362310;

    public static int listview_background_shape = 2131362313;

    public static int main = 2131362316;

    public static int main_layout = 2131362317;

    public static int manageTag = 2131362318;

    public static int monthCheckBox = 2131362347;

    public static int monthOfferLabel = 2131362348;

    public static int monthTrialOffer = 2131362349;

    public static int monthYearName = 2131362350;

    public static int msg = 2131362358;

    public static int msgCard = 2131362359;

    public static int nextMonth = 2131362395;

    public static int nine = 2131362396;

    public static int notCallLogPermission = 2131362402;

    public static int noteEdit = 2131362403;

    public static int note_text = 2131362404;

    public static int note_text_card = 2131362405;

    public static int notification = 2131362406;

    public static int notificationCallerName = 2131362407;

    public static int notification_accept_call = 2131362408;

    public static int notification_actions_holder = 2131362409;

    public static int notification_call_status = 2131362411;

    public static int notification_decline_call = 2131362412;

    public static int notification_holder = 2131362413;

    public static int notification_thumbnail = 2131362416;

    public static int number = 2131362417;

    public static int numberLay1 = 2131362418;

    public static int numberLay2 = 2131362419;

    public static int numberLay3 = 2131362420;

    public static int numberRecycleView = 2131362421;

    public static int on_hold_caller_name = 2131362425;

    public static int on_hold_label = 2131362426;

    public static int on_hold_status_holder = 2131362427;

    public static int one = 2131362428;

    public static int parentCard = 2131362449;

    public static int pasteSwitch = 2131362454;

    public static int personStrok = 2131362459;

    public static int personcardview = 2131362460;

    public static int pick_from_contact = 2131362461;

    public static int premiumCard = 2131362466;

    public static int previousMonth = 2131362468;

    public static int progressBar = 2131362469;

    public static int quickDial = 2131362472;

    public static int rateUsCard = 2131362474;

    public static int recycleView = 2131362478;

    public static int recycler_view = 2131362479;

    public static int reminderUserImage = 2131362480;

    public static int remindercard = 2131362481;

    public static int removeEmail1 = 2131362482;

    public static int removeEmail2 = 2131362483;

    public static int removeEmail3 = 2131362484;

    public static int removeNumber1 = 2131362485;

    public static int removeNumber2 = 2131362486;

    public static int removeNumber3 = 2131362487;

    public static int requestAccess = 2131362489;

    public static int rightArrow = 2131362492;

    public static int rvColorCodePicker = 2131362498;

    public static int saveBtn = 2131362514;

    public static int searchContact = 2131362525;

    public static int select_sim_holder = 2131362541;

    public static int select_sim_label = 2131362542;

    public static int select_sim_radio_group = 2131362543;

    public static int select_sim_remember = 2131362544;

    public static int select_sim_remember_holder = 2131362545;

    public static int setTag = 2131362548;

    public static int setting = 2131362549;

    public static int seven = 2131362550;

    public static int shareAppCard = 2131362552;

    public static int shareContact = 2131362553;

    public static int shortcut_dialpad_background = 2131362557;

    public static int six = 2131362562;

    public static int star = 2131362584;

    public static int suggestedNumberRecycleview = 2131362595;

    public static int sync = 2131362598;

    public static int syncLayout = 2131362599;

    public static int syncMsg = 2131362600;

    public static int sync_contact = 2131362601;

    public static int tagCard = 2131362604;

    public static int tagLayout = 2131362605;

    public static int tagName = 2131362606;

    public static int tagRecycleView = 2131362607;

    public static int tagsTab = 2131362621;

    public static int tele = 2131362622;

    public static int teleCard = 2131362623;

    public static int textView = 2131362631;

    public static int textView19 = 2131362632;

    public static int textView2 = 2131362633;

    public static int textView20 = 2131362634;

    public static int three = 2131362648;

    public static int tickMark = 2131362649;

    public static int timeStamp = 2131362651;

    public static int time_view = 2131362652;

    public static int timetext = 2131362653;

    public static int tvAddCall = 2131362672;

    public static int tvAppName = 2131362673;

    public static int tvAppName1 = 2131362674;

    public static int tvAudioRoute = 2131362675;

    public static int tvCallLogAccessMsg = 2131362676;

    public static int tvChangeSubscription = 2131362677;

    public static int tvConference = 2131362678;

    public static int tvContactNumber = 2131362679;

    public static int tvDefaultMsg = 2131362680;

    public static int tvDefaultTxt = 2131362681;

    public static int tvDuration = 2131362682;

    public static int tvHold = 2131362683;

    public static int tvHolds = 2131362684;

    public static int tvKeypad = 2131362685;

    public static int tvManageSubscription = 2131362686;

    public static int tvMerge = 2131362687;

    public static int tvMessage = 2131362688;

    public static int tvMonthPrice = 2131362689;

    public static int tvMsg = 2131362690;

    public static int tvMute = 2131362691;

    public static int tvRemind = 2131362692;

    public static int tvReviewAsk = 2131362693;

    public static int tvSpeaker = 2131362694;

    public static int tvStatus = 2131362695;

    public static int tvSwap = 2131362696;

    public static int tvTimeView = 2131362697;

    public static int tvUserName = 2131362698;

    public static int tvWeekPrice = 2131362699;

    public static int tvYearPrice = 2131362700;

    public static int two = 2131362706;

    public static int txtMonth = 2131362707;

    public static int txtPrivacyPolicy = 2131362708;

    public static int txtRestorePurchase = 2131362709;

    public static int txtSave = 2131362710;

    public static int txtWeek = 2131362711;

    public static int txtYear = 2131362712;

    public static int txt_default_wa = 2131362713;

    public static int upload_vcf = 2131362718;

    public static int upperView = 2131362719;

    public static int userCard = 2131362721;

    public static int userCardStrok = 2131362722;

    public static int userNameView = 2131362723;

    public static int userView = 2131362724;

    public static int usercontact = 2131362725;

    public static int username = 2131362726;

    public static int videoCallCard = 2131362729;

    public static int videocall = 2131362730;

    public static int view = 2131362731;

    public static int wa = 2131362742;

    public static int wa_b = 2131362743;

    public static int weekCheckBox = 2131362744;

    public static int weekOfferLabel = 2131362745;

    public static int weekTrialOffer = 2131362746;

    public static int yearCheckBox = 2131362757;

    public static int yearOfferLabel = 2131362758;

    public static int yearTrialOffer = 2131362759;

    public static int zero = 2131362760;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_call_screen = 2131558428;

    public static int activity_add_new_contact_acitivity = 2131558429;

    public static int activity_add_tag = 2131558430;

    public static int activity_call = 2131558431;

    public static int activity_contact_details = 2131558432;

    public static int activity_main = 2131558433;

    public static int activity_purchase = 2131558434;

    public static int activity_speed_diale = 2131558435;

    public static int activity_subscription_done = 2131558436;

    public static int activity_tags = 2131558437;

    public static int activity_update_contact = 2131558438;

    public static int add_note_bottom_layout = 2131558439;

    public static int bottom_reminder_sheet = 2131558440;

    public static int bottom_tag_layout = 2131558441;

    public static int call_notification = 2131558442;

    public static int color_layout = 2131558443;

    public static int color_picker_layout = 2131558444;

    public static int conference_dialog = 2131558445;

    public static int contact_call_log_layout = 2131558446;

    public static int contact_layout = 2131558447;

    public static int contact_tag_layout = 2131558448;

    public static int cust_calender = 2131558449;

    public static int custome_calender_item = 2131558451;

    public static int default_dialer_layout = 2131558452;

    public static int dialog_call_confirmation = 2131558468;

    public static int dialog_select_sim = 2131558469;

    public static int dialpad = 2131558470;

    public static int emoji_review_dialog = 2131558472;

    public static int empty_call_log_layout = 2131558473;

    public static int empty_contact_layout = 2131558474;

    public static int empty_recent_layout = 2131558475;

    public static int empty_tag_contact_layout = 2131558476;

    public static int fragment_contact = 2131558478;

    public static int fragment_dialer = 2131558480;

    public static int fragment_reminder = 2131558481;

    public static int fragment_setting = 2131558482;

    public static int header_layout = 2131558483;

    public static int item_conference_call = 2131558486;

    public static int item_simple_list = 2131558488;

    public static int layout_simple_recycle_view = 2131558491;

    public static int note_time_line_layout = 2131558550;

    public static int pick_tag_layout = 2131558557;

    public static int reminder_layout = 2131558558;

    public static int request_access_calllog_layout = 2131558559;

    public static int speed_dialer_contact_picker = 2131558565;

    public static int speed_dialer_layout = 2131558566;

    public static int suggested_contact_layout = 2131558568;

    public static int tag_layout_without_arrow = 2131558570;

    public static int tags_layout = 2131558571;

    public static int time_pick_layout = 2131558572;

    public static int timer_layout = 2131558573;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 2131689472;

    public static int default_wa_menu = 2131689473;

    public static int edit_menu = 2131689474;

    public static int menu_recent = 2131689475;

    public static int topmenu = 2131689476;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class string {
    private string() {}

    public static int add_call = 2131951643;

    public static int answer = 2131951645;

    public static int app_name = 2131951646;

    public static int audio_route_bluetooth = 2131951648;

    public static int audio_route_earpiece = 2131951649;

    public static int audio_route_wired_headset = 2131951650;

    public static int audio_route_wired_or_earpiece = 2131951651;

    public static int call_ended = 2131951658;

    public static int call_ending = 2131951659;

    public static int call_log_access_msg = 2131951660;

    public static int calling_blocked_number = 2131951668;

    public static int cell_layout_style = 2131951669;

    public static int choose_audio_route = 2131951673;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951675;

    public static int conference = 2131951694;

    public static int contacts = 2131951695;

    public static int decline = 2131951696;

    public static int delete_contact = 2131951697;

    public static int dialing = 2131951698;

    public static int dummy_date = 2131951699;

    public static int dummy_number = 2131951700;

    public static int dummy_time = 2131951701;

    public static int duration = 2131951702;

    public static int empty_call_log_msg = 2131951703;

    public static int empty_call_log_title = 2131951704;

    public static int empty_call_tag = 2131951705;

    public static int empty_contact_for_tag = 2131951706;

    public static int empty_contact_msg = 2131951707;

    public static int empty_contact_tag_title = 2131951708;

    public static int empty_contact_title = 2131951709;

    public static int empty_note = 2131951710;

    public static int empty_recent_msg = 2131951711;

    public static int empty_recent_title = 2131951712;

    public static int empty_reminder = 2131951713;

    public static int enter_note_hint = 2131951714;

    public static int gallery_permission = 2131951720;

    public static int gcm_defaultSenderId = 2131951721;

    public static int global_call_screening_required_message = 2131951722;

    public static int global_enable_contact_phone_state_permissions = 2131951723;

    public static int global_message_title = 2131951724;

    public static int google_api_key = 2131951725;

    public static int google_app_id = 2131951726;

    public static int google_crash_reporting_api_key = 2131951727;

    public static int google_storage_bucket = 2131951728;

    public static int hello_blank_fragment = 2131951729;

    public static int hold = 2131951731;

    public static int invalid_contact = 2131951733;

    public static int is_calling = 2131951734;

    public static int keypad = 2131951736;

    public static int merge = 2131951775;

    public static int message = 2131951776;

    public static int microphone_turn_off = 2131951777;

    public static int microphone_turn_on = 2131951778;

    public static int must_make_default_caller_id_app = 2131951841;

    public static int mute = 2131951842;

    public static int no_reminder_here = 2131951843;

    public static int on_hold = 2131951844;

    public static int ongoing_call = 2131951845;

    public static int project_id = 2131951851;

    public static int remind_me = 2131951852;

    public static int request_access = 2131951853;

    public static int save_txt = 2131951854;

    public static int search_contact = 2131951855;

    public static int set_as_default = 2131951861;

    public static int set_as_default_phone_app = 2131951862;

    public static int set_default_dialer_info = 2131951863;

    public static int set_default_dialer_msg = 2131951864;

    public static int speaker = 2131951867;

    public static int swap = 2131951869;

    public static int text_0 = 2131951870;

    public static int text_1 = 2131951871;

    public static int text_2 = 2131951872;

    public static int text_3 = 2131951873;

    public static int text_4 = 2131951874;

    public static int text_5 = 2131951875;

    public static int text_6 = 2131951876;

    public static int text_7 = 2131951877;

    public static int text_8 = 2131951878;

    public static int text_9 = 2131951879;

    public static int text_hash = 2131951880;

    public static int text_n_text = 2131951881;

    public static int text_star = 2131951882;

    public static int unknown = 2131951883;

    public static int unknown_caller = 2131951884;

    public static int update_txt = 2131951885;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_MyApplication = 2132017272;

    public static int DialpadButtonStyle = 2132017445;

    public static int DialpadLetterStyle = 2132017446;

    public static int DialpadNumberStyle = 2132017447;

    public static int Theme_MyApplication = 2132017786;

    public static int dialer_button_style = 2132018288;

    public static int dialer_view_text_style = 2132018289;

    public static int dialogTheme = 2132018290;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148226;
  }
}
