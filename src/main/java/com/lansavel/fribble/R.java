package com.lansavel.fribble;

public final class R {
    private R() {}

    public static final class animator {
        public static final int bottom_bar_more_enter=2130837504;
        public static final int bottom_bar_more_exit=2130837505;
        public static final int button=2130837506;
        public static final int disseppear=2130837510;
        public static final int enter_zero=2130837511;

        public static final int error=2130837512;
        public static final int error_inflate=2130837513;
        public static final int exit_question=2130837514;
        public static final int fade_in=2130837515;
        public static final int fade_in_expand=2130837516;
        public static final int fade_out=2130837517;
        public static final int fortune_cell_animation=2130837518;

        public static final int game_in=2130837525;
        public static final int game_out=2130837526;
        public static final int gold=2130837527;
        public static final int heartbeat=2130837528;
        public static final int item_enter_bottom=2130837529;
        public static final int item_enter_left=2130837530;
        public static final int item_enter_right=2130837531;
        public static final int item_enter_top=2130837532;
        public static final int item_exit_bottom=2130837533;
        public static final int item_exit_left=2130837534;
        public static final int item_exit_right=2130837535;
        public static final int item_exit_top=2130837536;
        public static final int label_in=2130837537;
        public static final int label_out=2130837538;
        public static final int rotate_ccw=2130837562;
        public static final int rotate_ccw_half=2130837563;
        public static final int rotate_cw=2130837564;
        public static final int rotate_cw_half=2130837565;
        public static final int scale_down=2130837566;
        public static final int scale_up=2130837567;
        public static final int scale_up_x=2130837568;
        public static final int shake=2130837569;
        public static final int sheet_enter_bottom=2130837570;
        public static final int sheet_enter_top=2130837571;
        public static final int sheet_exit_bottom=2130837572;
        public static final int shuffle_pressed=2130837573;
        public static final int shuffle_unpressed=2130837574;
        public static final int subitem_enter_bottom=2130837575;
        public static final int subitem_enter_left=2130837576;
        public static final int subitem_enter_right=2130837577;
        public static final int subitem_enter_top=2130837578;

        private animator() {}
    }

    public static final class attr {
        public static final int banner=2130903125;

        private attr() {}
    }

    public static final class color {
        public static final int backgroundWaiting=2131034163;
        public static final int backgroundWaitingTransparent=2131034164;
        public static final int colorAbsoluteBlack=2131034187;
        public static final int colorBannerBackground=2131034188;
        public static final int colorBlack=2131034189;
        public static final int colorBlue=2131034190;
        public static final int colorFuchsia=2131034191;
        public static final int colorGold=2131034192;
        public static final int colorGreen=2131034193;
        public static final int colorOrange=2131034194;
        public static final int colorPlum=2131034195;
        public static final int colorRed=2131034196;
        public static final int colorWhite=2131034197;
        public static final int colorYellow=2131034198;
        public static final int gameBackground=2131034274;
        public static final int gray=2131034275;
        public static final int grayDark=2131034276;
        public static final int grayDarkAbsolute=2131034277;
        public static final int grayDarkTransparent=2131034278;
        public static final int grayDarkTransparentAbsolute=2131034279;
        public static final int grayExtraDark=2131034280;
        public static final int grayExtraDarkAbsolute=2131034281;
        public static final int grayExtraDarkTransparent=2131034282;
        public static final int grayExtraLite=2131034283;
        public static final int grayExtraLiteAbsolute=2131034284;
        public static final int grayExtraLiteTransparent=2131034285;
        public static final int grayLite=2131034286;
        public static final int grayLiteAbsolute=2131034287;
        public static final int grayLiteTransparent=2131034288;
        public static final int grayTransparent=2131034289;
        public static final int iconPrimary=2131034308;
        public static final int iconSecondary=2131034309;
        public static final int primaryColor=2131034779;
        public static final int primaryDarkCellColor=2131034780;
        public static final int primaryDarkColor=2131034781;
        public static final int primaryDarkSemiTransparentColor=2131034782;
        public static final int primaryLegacyDarkColor=2131034783;
        public static final int redTransparent=2131034793;
        public static final int secondaryColor=2131034796;
        public static final int transparent=2131034812;
        public static final int whiteAbsolute=2131034867;

        private color() {}
    }

    public static final class dimen {
        public static final int extra_large_horizontal_margin=2131099821;
        public static final int extra_large_vertical_margin=2131099822;
        public static final int large_horizontal_margin=2131099861;
        public static final int large_vertical_margin=2131099862;
        public static final int medium_horizontal_margin=2131100056;
        public static final int medium_vertical_margin=2131100057;
        public static final int small_horizontal_margin=2131100268;
        public static final int small_vertical_margin=2131100269;
        public static final int titleSize=2131100288;
        public static final int toolbar_height=2131100289;
        public static final int toolbar_margin=2131100290;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_icon=2131165296;
        public static final int background_button_play=2131165336;
        public static final int background_dialog=2131165337;
        public static final int background_dismiss=2131165338;
        public static final int background_favorites=2131165339;
        public static final int background_recent=2131165340;
        public static final int background_recycler=2131165341;
        public static final int background_search=2131165342;
        public static final int background_snack_error=2131165343;
        public static final int background_snack_success=2131165344;
        public static final int button_blue=2131165357;
        public static final int button_play=2131165358;
        public static final int button_rounded_fuchsia=2131165359;
        public static final int button_rounded_gray=2131165360;
        public static final int button_rounded_green=2131165361;
        public static final int button_rounded_orange=2131165362;
        public static final int button_rounded_red=2131165363;
        public static final int button_rounded_yellow=2131165364;
        public static final int circle=2131165365;
        public static final int company_icon=2131165408;
        public static final int enum_games_blockspuzzle=2131165414;
        public static final int enum_games_blockspuzzle_thumb=2131165415;
        public static final int enum_games_brickbreaker=2131165416;
        public static final int enum_games_brickbreaker_thumb=2131165417;
        public static final int enum_games_bubbleshooter=2131165418;
        public static final int enum_games_bubbleshooter_thumb=2131165419;
        public static final int enum_games_bubblesort=2131165420;
        public static final int enum_games_bubblesort_thumb=2131165421;
        public static final int enum_games_chargeit=2131165422;
        public static final int enum_games_chargeit_thumb=2131165423;
        public static final int enum_games_colormatch=2131165424;
        public static final int enum_games_colormatch_thumb=2131165425;
        public static final int enum_games_colorup=2131165426;
        public static final int enum_games_colorup_thumb=2131165427;
        public static final int enum_games_colorvalley=2131165428;
        public static final int enum_games_colorvalley_thumb=2131165429;
        public static final int enum_games_dropthenumber=2131165430;
        public static final int enum_games_dropthenumber_thumb=2131165431;
        public static final int enum_games_housepaint=2131165432;
        public static final int enum_games_housepaint_thumb=2131165433;
        public static final int enum_games_howtoloot=2131165434;
        public static final int enum_games_howtoloot_thumb=2131165435;
        public static final int enum_games_hue=2131165436;
        public static final int enum_games_hue_thumb=2131165437;
        public static final int enum_games_liquidsort=2131165438;
        public static final int enum_games_liquidsort_thumb=2131165439;
        public static final int enum_games_make7=2131165440;
        public static final int enum_games_make7_thumb=2131165441;
        public static final int enum_games_match3d=2131165442;
        public static final int enum_games_match3d_thumb=2131165443;
        public static final int enum_games_mathup=2131165444;
        public static final int enum_games_mathup_thumb=2131165445;
        public static final int enum_games_mazefill=2131165446;
        public static final int enum_games_mazefill_thumb=2131165447;
        public static final int enum_games_neon2048=2131165448;
        public static final int enum_games_neon2048_thumb=2131165449;
        public static final int enum_games_numbersnake=2131165450;
        public static final int enum_games_numbersnake_thumb=2131165451;
        public static final int enum_games_ojello=2131165452;
        public static final int enum_games_ojello_thumb=2131165453;
        public static final int enum_games_onet=2131165454;
        public static final int enum_games_onet_thumb=2131165455;
        public static final int enum_games_paperfold=2131165456;
        public static final int enum_games_paperfold_thumb=2131165457;
        public static final int enum_games_pipeconnect=2131165458;
        public static final int enum_games_pipeconnect_thumb=2131165459;
        public static final int enum_games_riseup=2131165460;
        public static final int enum_games_riseup_thumb=2131165461;
        public static final int enum_games_snakecolorbreak=2131165462;
        public static final int enum_games_snakecolorbreak_thumb=2131165463;
        public static final int enum_games_tangram=2131165464;
        public static final int enum_games_tangram_thumb=2131165465;
        public static final int enum_games_ten=2131165466;
        public static final int enum_games_ten_thumb=2131165467;
        public static final int enum_games_tilematch=2131165468;
        public static final int enum_games_tilematch_thumb=2131165469;
        public static final int enum_games_towerblocks=2131165470;
        public static final int enum_games_towerblocks_thumb=2131165471;
        public static final int enum_games_wordconnect=2131165472;
        public static final int enum_games_wordconnect_thumb=2131165473;
        public static final int foreground_game=2131165474;
        public static final int foreground_recent=2131165475;
        public static final int ic_astronaut=2131165498;
        public static final int ic_cancel=2131165499;
        public static final int ic_check=2131165500;
        public static final int ic_chevron_down=2131165501;
        public static final int ic_delete=2131165503;
        public static final int ic_exit=2131165504;
        public static final int ic_favorite=2131165505;
        public static final int ic_favorite_add=2131165506;
        public static final int ic_favorite_filled=2131165507;
        public static final int ic_favorites=2131165508;
        public static final int ic_hand=2131165509;
        public static final int ic_heart=2131165510;
        public static final int ic_heart_fill=2131165511;
        public static final int ic_launcher_foreground=2131165513;
        public static final int ic_layers=2131165514;
        public static final int ic_logo=2131165515;
        public static final int ic_logo_background=2131165516;
        public static final int ic_logo_background_round=2131165517;
        public static final int ic_logo_foreground=2131165518;
        public static final int ic_logo_round=2131165519;
        public static final int ic_menu=2131165523;
        public static final int ic_panda=2131165528;
        public static final int ic_previous=2131165529;
        public static final int ic_refresh=2131165530;
        public static final int ic_settings=2131165531;
        public static final int ic_shuffle=2131165532;
        public static final int ic_volume_off=2131165533;
        public static final int ic_volume_on=2131165534;
        public static final int pill_green_right_bottom=2131165587;
        public static final int pill_red_left_bottom=2131165588;
        public static final int progress_bar_style=2131165591;
        public static final int progress_bar_style_back=2131165592;
        public static final int semi_transparent_view=2131165595;
        public static final int shuffle=2131165596;
        public static final int top_rounded_bg=2131165601;
        public static final int white_outline=2131165747;

        private drawable() {}
    }

    public static final class font {
        public static final int sf_pro_rounded_bold=2131230720;
        public static final int sf_pro_rounded_regular=2131230721;
        public static final int sf_pro_rounded_semibold=2131230722;

        private font() {}
    }

    public static final class id {
        public static final int ad=2131296331;

        public static final int animation=2131296373;
        public static final int app=2131296376;
        public static final int background=2131296396;
        public static final int banner=2131296397;
        public static final int bannerView=2131296400;
        public static final int body=2131296411;

        public static final int bottomBar=2131296413;
        public static final int bottom_wrapper=2131296414;

        public static final int box_icon=2131296419;
        public static final int button=2131296426;

        public static final int button_dismiss=2131296427;
        public static final int button_dismiss_icon=2131296428;
        public static final int button_dismiss_label=2131296429;
        public static final int button_favorite=2131296430;
        public static final int button_favorites=2131296431;
        public static final int button_icon=2131296432;
        public static final int button_label=2131296433;
        public static final int button_previous=2131296434;
        public static final int button_shuffle=2131296435;
        public static final int button_sound=2131296436;
        public static final int button_try=2131296437;
        public static final int company=2131296481;
        public static final int container=2131296489;
        public static final int divider=2131296528;
        public static final int favorites=2131296562;
        public static final int hand=2131296587;

        public static final int icon=2131296616;
        public static final int icon_active=2131296617;
        public static final int icon_app=2131296618;
        public static final int icon_company=2131296619;
        public static final int icon_delete=2131296620;
        public static final int label=2131296669;
        public static final int label_app=2131296670;
        public static final int label_button_play=2131296671;
        public static final int label_company=2131296672;

        public static final int label_delete=2131296673;
        public static final int label_description=2131296674;
        public static final int label_favorites=2131296675;
        public static final int label_recents=2131296676;
        public static final int layout_no_items=2131296682;
        public static final int layout_search=2131296683;
        public static final int layout_waiting=2131296684;
        public static final int main=2131296696;
        public static final int no=2131296792;
        public static final int no_img=2131296793;
        public static final int no_txt=2131296794;
        public static final int progress=2131296838;

        public static final int progress_back=2131296839;
        public static final int progress_first=2131296840;
        public static final int progress_second=2131296841;
        public static final int progress_waiting=2131296842;

        public static final int recycler_favorites=2131296852;
        public static final int recycler_recents=2131296853;

        public static final int search=2131296881;

        public static final int swipeToDelete=2131296949;
        public static final int swipeToDelete_button=2131296950;
        public static final int title=2131296989;
        public static final int view_no_connection=2131297259;
        public static final int webView=2131297275;

        public static final int yes=2131297285;
        public static final int yes_img=2131297286;
        public static final int yes_txt=2131297287;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main=2131492892;
        public static final int cell_ad=2131492926;
        public static final int cell_favorites=2131492927;
        public static final int cell_recent=2131492928;
        public static final int components_ad_banner=2131492934;
        public static final int components_bottombar=2131492935;
        public static final int components_bottombar_tutorial=2131492936;
        public static final int components_button_favorite=2131492937;
        public static final int components_button_favorites=2131492938;
        public static final int components_button_previous=2131492939;
        public static final int components_button_refresh=2131492940;
        public static final int components_button_settings=2131492941;
        public static final int components_button_shuffle=2131492942;
        public static final int components_button_shuffle_pressed=2131492943;
        public static final int components_button_shuffle_tutorial=2131492944;
        public static final int components_button_sound=2131492945;
        public static final int components_favorites=2131492946;
        public static final int components_no_connection=2131492947;
        public static final int components_no_items=2131492948;
        public static final int components_progress_bar=2131492949;
        public static final int components_snack=2131492950;
        public static final int components_waiting=2131492951;
        public static final int controller_game=2131492952;
        public static final int controller_splash=2131492953;
        public static final int controller_tutorial=2131492954;
        public static final int dialog_rate=2131492971;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=2131623936;
        public static final int ic_launcher_round=2131623937;

        private mipmap() {}
    }

    public static final class raw {
        public static final int keep=2131755009;
        public static final int splash=2131755011;

        private raw() {}
    }

    public static final class string {
        public static final int adWarning=2131820631;
        public static final int addNow=2131820632;
        public static final int app_motto=2131820634;
        public static final int app_name=2131820635;
        public static final int blocksPuzzleHorizontal=2131820638;
        public static final int blocksPuzzleVertical=2131820639;
        public static final int brickBreakerHorizontal=2131820642;
        public static final int brickBreakerVertical=2131820643;
        public static final int bubbleShooterHorizontal=2131820644;
        public static final int bubbleShooterVertical=2131820645;
        public static final int bubbleSortHorizontal=2131820646;
        public static final int bubbleSortVertical=2131820647;
        public static final int chargeItHorizontal=2131820651;
        public static final int chargeItVertical=2131820652;
        public static final int colorMatchHorizontal=2131820655;
        public static final int colorMatchVertical=2131820656;
        public static final int colorUpHorizontal=2131820657;
        public static final int colorUpVertical=2131820658;
        public static final int colorValleyHorizontal=2131820659;
        public static final int colorValleyVertical=2131820660;
        public static final int com_crashlytics_android_build_id=2131820661;

        public static final int company_name=2131820703;
        public static final int default_notification_channel_id=2131820704;
        public static final int default_web_client_id=2131820705;
        public static final int delete=2131820706;
        public static final int dismiss=2131820707;
        public static final int dropTheNumberHorizontal=2131820708;
        public static final int dropTheNumberVertical=2131820709;
        public static final int facebook_app_id=2131820714;

        public static final int facebook_client_token=2131820715;
        public static final int favoriteGamesTitle=2131820716;
        public static final int fb_login_protocol_scheme=2131820717;
        public static final int gcm_defaultSenderId=2131820721;
        public static final int google_api_key=2131820722;
        public static final int google_app_id=2131820723;
        public static final int google_crash_reporting_api_key=2131820724;
        public static final int google_storage_bucket=2131820725;
        public static final int housePaintHorizontal=2131820727;
        public static final int housePaintVertical=2131820728;
        public static final int howToLootHorizontal=2131820729;
        public static final int howToLootVertical=2131820730;
        public static final int hueHorizontal=2131820731;
        public static final int hueVertical=2131820732;
        public static final int jewelBlockHorizontal=2131820739;
        public static final int jewelBlockVertical=2131820740;
        public static final int liquidSortHorizontal=2131820741;

        public static final int liquidSortVertical=2131820742;
        public static final int make7Horizontal=2131820768;
        public static final int make7Vertical=2131820769;
        public static final int match3dHorizontal=2131820770;
        public static final int match3dVertical=2131820771;
        public static final int mathUpHorizontal=2131820792;
        public static final int mathUpVertical=2131820793;
        public static final int mazeFillHorizontal=2131820794;
        public static final int mazeFillVertical=2131820795;
        public static final int neon2048Horizontal=2131820833;
        public static final int neon2048Vertical=2131820834;
        public static final int no=2131820835;
        public static final int noFavoriteGame=2131820836;
        public static final int noNetwork=2131820837;
        public static final int numberSnakeHorizontal=2131820839;

        public static final int numberSnakeVertical=2131820840;
        public static final int ojelloHorizontal=2131820848;
        public static final int ojelloVertical=2131820849;
        public static final int onetHorizontal=2131820850;
        public static final int onetVertical=2131820851;
        public static final int paperFoldHorizontal=2131820852;
        public static final int paperFoldVertical=2131820853;
        public static final int pipeConnectHorizontal=2131820859;
        public static final int pipeConnectVertical=2131820860;
        public static final int play=2131820861;
        public static final int project_id=2131820862;
        public static final int rateDialogBody=2131820863;
        public static final int rateDialogTitle=2131820864;
        public static final int recentGamesTitle=2131820865;
        public static final int remove=2131820866;
        public static final int riseUpHorizontal=2131820867;
        public static final int riseUpVertical=2131820868;

        public static final int search=2131820876;
        public static final int shuffle=2131820878;
        public static final int snack_gameAddedToFavorites=2131820879;
        public static final int snack_gameRemovedFromFavorites=2131820880;
        public static final int snack_internet=2131820881;
        public static final int snakeColorBreakHorizontal=2131820882;
        public static final int snakeColorBreakVertical=2131820883;
        public static final int tangramHorizontal=2131820886;
        public static final int tangramVertical=2131820887;
        public static final int tenHorizontal=2131820888;
        public static final int tenVertical=2131820889;
        public static final int tileMatchHorizontal=2131820890;
        public static final int tileMatchVertical=2131820891;
        public static final int towerBlocksHorizontal=2131820892;
        public static final int towerBlocksVertical=2131820893;
        public static final int tryAgain=2131820894;
        public static final int tutorialShuffleBody=2131821029;
        public static final int tutorialShuffleTitle=2131821030;
        public static final int wordConnectHorizontal=2131821031;
        public static final int wordConnectVertical=2131821032;
        public static final int yes=2131821033;

        private string() {}
    }

    public static final class style {
        public static final int CustomBottomSheetDialogTheme=2131886360;
        public static final int CustomBottomSheetStyle=2131886361;
        public static final int SFTextViewStyle=2131886430;
        public static final int Theme_Fribble=2131886612;

        private style() {}
    }

    public static final class styleable {
        public static final int[] BannerView={
			0x7f030055
        };
        public static final int BannerView_banner=0;

        private styleable() {}
    }

    public static final class xml {
        public static final int admost_network_security_config=2132017152;
        public static final int remote_config_defaults=2132017153;

        private xml() {}
    }
}
