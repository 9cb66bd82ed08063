package com.sollemex.centersdk;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_out_down = 2130772048;

    public static final int slide_up_dialog = 2130772053;

    private anim() {}
  }

  public static final class color {
    public static final int blue_text_selector = 2131034183;

    public static final int btn_img_pro = 2131034195;

    public static final int sv_almost_white = 2131035014;

    public static final int sv_bg_almost_white = 2131035015;

    public static final int sv_bg_blue_coininapp = 2131035016;

    public static final int sv_bg_btn_rate = 2131035017;

    public static final int sv_bg_exchange = 2131035018;

    public static final int sv_bg_exchange_light = 2131035019;

    public static final int sv_bg_gold_bar = 2131035020;

    public static final int sv_bg_gold_under = 2131035021;

    public static final int sv_bg_name_lg = 2131035022;

    public static final int sv_bg_native = 2131035023;

    public static final int sv_bg_orange = 2131035024;

    public static final int sv_bg_orange_ = 2131035025;

    public static final int sv_bg_top_rating = 2131035026;

    public static final int sv_black = 2131035027;

    public static final int sv_black_jang = 2131035028;

    public static final int sv_black_light = 2131035029;

    public static final int sv_black_trin = 2131035030;

    public static final int sv_blue = 2131035031;

    public static final int sv_blue_link = 2131035032;

    public static final int sv_blue_link_tran = 2131035033;

    public static final int sv_blue_readmore = 2131035034;

    public static final int sv_blue_text = 2131035035;

    public static final int sv_clam = 2131035036;

    public static final int sv_clam_light = 2131035037;

    public static final int sv_colorBuy = 2131035038;

    public static final int sv_colorSell = 2131035039;

    public static final int sv_gray_light = 2131035040;

    public static final int sv_gray_w1 = 2131035041;

    public static final int sv_green = 2131035042;

    public static final int sv_greeny = 2131035043;

    public static final int sv_grey = 2131035044;

    public static final int sv_grey_1 = 2131035045;

    public static final int sv_grey_bg = 2131035046;

    public static final int sv_grey_text = 2131035047;

    public static final int sv_grey_text_detail = 2131035048;

    public static final int sv_guide_bg = 2131035049;

    public static final int sv_light_blue = 2131035050;

    public static final int sv_light_sky_blue = 2131035051;

    public static final int sv_purple_200 = 2131035052;

    public static final int sv_purple_500 = 2131035053;

    public static final int sv_purple_700 = 2131035054;

    public static final int sv_red = 2131035055;

    public static final int sv_red_trin = 2131035056;

    public static final int sv_sky_blue = 2131035057;

    public static final int sv_sky_blue_light = 2131035058;

    public static final int sv_svwhite_triner_bg = 2131035059;

    public static final int sv_teal_200 = 2131035060;

    public static final int sv_teal_700 = 2131035061;

    public static final int sv_text_detail_orange = 2131035062;

    public static final int sv_text_detail_red = 2131035063;

    public static final int sv_text_rating = 2131035064;

    public static final int sv_transparent = 2131035065;

    public static final int sv_white = 2131035066;

    public static final int sv_white_dark = 2131035067;

    public static final int sv_white_edittext = 2131035068;

    public static final int sv_white_trin = 2131035069;

    public static final int sv_white_triner = 2131035070;

    public static final int sv_white_try = 2131035071;

    private color() {}
  }

  public static final class dimen {
    public static final int viewpager_current_item_horizontal_margin = 2131100497;

    public static final int viewpager_next_item_visible = 2131100498;

    private dimen() {}
  }

  public static final class drawable {
    public static final int arrow_back_ios_24 = 2131165308;

    public static final int arrow_back_ios_24_white = 2131165309;

    public static final int baseline_arrow_drop_down_24 = 2131165320;

    public static final int baseline_arrow_drop_down_24_green = 2131165321;

    public static final int baseline_arrow_drop_down_24_red = 2131165322;

    public static final int baseline_assignment_24 = 2131165323;

    public static final int baseline_close_24_black = 2131165324;

    public static final int baseline_close_24_grey = 2131165326;

    public static final int baseline_email_24 = 2131165327;

    public static final int baseline_eye_24_grey = 2131165328;

    public static final int baseline_eye_visibility_off_24 = 2131165329;

    public static final int baseline_home_24 = 2131165330;

    public static final int baseline_home_24_black = 2131165331;

    public static final int baseline_horizontal_rule_24 = 2131165332;

    public static final int baseline_lock_24_grey = 2131165333;

    public static final int baseline_logout_24 = 2131165334;

    public static final int baseline_monetization_on_24 = 2131165335;

    public static final int baseline_payment_24 = 2131165336;

    public static final int baseline_person_24_grey = 2131165337;

    public static final int baseline_settings_accessibility_24 = 2131165338;

    public static final int bg_bottom_rating = 2131165340;

    public static final int bg_btn_check_a = 2131165342;

    public static final int bg_btn_check_b = 2131165343;

    public static final int bg_btn_rate_a = 2131165345;

    public static final int bg_btn_rate_b = 2131165346;

    public static final int bg_btn_remind_a = 2131165347;

    public static final int bg_btn_remind_b = 2131165348;

    public static final int bg_circle_edit = 2131165354;

    public static final int bg_circle_edit_white = 2131165355;

    public static final int bg_circle_white = 2131165356;

    public static final int bg_dot_selection = 2131165359;

    public static final int bg_edittext_check = 2131165360;

    public static final int bg_top_rating = 2131165381;

    public static final int black_gradient = 2131165383;

    public static final int blur = 2131165384;

    public static final int blur_small = 2131165386;

    public static final int btn_back_sdk = 2131165392;

    public static final int btn_back_sdk_black = 2131165393;

    public static final int btn_bg_close_popup = 2131165394;

    public static final int btn_buy_in_profile = 2131165397;

    public static final int btn_cancel_white = 2131165401;

    public static final int btn_center = 2131165402;

    public static final int btn_check = 2131165403;

    public static final int btn_close_cross = 2131165409;

    public static final int btn_coinup_bar = 2131165410;

    public static final int btn_delete_sdk = 2131165411;

    public static final int btn_get_app = 2131165412;

    public static final int btn_item_event = 2131165414;

    public static final int btn_login = 2131165415;

    public static final int btn_logout = 2131165416;

    public static final int btn_more = 2131165417;

    public static final int btn_more_tran = 2131165418;

    public static final int btn_more_tran_white = 2131165419;

    public static final int btn_rate = 2131165425;

    public static final int btn_reload = 2131165427;

    public static final int btn_remind = 2131165428;

    public static final int btn_setting_sdk = 2131165432;

    public static final int btn_svclose = 2131165444;

    public static final int btn_underline_blue = 2131165446;

    public static final int btn_underline_white = 2131165447;

    public static final int btn_vip_in_profile = 2131165448;

    public static final int ic_launcher_background = 2131165537;

    public static final int ic_launcher_foreground = 2131165538;

    public static final int selector_bt_arrow_left = 2131165766;

    public static final int selector_bt_close_dialog_banner_sdk = 2131165768;

    public static final int selector_bt_home = 2131165770;

    public static final int shape_white = 2131165773;

    public static final int sv_ic_luancher_background = 2131165788;

    public static final int sv_ic_luancher_foreground = 2131165789;

    public static final int tab_indicator_default = 2131165790;

    public static final int tab_indicator_selected = 2131165791;

    public static final int tab_indicator_selected_black = 2131165792;

    public static final int tab_selector = 2131165793;

    public static final int underline_blue = 2131165929;

    public static final int underline_white = 2131165930;

    private drawable() {}
  }

  public static final class font {
    public static final int dsnrbrn = 2131230720;

    public static final int psl156 = 2131230723;

    public static final int psl156ad = 2131230724;

    public static final int psl156cs = 2131230725;

    public static final int psl157cs = 2131230726;

    public static final int psl162cs = 2131230727;

    public static final int psl163cs = 2131230728;

    public static final int psl_kandaextra_pro_regular = 2131230730;

    private font() {}
  }

  public static final class id {
    public static final int Button = 2131296259;

    public static final int IvFrag = 2131296271;

    public static final int TvBuy = 2131296299;

    public static final int TvName = 2131296305;

    public static final int TvNameBank = 2131296306;

    public static final int TvSell = 2131296307;

    public static final int ViewBannerSmall = 2131296310;

    public static final int appList = 2131296382;

    public static final int bgBottom = 2131296396;

    public static final int bgMiddle = 2131296397;

    public static final int bgTop = 2131296398;

    public static final int btnCheck = 2131296412;

    public static final int btnNo = 2131296413;

    public static final int btnNo_cardview = 2131296414;

    public static final int btnYes = 2131296425;

    public static final int btn_ads = 2131296426;

    public static final int btn_back = 2131296427;

    public static final int btn_buy = 2131296428;

    public static final int btn_close = 2131296430;

    public static final int btn_get_app = 2131296431;

    public static final int buttonNext = 2131296438;

    public static final int cardView = 2131296452;

    public static final int cardView1 = 2131296453;

    public static final int cardView2 = 2131296454;

    public static final int cardView3 = 2131296455;

    public static final int cardView4 = 2131296456;

    public static final int cardView5 = 2131296457;

    public static final int cardView6 = 2131296458;

    public static final int cardViewImg = 2131296459;

    public static final int cardView_coin = 2131296460;

    public static final int cardview_imgPro11 = 2131296462;

    public static final int cardview_progress_bar = 2131296463;

    public static final int checkBox = 2131296473;

    public static final int checkbox_accept_policy = 2131296475;

    public static final int checkbox_remember_no_alert = 2131296476;

    public static final int checkbox_remember_pass = 2131296477;

    public static final int cons_root_view = 2131296493;

    public static final int container = 2131296497;

    public static final int contentad_advertiser = 2131296500;

    public static final int contentad_body = 2131296501;

    public static final int contentad_call_to_action = 2131296502;

    public static final int contentad_headline = 2131296503;

    public static final int contentad_image = 2131296504;

    public static final int contentad_logo = 2131296505;

    public static final int contentad_textView = 2131296506;

    public static final int cv_allow = 2131296522;

    public static final int cv_app = 2131296523;

    public static final int cv_buy = 2131296524;

    public static final int cv_cancel = 2131296525;

    public static final int cv_cancel_bg_white = 2131296526;

    public static final int cv_cancel_bg_white_inner = 2131296527;

    public static final int cv_close = 2131296528;

    public static final int cv_confirm_password = 2131296529;

    public static final int cv_email = 2131296530;

    public static final int cv_login = 2131296531;

    public static final int cv_ok = 2131296532;

    public static final int cv_password = 2131296533;

    public static final int cv_progressBar = 2131296534;

    public static final int cv_register = 2131296535;

    public static final int cv_sent = 2131296536;

    public static final int cv_username = 2131296538;

    public static final int dotTab = 2131296563;

    public static final int edit_Confirm_Password = 2131296579;

    public static final int edit_Password = 2131296580;

    public static final int edit_accept = 2131296581;

    public static final int edit_allow = 2131296582;

    public static final int edit_email = 2131296583;

    public static final int edit_login = 2131296584;

    public static final int edit_register = 2131296586;

    public static final int edit_sent = 2131296587;

    public static final int edit_username = 2131296589;

    public static final int edit_username2 = 2131296590;

    public static final int fmSub = 2131296617;

    public static final int footerLayout = 2131296618;

    public static final int fram_progressBar4 = 2131296621;

    public static final int frameFragment = 2131296623;

    public static final int frameLayout_bg = 2131296624;

    public static final int frame_coinup = 2131296625;

    public static final int frame_fullscreen = 2131296626;

    public static final int frame_progress = 2131296627;

    public static final int guideBg = 2131296641;

    public static final int guideBg_load = 2131296642;

    public static final int image = 2131296659;

    public static final int imageSlider = 2131296661;

    public static final int imageView = 2131296662;

    public static final int imageView2 = 2131296664;

    public static final int imageView3 = 2131296665;

    public static final int image_ad = 2131296668;

    public static final int image_slider = 2131296669;

    public static final int imgApp = 2131296675;

    public static final int imgBack = 2131296676;

    public static final int imgCover = 2131296678;

    public static final int imgDot = 2131296681;

    public static final int imgGoBack = 2131296683;

    public static final int imgLogo = 2131296685;

    public static final int imgNews = 2131296692;

    public static final int imgOil_1 = 2131296693;

    public static final int imgOil_2 = 2131296694;

    public static final int imgOil_3 = 2131296695;

    public static final int imgOil_4 = 2131296696;

    public static final int imgPin = 2131296697;

    public static final int img_ad = 2131296703;

    public static final int img_app = 2131296704;

    public static final int img_bannerg = 2131296705;

    public static final int img_bg_profile = 2131296707;

    public static final int img_btn_ads = 2131296708;

    public static final int img_buy = 2131296709;

    public static final int img_buy2 = 2131296710;

    public static final int img_close = 2131296711;

    public static final int img_coin = 2131296712;

    public static final int img_edit_name = 2131296713;

    public static final int img_edit_picture = 2131296714;

    public static final int img_ic_Oil = 2131296715;

    public static final int img_ic_app = 2131296716;

    public static final int img_logo = 2131296717;

    public static final int img_pin_news = 2131296719;

    public static final int img_profile = 2131296721;

    public static final int img_sell = 2131296722;

    public static final int img_sell2 = 2131296723;

    public static final int img_setting = 2131296724;

    public static final int img_slide = 2131296725;

    public static final int item_off = 2131296738;

    public static final int item_three = 2131296739;

    public static final int item_two_down = 2131296741;

    public static final int item_two_up = 2131296742;

    public static final int layoutPrice = 2131296748;

    public static final int layoutUser = 2131296751;

    public static final int layout_Any = 2131296752;

    public static final int layout_bottom = 2131296754;

    public static final int layout_check = 2131296756;

    public static final int layout_content_ads = 2131296757;

    public static final int layout_cut_lotto = 2131296758;

    public static final int line = 2131296767;

    public static final int line2 = 2131296769;

    public static final int line_top_help = 2131296771;

    public static final int linearLayout = 2131296773;

    public static final int linearLayout10 = 2131296775;

    public static final int linearLayout11 = 2131296776;

    public static final int linearLayout2 = 2131296778;

    public static final int linearLayout3 = 2131296779;

    public static final int linearLayout4 = 2131296780;

    public static final int linearLayout5 = 2131296781;

    public static final int linearLayout6 = 2131296782;

    public static final int linearLayout7 = 2131296783;

    public static final int linearLayout8 = 2131296784;

    public static final int linearLayout9 = 2131296785;

    public static final int listView = 2131296787;

    public static final int llHeader = 2131296789;

    public static final int llMain = 2131296790;

    public static final int lnContent = 2131296791;

    public static final int ln_accept_policy = 2131296792;

    public static final int ln_ad_years = 2131296793;

    public static final int ln_coin = 2131296794;

    public static final int ln_delete = 2131296795;

    public static final int ln_detail = 2131296796;

    public static final int ln_help_center = 2131296797;

    public static final int ln_logout = 2131296798;

    public static final int ln_news = 2131296799;

    public static final int ln_policy = 2131296800;

    public static final int ln_register = 2131296801;

    public static final int ln_remember = 2131296802;

    public static final int ln_top_bar = 2131296803;

    public static final int ln_total = 2131296804;

    public static final int mEditCheck = 2131296819;

    public static final int mIvFragR = 2131296831;

    public static final int mL1 = 2131296835;

    public static final int mLnHome = 2131296838;

    public static final int mLn_Lotto = 2131296841;

    public static final int mLvOffice = 2131296842;

    public static final int mLyOff = 2131296843;

    public static final int mPbLoad = 2131296848;

    public static final int mProgressBar = 2131296849;

    public static final int mRecycleView = 2131296851;

    public static final int mSpinner = 2131296853;

    public static final int mTrCountryR = 2131296855;

    public static final int mTvCurrencryR = 2131296858;

    public static final int mTvGlo = 2131296861;

    public static final int mTvNameOil = 2131296862;

    public static final int mTvOne = 2131296864;

    public static final int mTvOneBy = 2131296865;

    public static final int mTvText = 2131296869;

    public static final int mTvThree = 2131296871;

    public static final int mTvThreeEnd = 2131296872;

    public static final int mTvThreeStr = 2131296873;

    public static final int mTvToDayOil = 2131296877;

    public static final int mTvTwo = 2131296879;

    public static final int mTvTwoEnd = 2131296880;

    public static final int mTvfive = 2131296882;

    public static final int mTvfour = 2131296883;

    public static final int mWebView = 2131296886;

    public static final int mWebview = 2131296887;

    public static final int menuTab = 2131296915;

    public static final int moreButton = 2131296929;

    public static final int name = 2131296955;

    public static final int name_page = 2131296956;

    public static final int nativeContentAdView = 2131296958;

    public static final int nav = 2131296959;

    public static final int pager2 = 2131297010;

    public static final int pgb1 = 2131297021;

    public static final int progress2 = 2131297030;

    public static final int progressBar = 2131297031;

    public static final int progressBar2 = 2131297032;

    public static final int progressBar3 = 2131297033;

    public static final int progressBar4 = 2131297034;

    public static final int progressBar5 = 2131297035;

    public static final int progressBar6 = 2131297036;

    public static final int reCycleView = 2131297043;

    public static final int re_detail_ad = 2131297044;

    public static final int recycleView = 2131297046;

    public static final int recyclerView = 2131297047;

    public static final int relativeLayout = 2131297052;

    public static final int remember_pass = 2131297053;

    public static final int rvApp = 2131297066;

    public static final int rvExchange = 2131297067;

    public static final int rvList = 2131297068;

    public static final int rvMain = 2131297069;

    public static final int rvOil = 2131297070;

    public static final int rvPin = 2131297071;

    public static final int see_confirm_password = 2131297097;

    public static final int see_password = 2131297098;

    public static final int shapeableIcon = 2131297103;

    public static final int shapeableImageView = 2131297104;

    public static final int shapeableImageViewBottom = 2131297105;

    public static final int subExchangeFragment = 2131297147;

    public static final int subGoldToDayPage = 2131297148;

    public static final int subLottothaiPage = 2131297149;

    public static final int subOilFragment = 2131297150;

    public static final int subSmileLottoPage = 2131297151;

    public static final int subZodiacFragment = 2131297152;

    public static final int swipeRefresh = 2131297156;

    public static final int tabHeader = 2131297157;

    public static final int tableCurrency = 2131297159;

    public static final int tableRow1 = 2131297160;

    public static final int tableRow10 = 2131297161;

    public static final int tableRow2 = 2131297162;

    public static final int tableRow20 = 2131297163;

    public static final int tableRow4 = 2131297164;

    public static final int tableRow5 = 2131297165;

    public static final int tableRow6 = 2131297166;

    public static final int tableRow7 = 2131297167;

    public static final int textType = 2131297191;

    public static final int textView = 2131297192;

    public static final int textView1 = 2131297193;

    public static final int textView2 = 2131297194;

    public static final int textView3 = 2131297197;

    public static final int textView4 = 2131297205;

    public static final int textView5 = 2131297206;

    public static final int topBar = 2131297232;

    public static final int tvAppMore = 2131297246;

    public static final int tvAppType = 2131297247;

    public static final int tvBank = 2131297248;

    public static final int tvClan = 2131297249;

    public static final int tvClick = 2131297250;

    public static final int tvCoinNum = 2131297251;

    public static final int tvConfirm = 2131297252;

    public static final int tvContent = 2131297253;

    public static final int tvContent2 = 2131297254;

    public static final int tvContent3 = 2131297255;

    public static final int tvDate = 2131297256;

    public static final int tvDetail = 2131297257;

    public static final int tvEP = 2131297258;

    public static final int tvEpisode = 2131297259;

    public static final int tvEvent = 2131297260;

    public static final int tvGuide = 2131297261;

    public static final int tvGuideDesc = 2131297262;

    public static final int tvHeader = 2131297263;

    public static final int tvName = 2131297264;

    public static final int tvSell = 2131297265;

    public static final int tvSummary = 2131297266;

    public static final int tvTitle = 2131297267;

    public static final int tvTotalView = 2131297269;

    public static final int tv_More = 2131297271;

    public static final int tv_account_management = 2131297272;

    public static final int tv_ad_years = 2131297273;

    public static final int tv_askRegis = 2131297274;

    public static final int tv_btn_Rate = 2131297275;

    public static final int tv_btn_Remind = 2131297276;

    public static final int tv_btn_noThanks = 2131297277;

    public static final int tv_buy = 2131297278;

    public static final int tv_buy2 = 2131297279;

    public static final int tv_by = 2131297280;

    public static final int tv_cancel = 2131297282;

    public static final int tv_cancel_bg_white = 2131297283;

    public static final int tv_close = 2131297284;

    public static final int tv_coin = 2131297285;

    public static final int tv_coin_unit = 2131297286;

    public static final int tv_coinnum = 2131297287;

    public static final int tv_coinup = 2131297288;

    public static final int tv_con_text = 2131297289;

    public static final int tv_con_text_2 = 2131297290;

    public static final int tv_condition = 2131297291;

    public static final int tv_date = 2131297292;

    public static final int tv_delete = 2131297293;

    public static final int tv_des_app = 2131297294;

    public static final int tv_des_bottom = 2131297295;

    public static final int tv_des_top = 2131297296;

    public static final int tv_description = 2131297297;

    public static final int tv_forgot = 2131297300;

    public static final int tv_head_condition = 2131297301;

    public static final int tv_head_page = 2131297302;

    public static final int tv_help_center = 2131297303;

    public static final int tv_idx = 2131297304;

    public static final int tv_idx_hint = 2131297305;

    public static final int tv_logout = 2131297307;

    public static final int tv_name = 2131297308;

    public static final int tv_name_app = 2131297309;

    public static final int tv_name_gold = 2131297310;

    public static final int tv_name_gold2 = 2131297311;

    public static final int tv_name_hint = 2131297312;

    public static final int tv_news = 2131297313;

    public static final int tv_not_have_event = 2131297314;

    public static final int tv_num = 2131297316;

    public static final int tv_num_baht = 2131297317;

    public static final int tv_num_coin = 2131297318;

    public static final int tv_number = 2131297319;

    public static final int tv_ok = 2131297320;

    public static final int tv_policy = 2131297321;

    public static final int tv_policy_register = 2131297322;

    public static final int tv_price_buy = 2131297324;

    public static final int tv_price_buy2 = 2131297325;

    public static final int tv_price_sell = 2131297326;

    public static final int tv_price_sell2 = 2131297327;

    public static final int tv_progress_buy = 2131297328;

    public static final int tv_progress_buy2 = 2131297329;

    public static final int tv_progress_sell = 2131297330;

    public static final int tv_progress_sell2 = 2131297331;

    public static final int tv_register = 2131297332;

    public static final int tv_round = 2131297333;

    public static final int tv_round_lot = 2131297334;

    public static final int tv_sell = 2131297335;

    public static final int tv_sell2 = 2131297336;

    public static final int tv_text = 2131297340;

    public static final int tv_textDes = 2131297341;

    public static final int tv_textPrice = 2131297342;

    public static final int tv_textalert = 2131297343;

    public static final int tv_title = 2131297344;

    public static final int tv_token = 2131297345;

    public static final int tv_unlockAd = 2131297346;

    public static final int tv_version = 2131297347;

    public static final int underline = 2131297357;

    public static final int undertext = 2131297358;

    public static final int upperBar = 2131297362;

    public static final int view = 2131297365;

    public static final int view2 = 2131297367;

    public static final int view3 = 2131297368;

    public static final int view4 = 2131297369;

    public static final int view5 = 2131297370;

    public static final int view6 = 2131297371;

    public static final int viewPager = 2131297374;

    public static final int view_line = 2131297376;

    public static final int vp_showsub = 2131297386;

    public static final int webView = 2131297387;

    public static final int webview = 2131297391;

    public static final int zodiacWeb = 2131297407;

    private id() {}
  }

  public static final class layout {
    public static final int ads_content_sdk = 2131492913;

    public static final int item_apps = 2131492948;

    public static final int item_apps_banner = 2131492949;

    public static final int item_apps_inner = 2131492950;

    public static final int item_des_ad = 2131492955;

    public static final int item_dots = 2131492956;

    public static final int item_lg = 2131492958;

    public static final int item_lg_banner = 2131492959;

    public static final int item_moreapp = 2131492963;

    public static final int item_new = 2131492965;

    public static final int item_news_header = 2131492966;

    public static final int item_news_pin = 2131492967;

    public static final int item_office = 2131492968;

    public static final int item_page_contact = 2131492969;

    public static final int item_page_recommended = 2131492970;

    public static final int item_popup_banner = 2131492971;

    public static final int item_ppp = 2131492972;

    public static final int item_ppp_banner = 2131492973;

    public static final int item_ppp_ep = 2131492974;

    public static final int item_ppp_header = 2131492975;

    public static final int item_spinner = 2131492978;

    public static final int item_sub_event = 2131492979;

    public static final int item_tabss = 2131492980;

    public static final int l_g_page = 2131492982;

    public static final int layout_exchange_item = 2131492983;

    public static final int layout_home_lotto_new = 2131492984;

    public static final int layout_home_lotto_old = 2131492985;

    public static final int layout_listview = 2131492986;

    public static final int layout_oil_footer = 2131492987;

    public static final int layout_oil_item = 2131492988;

    public static final int main_page = 2131492999;

    public static final int page_another_dialog = 2131493071;

    public static final int page_app_sollemex = 2131493072;

    public static final int page_banner_apps = 2131493073;

    public static final int page_check_lotto = 2131493074;

    public static final int page_contact = 2131493075;

    public static final int page_delete_account = 2131493076;

    public static final int page_dialog_fullscreen = 2131493077;

    public static final int page_edit_name_dialog = 2131493078;

    public static final int page_exhange_sub = 2131493079;

    public static final int page_forgot = 2131493080;

    public static final int page_full_profile = 2131493081;

    public static final int page_goldtoday_sub = 2131493082;

    public static final int page_guide = 2131493083;

    public static final int page_half_tup = 2131493084;

    public static final int page_lg = 2131493085;

    public static final int page_login = 2131493086;

    public static final int page_logout_confirm = 2131493087;

    public static final int page_lottothai_sub = 2131493088;

    public static final int page_news = 2131493089;

    public static final int page_oil_sub = 2131493090;

    public static final int page_popup_banner = 2131493091;

    public static final int page_popup_unlock = 2131493092;

    public static final int page_ppp = 2131493093;

    public static final int page_rating = 2131493094;

    public static final int page_recommended = 2131493095;

    public static final int page_register = 2131493096;

    public static final int page_setting = 2131493097;

    public static final int page_show_all_sub = 2131493098;

    public static final int page_smilelotto_sub = 2131493099;

    public static final int page_sollemex = 2131493100;

    public static final int page_sub_event = 2131493101;

    public static final int page_webview = 2131493102;

    public static final int page_webview_policy = 2131493103;

    public static final int page_zodiac_sub = 2131493104;

    public static final int sv_item_banner_inapp = 2131493123;

    public static final int sv_item_inapp = 2131493124;

    public static final int sv_page_inapp = 2131493125;

    public static final int sv_page_inapp_half = 2131493126;

    public static final int sv_page_rating_app = 2131493127;

    private layout() {}
  }

  public static final class mipmap {
    public static final int account = 2131689472;

    public static final int accountmanagement2 = 2131689473;

    public static final int ad_black_cross = 2131689474;

    public static final int ads_cross = 2131689475;

    public static final int ads_cross_gray = 2131689476;

    public static final int back = 2131689477;

    public static final int bg = 2131689478;

    public static final int bg_ad_detail = 2131689479;

    public static final int bg_addetail_buy = 2131689480;

    public static final int bg_addetail_buy_grey = 2131689481;

    public static final int bg_bar_item_in = 2131689482;

    public static final int bg_coin_main = 2131689483;

    public static final int bg_login = 2131689484;

    public static final int bg_neumber_lotto = 2131689485;

    public static final int bg_top_bar = 2131689486;

    public static final int bg_topup_main = 2131689487;

    public static final int bg_vip_unlock = 2131689488;

    public static final int bg_vip_unlock_grey = 2131689489;

    public static final int btn = 2131689490;

    public static final int btn_checklotto = 2131689491;

    public static final int btn_setting_white = 2131689492;

    public static final int calendar = 2131689493;

    public static final int coin_main = 2131689494;

    public static final int coinup = 2131689495;

    public static final int coinup2 = 2131689496;

    public static final int edit_name = 2131689497;

    public static final int edit_picture = 2131689498;

    public static final int edit_profile = 2131689499;

    public static final int email = 2131689500;

    public static final int guide_bg_bottom = 2131689501;

    public static final int guide_bg_middle = 2131689502;

    public static final int guide_bg_top = 2131689503;

    public static final int ic_back_black = 2131689504;

    public static final int ic_close_black = 2131689505;

    public static final int ic_document_gray = 2131689506;

    public static final int ic_exchange = 2131689507;

    public static final int ic_eye_gray = 2131689508;

    public static final int ic_gold = 2131689509;

    public static final int ic_lottery = 2131689511;

    public static final int ic_lottothai = 2131689512;

    public static final int ic_news = 2131689513;

    public static final int ic_oil = 2131689514;

    public static final int ic_pin = 2131689515;

    public static final int ic_share_black = 2131689516;

    public static final int ic_zodiac = 2131689517;

    public static final int img_close_dialog = 2131689518;

    public static final int img_close_dialog_click_2 = 2131689519;

    public static final int logout = 2131689520;

    public static final int new_bar_coinup = 2131689521;

    public static final int new_coinup = 2131689522;

    public static final int new_privacy_policy = 2131689523;

    public static final int password = 2131689524;

    public static final int rate_us_th = 2131689525;

    public static final int reload = 2131689526;

    public static final int reload_white = 2131689527;

    public static final int setting = 2131689528;

    public static final int share = 2131689529;

    public static final int star = 2131689530;

    public static final int sv_bg_inapp_half = 2131689531;

    public static final int sv_ic_luancher = 2131689532;

    public static final int sv_ic_luancher_round = 2131689533;

    public static final int svhelp_center = 2131689534;

    public static final int svmain_starcoin = 2131689535;

    public static final int us = 2131689536;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav = 2131755008;

    private navigation() {}
  }

  public static final class string {
    public static final int accept_sdk = 2131951652;

    public static final int account_bar_profile = 2131951653;

    public static final int account_management_profile = 2131951654;

    public static final int all_gs = 2131951661;

    public static final int bank = 2131951668;

    public static final int buy = 2131951676;

    public static final int by_sollemex_team = 2131951677;

    public static final int cancel_sdk = 2131951686;

    public static final int check_five = 2131951691;

    public static final int check_four = 2131951692;

    public static final int check_help = 2131951693;

    public static final int check_one = 2131951694;

    public static final int check_one_by = 2131951695;

    public static final int check_text = 2131951696;

    public static final int check_three = 2131951697;

    public static final int check_three_end = 2131951698;

    public static final int check_three_end_up = 2131951699;

    public static final int check_tickets = 2131951700;

    public static final int check_two = 2131951701;

    public static final int check_two_end = 2131951702;

    public static final int checklotto_app = 2131951703;

    public static final int checklotto_more = 2131951704;

    public static final int checklotto_name = 2131951705;

    public static final int checklotto_package = 2131951706;

    public static final int coinup = 2131951709;

    public static final int confirm_delete = 2131951728;

    public static final int confirm_logout = 2131951729;

    public static final int confirm_password = 2131951730;

    public static final int coupon = 2131951732;

    public static final int delete_account = 2131951736;

    public static final int e_mail = 2131951737;

    public static final int e_mail_profile = 2131951738;

    public static final int edit_name = 2131951739;

    public static final int edit_name_hint = 2131951740;

    public static final int edit_profile = 2131951741;

    public static final int exchange_app = 2131951751;

    public static final int exchange_more = 2131951752;

    public static final int exchange_name = 2131951753;

    public static final int exchange_package = 2131951754;

    public static final int facebook_profile = 2131951758;

    public static final int forgot = 2131951765;

    public static final int forgot_password = 2131951766;

    public static final int glide_news = 2131951776;

    public static final int goldToday_app = 2131951777;

    public static final int goldToday_more = 2131951778;

    public static final int goldToday_name = 2131951779;

    public static final int goldToday_package = 2131951780;

    public static final int gold_96_5 = 2131951781;

    public static final int gold_in_place_96_5 = 2131951782;

    public static final int gold_package = 2131951783;

    public static final int google_profile = 2131951787;

    public static final int id_profile = 2131951796;

    public static final int id_profile_th = 2131951797;

    public static final int line_profile = 2131951800;

    public static final int link_app_url = 2131951802;

    public static final int login = 2131951805;

    public static final int login_th = 2131951806;

    public static final int logout_profile = 2131951807;

    public static final int lottery_package = 2131951808;

    public static final int lotto_app = 2131951809;

    public static final int lotto_more = 2131951810;

    public static final int lotto_name = 2131951811;

    public static final int lotto_package = 2131951812;

    public static final int lottothai_package = 2131951813;

    public static final int mid_profile = 2131951855;

    public static final int movie_and_series = 2131951857;

    public static final int name_profile = 2131951920;

    public static final int name_profile_th = 2131951921;

    public static final int news_today = 2131951925;

    public static final int next = 2131951927;

    public static final int next_to_play = 2131951928;

    public static final int oil1 = 2131951943;

    public static final int oil2 = 2131951944;

    public static final int oil3 = 2131951945;

    public static final int oil4 = 2131951946;

    public static final int oil5 = 2131951947;

    public static final int oil6 = 2131951948;

    public static final int oil7 = 2131951949;

    public static final int oil8 = 2131951950;

    public static final int oil_app = 2131951951;

    public static final int oil_footer = 2131951952;

    public static final int oil_more = 2131951953;

    public static final int oil_name = 2131951954;

    public static final int oil_package = 2131951955;

    public static final int ok = 2131951956;

    public static final int password = 2131951961;

    public static final int please_click_to_accept = 2131951969;

    public static final int please_click_to_accept_dialog = 2131951970;

    public static final int policy_text = 2131951972;

    public static final int privacy_policy = 2131951974;

    public static final int recovery = 2131951977;

    public static final int register = 2131951978;

    public static final int remember = 2131951981;

    public static final int save_money_package_name = 2131951989;

    public static final int sell = 2131951994;

    public static final int sent = 2131951995;

    public static final int setting_account = 2131952001;

    public static final int string_rating_later = 2131952031;

    public static final int string_rating_message = 2131952032;

    public static final int string_rating_no = 2131952033;

    public static final int string_rating_ok = 2131952034;

    public static final int string_rating_title = 2131952035;

    public static final int sub_check_number_pause = 2131952037;

    public static final int sub_check_number_result1 = 2131952038;

    public static final int sub_check_number_result1by = 2131952039;

    public static final int sub_check_number_result2 = 2131952040;

    public static final int sub_check_number_result2end = 2131952041;

    public static final int sub_check_number_result3 = 2131952042;

    public static final int sub_check_number_result3end = 2131952043;

    public static final int sub_check_number_result3enddown = 2131952044;

    public static final int sub_check_number_result3endup = 2131952045;

    public static final int sub_check_number_result4 = 2131952046;

    public static final int sub_check_number_result5 = 2131952047;

    public static final int sub_check_number_result_out = 2131952048;

    public static final int sub_check_number_ticket = 2131952049;

    public static final int text_2_down_off = 2131952052;

    public static final int text_2_up_off = 2131952053;

    public static final int text_3_off = 2131952054;

    public static final int text_alert_change_name = 2131952057;

    public static final int text_alert_delete_account = 2131952058;

    public static final int text_alert_delete_account1 = 2131952059;

    public static final int text_alert_delete_account2 = 2131952060;

    public static final int text_alert_delete_account3 = 2131952061;

    public static final int text_alert_delete_uncheck = 2131952062;

    public static final int text_alert_dialog_remember_no_alert = 2131952063;

    public static final int text_alert_double_login = 2131952064;

    public static final int text_alert_email_min = 2131952065;

    public static final int text_alert_email_wrong = 2131952066;

    public static final int text_alert_not_enough_coin = 2131952067;

    public static final int text_alert_password_min = 2131952068;

    public static final int text_alert_password_not_same = 2131952069;

    public static final int text_alert_password_worng = 2131952070;

    public static final int text_alert_policy_uncheck = 2131952071;

    public static final int text_alert_recovery = 2131952072;

    public static final int text_alert_remember_no_alert = 2131952073;

    public static final int text_alert_user_min = 2131952074;

    public static final int text_alert_user_wrong = 2131952075;

    public static final int text_ask_confirm_unlock_ad = 2131952077;

    public static final int text_ask_delete = 2131952078;

    public static final int text_btn_unlock_ad = 2131952079;

    public static final int text_bureau_off = 2131952080;

    public static final int text_button_event = 2131952081;

    public static final int text_button_event_more = 2131952082;

    public static final int text_buy_alert_user = 2131952083;

    public static final int text_buy_first_time = 2131952084;

    public static final int text_check = 2131952085;

    public static final int text_check_incomplete = 2131952086;

    public static final int text_check_incomplete_ = 2131952087;

    public static final int text_click_now = 2131952088;

    public static final int text_close_server = 2131952089;

    public static final int text_close_tup = 2131952090;

    public static final int text_closed_sdk = 2131952091;

    public static final int text_closed_sdk_th = 2131952092;

    public static final int text_coin = 2131952093;

    public static final int text_coin_no = 2131952094;

    public static final int text_confirm_buy_unlock = 2131952095;

    public static final int text_contact_us = 2131952096;

    public static final int text_date = 2131952097;

    public static final int text_date_off = 2131952098;

    public static final int text_day = 2131952099;

    public static final int text_episode = 2131952100;

    public static final int text_get_app = 2131952103;

    public static final int text_guide_desc = 2131952104;

    public static final int text_guide_started = 2131952105;

    public static final int text_help_center = 2131952106;

    public static final int text_idx = 2131952108;

    public static final int text_moreapp = 2131952115;

    public static final int text_morenew = 2131952116;

    public static final int text_name_app_check_lotto = 2131952117;

    public static final int text_name_app_lottothai = 2131952118;

    public static final int text_nocon = 2131952120;

    public static final int text_not_have_event = 2131952121;

    public static final int text_only_buy = 2131952122;

    public static final int text_promote_unlock = 2131952125;

    public static final int text_promote_unlock2 = 2131952126;

    public static final int text_readmore = 2131952130;

    public static final int text_recommended = 2131952131;

    public static final int text_recovery1 = 2131952132;

    public static final int text_recovery2 = 2131952133;

    public static final int text_show_ad_years = 2131952143;

    public static final int text_show_ad_years_exp = 2131952144;

    public static final int text_show_exp = 2131952145;

    public static final int text_web_glo = 2131952147;

    public static final int today_cheapest = 2131952152;

    public static final int tv_gold_buy = 2131952277;

    public static final int tv_gold_newest = 2131952278;

    public static final int tv_gold_sell = 2131952279;

    public static final int username = 2131952329;

    public static final int you_already_have_an_account = 2131952333;

    public static final int zodiac_app = 2131952334;

    public static final int zodiac_more = 2131952335;

    public static final int zodiac_name = 2131952336;

    public static final int zodiac_package = 2131952337;

    private string() {}
  }

  public static final class style {
    public static final int Circular = 2132017462;

    public static final int DialogAnimation = 2132017466;

    public static final int ImageView_Corner = 2132017468;

    public static final int ImageView_Corner_half = 2132017469;

    public static final int Theme_DemoSDK = 2132017744;

    private style() {}
  }
}
