package com.ixvivik.flashpaintkit;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook: a loaded patch may replace the constructor body.
    private R() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
    public static final class attr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private attr() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int item_capture_text = 2130969149;
        public static int item_checkCircle_backgroundColor_selected = 2130969150;
        public static int item_checkCircle_backgroundColor_unselected = 2130969151;
        public static int item_checkCircle_borderColor = 2130969152;
        public static int item_thumbnail_placeholder = 2130969153;
        public static int listPopupWindowStyle = 2130969311;
        public static int radius = 2130969509;
    }


    public static final class color {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private color() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int accent_amber = 2131099673;
        public static int accent_black = 2131099674;
        public static int accent_blue = 2131099675;
        public static int accent_brown = 2131099676;
        public static int accent_cyan = 2131099677;
        public static int accent_deep_purple = 2131099678;
        public static int accent_green = 2131099679;
        public static int accent_grey = 2131099680;
        public static int accent_indago = 2131099681;
        public static int accent_orange = 2131099684;
        public static int accent_pink = 2131099685;
        public static int accent_purple = 2131099686;
        public static int accent_red = 2131099687;
        public static int accent_teal = 2131099688;
        public static int accent_white = 2131099689;
        public static int accent_yellow = 2131099690;
        public static int black = 2131099823;
        public static int bottom_toolbar_bg = 2131099824;
        public static int bottom_toolbar_bg_cc = 2131099825;
        public static int dialog_loading_bg = 2131100095;
        public static int empty_text = 2131100271;
        public static int img_add_bg = 2131100288;
        public static int img_placeholder_bg = 2131100289;
        public static int item_capture_text = 2131100292;
        public static int item_check_circle_background_selected = 2131100293;
        public static int item_check_circle_background_unselected = 2131100294;
        public static int item_check_circle_border = 2131100295;
        public static int item_divider_dark = 2131100296;
        public static int item_divider_light = 2131100297;
        public static int login_edit_text_line = 2131100323;
        public static int login_text_tip = 2131100324;
        public static int md_album_color = 2131100340;
        public static int md_album_color_2 = 2131100341;
        public static int md_amber_100 = 2131100342;
        public static int md_amber_200 = 2131100343;
        public static int md_amber_300 = 2131100344;
        public static int md_amber_400 = 2131100345;
        public static int md_amber_50 = 2131100346;
        public static int md_amber_500 = 2131100347;
        public static int md_amber_600 = 2131100348;
        public static int md_amber_700 = 2131100349;
        public static int md_amber_800 = 2131100350;
        public static int md_amber_900 = 2131100351;
        public static int md_amber_A100 = 2131100352;
        public static int md_amber_A200 = 2131100353;
        public static int md_amber_A400 = 2131100354;
        public static int md_amber_A700 = 2131100355;
        public static int md_black_1000 = 2131100356;
        public static int md_black_1000_transparent = 2131100357;
        public static int md_blue_100 = 2131100358;
        public static int md_blue_200 = 2131100359;
        public static int md_blue_300 = 2131100360;
        public static int md_blue_400 = 2131100361;
        public static int md_blue_50 = 2131100362;
        public static int md_blue_500 = 2131100363;
        public static int md_blue_600 = 2131100364;
        public static int md_blue_700 = 2131100365;
        public static int md_blue_800 = 2131100366;
        public static int md_blue_900 = 2131100367;
        public static int md_blue_A100 = 2131100368;
        public static int md_blue_A200 = 2131100369;
        public static int md_blue_A400 = 2131100370;
        public static int md_blue_A700 = 2131100371;
        public static int md_blue_grey_100 = 2131100372;
        public static int md_blue_grey_200 = 2131100373;
        public static int md_blue_grey_300 = 2131100374;
        public static int md_blue_grey_400 = 2131100375;
        public static int md_blue_grey_50 = 2131100376;
        public static int md_blue_grey_500 = 2131100377;
        public static int md_blue_grey_600 = 2131100378;
        public static int md_blue_grey_700 = 2131100379;
        public static int md_blue_grey_800 = 2131100380;
        public static int md_blue_grey_900 = 2131100381;
        public static int md_brown_100 = 2131100382;
        public static int md_brown_200 = 2131100383;
        public static int md_brown_300 = 2131100384;
        public static int md_brown_400 = 2131100385;
        public static int md_brown_50 = 2131100386;
        public static int md_brown_500 = 2131100387;
        public static int md_brown_600 = 2131100388;
        public static int md_brown_700 = 2131100389;
        public static int md_brown_800 = 2131100390;
        public static int md_brown_900 = 2131100391;
        public static int md_cyan_100 = 2131100392;
        public static int md_cyan_200 = 2131100393;
        public static int md_cyan_300 = 2131100394;
        public static int md_cyan_400 = 2131100395;
        public static int md_cyan_50 = 2131100396;
        public static int md_cyan_500 = 2131100397;
        public static int md_cyan_600 = 2131100398;
        public static int md_cyan_700 = 2131100399;
        public static int md_cyan_800 = 2131100400;
        public static int md_cyan_900 = 2131100401;
        public static int md_cyan_A100 = 2131100402;
        public static int md_cyan_A200 = 2131100403;
        public static int md_cyan_A400 = 2131100404;
        public static int md_cyan_A700 = 2131100405;
        public static int md_dark_appbar = 2131100406;
        public static int md_dark_background = 2131100407;
        public static int md_dark_cards = 2131100408;
        public static int md_dark_dialogs = 2131100409;
        public static int md_dark_disabled = 2131100410;
        public static int md_dark_dividers = 2131100411;
        public static int md_dark_primary_icon = 2131100412;
        public static int md_dark_primary_text = 2131100413;
        public static int md_dark_secondary = 2131100414;
        public static int md_dark_statusbar = 2131100415;
        public static int md_deep_orange_100 = 2131100416;
        public static int md_deep_orange_200 = 2131100417;
        public static int md_deep_orange_300 = 2131100418;
        public static int md_deep_orange_400 = 2131100419;
        public static int md_deep_orange_50 = 2131100420;
        public static int md_deep_orange_500 = 2131100421;
        public static int md_deep_orange_600 = 2131100422;
        public static int md_deep_orange_700 = 2131100423;
        public static int md_deep_orange_800 = 2131100424;
        public static int md_deep_orange_900 = 2131100425;
        public static int md_deep_orange_A100 = 2131100426;
        public static int md_deep_orange_A200 = 2131100427;
        public static int md_deep_orange_A400 = 2131100428;
        public static int md_deep_orange_A700 = 2131100429;
        public static int md_deep_purple_100 = 2131100430;
        public static int md_deep_purple_200 = 2131100431;
        public static int md_deep_purple_300 = 2131100432;
        public static int md_deep_purple_400 = 2131100433;
        public static int md_deep_purple_50 = 2131100434;
        public static int md_deep_purple_500 = 2131100435;
        public static int md_deep_purple_600 = 2131100436;
        public static int md_deep_purple_700 = 2131100437;
        public static int md_deep_purple_800 = 2131100438;
        public static int md_deep_purple_900 = 2131100439;
        public static int md_deep_purple_A100 = 2131100440;
        public static int md_deep_purple_A200 = 2131100441;
        public static int md_deep_purple_A400 = 2131100442;
        public static int md_deep_purple_A700 = 2131100443;
        public static int md_green_100 = 2131100444;
        public static int md_green_200 = 2131100445;
        public static int md_green_300 = 2131100446;
        public static int md_green_400 = 2131100447;
        public static int md_green_50 = 2131100448;
        public static int md_green_500 = 2131100449;
        public static int md_green_600 = 2131100450;
        public static int md_green_700 = 2131100451;
        public static int md_green_800 = 2131100452;
        public static int md_green_900 = 2131100453;
        public static int md_green_A100 = 2131100454;
        public static int md_green_A200 = 2131100455;
        public static int md_green_A400 = 2131100456;
        public static int md_green_A700 = 2131100457;
        public static int md_grey_100 = 2131100458;
        public static int md_grey_200 = 2131100459;
        public static int md_grey_300 = 2131100460;
        public static int md_grey_400 = 2131100461;
        public static int md_grey_50 = 2131100462;
        public static int md_grey_500 = 2131100463;
        public static int md_grey_600 = 2131100464;
        public static int md_grey_700 = 2131100465;
        public static int md_grey_800 = 2131100466;
        public static int md_grey_850 = 2131100467;
        public static int md_grey_900 = 2131100468;
        public static int md_indigo_100 = 2131100469;
        public static int md_indigo_200 = 2131100470;
        public static int md_indigo_300 = 2131100471;
        public static int md_indigo_400 = 2131100472;
        public static int md_indigo_50 = 2131100473;
        public static int md_indigo_500 = 2131100474;
        public static int md_indigo_600 = 2131100475;
        public static int md_indigo_700 = 2131100476;
        public static int md_indigo_800 = 2131100477;
        public static int md_indigo_900 = 2131100478;
        public static int md_indigo_A100 = 2131100479;
        public static int md_indigo_A200 = 2131100480;
        public static int md_indigo_A400 = 2131100481;
        public static int md_indigo_A700 = 2131100482;
        public static int md_light_appbar = 2131100483;
        public static int md_light_background = 2131100484;
        public static int md_light_blue_100 = 2131100485;
        public static int md_light_blue_200 = 2131100486;
        public static int md_light_blue_300 = 2131100487;
        public static int md_light_blue_400 = 2131100488;
        public static int md_light_blue_50 = 2131100489;
        public static int md_light_blue_500 = 2131100490;
        public static int md_light_blue_600 = 2131100491;
        public static int md_light_blue_700 = 2131100492;
        public static int md_light_blue_800 = 2131100493;
        public static int md_light_blue_900 = 2131100494;
        public static int md_light_blue_A100 = 2131100495;
        public static int md_light_blue_A200 = 2131100496;
        public static int md_light_blue_A400 = 2131100497;
        public static int md_light_blue_A700 = 2131100498;
        public static int md_light_cards = 2131100499;
        public static int md_light_dialogs = 2131100500;
        public static int md_light_disabled = 2131100501;
        public static int md_light_dividers = 2131100502;
        public static int md_light_green_100 = 2131100503;
        public static int md_light_green_200 = 2131100504;
        public static int md_light_green_300 = 2131100505;
        public static int md_light_green_400 = 2131100506;
        public static int md_light_green_50 = 2131100507;
        public static int md_light_green_500 = 2131100508;
        public static int md_light_green_600 = 2131100509;
        public static int md_light_green_700 = 2131100510;
        public static int md_light_green_800 = 2131100511;
        public static int md_light_green_900 = 2131100512;
        public static int md_light_green_A100 = 2131100513;
        public static int md_light_green_A200 = 2131100514;
        public static int md_light_green_A400 = 2131100515;
        public static int md_light_green_A700 = 2131100516;
        public static int md_light_primary_icon = 2131100517;
        public static int md_light_primary_text = 2131100518;
        public static int md_light_secondary = 2131100519;
        public static int md_light_statusbar = 2131100520;
        public static int md_lime_100 = 2131100521;
        public static int md_lime_200 = 2131100522;
        public static int md_lime_300 = 2131100523;
        public static int md_lime_400 = 2131100524;
        public static int md_lime_50 = 2131100525;
        public static int md_lime_500 = 2131100526;
        public static int md_lime_600 = 2131100527;
        public static int md_lime_700 = 2131100528;
        public static int md_lime_800 = 2131100529;
        public static int md_lime_900 = 2131100530;
        public static int md_lime_A100 = 2131100531;
        public static int md_lime_A200 = 2131100532;
        public static int md_lime_A400 = 2131100533;
        public static int md_lime_A700 = 2131100534;
        public static int md_orange_100 = 2131100535;
        public static int md_orange_200 = 2131100536;
        public static int md_orange_300 = 2131100537;
        public static int md_orange_400 = 2131100538;
        public static int md_orange_50 = 2131100539;
        public static int md_orange_500 = 2131100540;
        public static int md_orange_600 = 2131100541;
        public static int md_orange_700 = 2131100542;
        public static int md_orange_800 = 2131100543;
        public static int md_orange_900 = 2131100544;
        public static int md_orange_A100 = 2131100545;
        public static int md_orange_A200 = 2131100546;
        public static int md_orange_A400 = 2131100547;
        public static int md_orange_A700 = 2131100548;
        public static int md_pink_100 = 2131100549;
        public static int md_pink_200 = 2131100550;
        public static int md_pink_300 = 2131100551;
        public static int md_pink_400 = 2131100552;
        public static int md_pink_50 = 2131100553;
        public static int md_pink_500 = 2131100554;
        public static int md_pink_600 = 2131100555;
        public static int md_pink_700 = 2131100556;
        public static int md_pink_800 = 2131100557;
        public static int md_pink_900 = 2131100558;
        public static int md_pink_A100 = 2131100559;
        public static int md_pink_A200 = 2131100560;
        public static int md_pink_A400 = 2131100561;
        public static int md_pink_A700 = 2131100562;
        public static int md_purple_100 = 2131100563;
        public static int md_purple_200 = 2131100564;
        public static int md_purple_300 = 2131100565;
        public static int md_purple_400 = 2131100566;
        public static int md_purple_50 = 2131100567;
        public static int md_purple_500 = 2131100568;
        public static int md_purple_600 = 2131100569;
        public static int md_purple_700 = 2131100570;
        public static int md_purple_800 = 2131100571;
        public static int md_purple_900 = 2131100572;
        public static int md_purple_A100 = 2131100573;
        public static int md_purple_A200 = 2131100574;
        public static int md_purple_A400 = 2131100575;
        public static int md_purple_A700 = 2131100576;
        public static int md_red_100 = 2131100577;
        public static int md_red_200 = 2131100578;
        public static int md_red_300 = 2131100579;
        public static int md_red_400 = 2131100580;
        public static int md_red_50 = 2131100581;
        public static int md_red_500 = 2131100582;
        public static int md_red_600 = 2131100583;
        public static int md_red_700 = 2131100584;
        public static int md_red_800 = 2131100585;
        public static int md_red_900 = 2131100586;
        public static int md_red_A100 = 2131100587;
        public static int md_red_A200 = 2131100588;
        public static int md_red_A400 = 2131100589;
        public static int md_red_A700 = 2131100590;
        public static int md_teal_100 = 2131100591;
        public static int md_teal_200 = 2131100592;
        public static int md_teal_300 = 2131100593;
        public static int md_teal_400 = 2131100594;
        public static int md_teal_50 = 2131100595;
        public static int md_teal_500 = 2131100596;
        public static int md_teal_600 = 2131100597;
        public static int md_teal_700 = 2131100598;
        public static int md_teal_800 = 2131100599;
        public static int md_teal_900 = 2131100600;
        public static int md_teal_A100 = 2131100601;
        public static int md_teal_A200 = 2131100602;
        public static int md_teal_A400 = 2131100603;
        public static int md_teal_A700 = 2131100604;
        public static int md_white_1000 = 2131100605;
        public static int md_yellow_100 = 2131100606;
        public static int md_yellow_200 = 2131100607;
        public static int md_yellow_300 = 2131100608;
        public static int md_yellow_400 = 2131100609;
        public static int md_yellow_50 = 2131100610;
        public static int md_yellow_500 = 2131100611;
        public static int md_yellow_600 = 2131100612;
        public static int md_yellow_700 = 2131100613;
        public static int md_yellow_800 = 2131100614;
        public static int md_yellow_900 = 2131100615;
        public static int md_yellow_A100 = 2131100616;
        public static int md_yellow_A200 = 2131100617;
        public static int md_yellow_A400 = 2131100618;
        public static int md_yellow_A700 = 2131100619;
        public static int page_bg = 2131100652;
        public static int page_bg2 = 2131100653;
        public static int page_bg3 = 2131100654;
        public static int purple_200 = 2131100684;
        public static int purple_500 = 2131100685;
        public static int purple_700 = 2131100686;
        public static int radio_button_original_uncheck = 2131100687;
        public static int section_divider_dark = 2131100967;
        public static int setting_text = 2131100971;
        public static int setting_text2 = 2131100972;
        public static int setting_text3 = 2131100973;
        public static int setting_text4 = 2131100974;
        public static int setting_text5 = 2131100975;
        public static int setting_text6 = 2131100976;
        public static int teal_200 = 2131100986;
        public static int teal_700 = 2131100987;
        public static int theme_accent = 2131100989;
        public static int theme_actionbar = 2131100990;
        public static int theme_actionbar_dark_4d = 2131100991;
        public static int theme_navbar = 2131100993;
        public static int theme_primary = 2131100994;
        public static int theme_text_primary = 2131100995;
        public static int theme_text_primary2 = 2131100996;
        public static int theme_text_primary_action = 2131100997;
        public static int theme_text_primary_action_disable = 2131100998;
        public static int theme_text_secondary = 2131100999;
        public static int theme_text_secondary2 = 2131101000;
        public static int theme_text_secondary3 = 2131101001;
        public static int theme_text_tab_normal = 2131101002;
        public static int transparent = 2131101006;
        public static int transparent_black = 2131101007;
        public static int transparent_md_amber_500 = 2131101008;
        public static int white = 2131101157;
    }


    public static final class dimen {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private dimen() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int action_bar_height = 2131165265;
        public static int big_spacing = 2131165331;
        public static int big_text = 2131165332;
        public static int media_grid_spacing = 2131165661;
        public static int medium_spacing = 2131165662;
        public static int medium_text = 2131165663;
        public static int popup_media_album_size = 2131165736;
        public static int small_spacing = 2131165835;
        public static int small_text = 2131165836;
        public static int status_bar_height = 2131165840;
        public static int sub_big_spacing = 2131165841;
        public static int sub_big_text = 2131165842;
        public static int sub_medium_spacing = 2131165843;
        public static int sub_medium_text = 2131165844;
        public static int sub_small_spacing = 2131165845;
        public static int sub_small_text = 2131165846;
    }


    public static final class drawable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private drawable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int ic_album_selected = 2131231810;
        public static int ic_arrow_drop_down = 2131231814;
        public static int ic_back2 = 2131231820;
        public static int ic_camera = 2131231832;
        public static int ic_check_circle_24 = 2131231845;
        public static int selector_toolbar_action = 2131233246;
        public static int selector_toolbar_action_key = 2131233247;
        public static int shape_albums_popup_list_bg = 2131233266;
        public static int shape_albums_spinner_bg = 2131233267;
        public static int shape_dialog_alert = 2131233290;
        public static int shape_top_bar_bg = 2131233471;
        public static int webview_progress_bar = 2131234064;
    }


    public static final class id_2 {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private id_2() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int bottom_toolbar = 2131362266;
        public static int btn_divider = 2131362311;
        public static int check_view = 2131362416;
        public static int dialog_btn_negative = 2131362863;
        public static int dialog_btn_positive = 2131362864;
        public static int dialog_detail_text = 2131362870;
        public static int dialog_title_text = 2131362897;
        public static int empty_view = 2131363091;
        public static int fl_media_container = 2131363272;
        public static int fl_root = 2131363275;
        public static int fl_toolbar_content = 2131363279;
        public static int fl_view_container = 2131363281;
        public static int hint = 2131363515;
        public static int image_view = 2131363620;
        public static int instruct_detail_text = 2131363662;
        public static int instruct_title_text = 2131363663;
        public static int iv_album_cover = 2131363717;
        public static int iv_album_selected = 2131363718;
        public static int iv_back = 2131363738;
        public static int iv_left = 2131363889;
        public static int iv_thumbnail = 2131364042;
        public static int ll_action_content = 2131364229;
        public static int ll_original = 2131364294;
        public static int ll_root = 2131364318;
        public static int ll_root2 = 2131364319;
        public static int ll_text_content = 2131364333;
        public static int loading_img = 2131364348;
        public static int loading_tips = 2131364353;
        public static int loading_view = 2131364355;
        public static int original = 2131364545;
        public static int permission_instruct_view = 2131364674;
        public static int rl_toolbar_btn_content = 2131365057;
        public static int rl_view_content = 2131365070;
        public static int rv_media = 2131365107;
        public static int toolbar_app = 2131365938;
        public static int top_toolbar = 2131365980;
        public static int tv_album_media_count = 2131366039;
        public static int tv_album_name = 2131366040;
        public static int tv_apply = 2131366050;
        public static int tv_left = 2131366271;
        public static int tv_preview = 2131366392;
        public static int tv_right = 2131366436;
        public static int tv_title = 2131366533;
        public static int video_duration = 2131366820;
        public static int view_pager = 2131366910;
        public static int web_view = 2131367155;
    }


    public static final class layout {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private layout() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int activity_base = 2131558444;
        public static int activity_base_webview = 2131558445;
        public static int activity_base_with_topbar = 2131558446;
        public static int dialog_alert = 2131558650;
        public static int imagepicker_activity_album_media = 2131558911;
        public static int imagepicker_activity_media_preview = 2131558912;
        public static int imagepicker_album = 2131558913;
        public static int imagepicker_capture_grid_item = 2131558914;
        public static int imagepicker_fragment_album_media_selection = 2131558915;
        public static int imagepicker_fragment_preview_media = 2131558916;
        public static int imagepicker_media_grid_content = 2131558917;
        public static int imagepicker_media_grid_item = 2131558918;
        public static int loading_view = 2131559343;
        public static int permission_usage_instruct_view = 2131559398;
        public static int toolbar_app = 2131559467;
    }


    public static final class mipmap {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private mipmap() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int empty = 2131623939;
        public static int ic_radio_off = 2131623954;
        public static int ic_radio_on = 2131623955;
    }


    public static final class raw {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private raw() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int ic_loading = 2131689473;
    }


    public static final class string {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private string() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int album_name_all = 2131755233;
        public static int alert_btn_not_now = 2131755234;
        public static int alert_btn_to_setting = 2131755235;
        public static int alert_guide_to_open_camera_permission = 2131755236;
        public static int alert_guide_to_open_record_audio_permission = 2131755237;
        public static int alert_guide_to_open_storage_permission = 2131755238;
        public static int alert_system_version_not_support = 2131755239;
        public static int alert_title_to_open_camera_permission = 2131755240;
        public static int alert_title_to_open_record_audio_permission = 2131755241;
        public static int alert_title_to_open_storage_permission = 2131755242;
        public static int apply = 2131755251;
        public static int apply_default = 2131755252;
        public static int cancel = 2131755403;
        public static int capture_photo = 2131755406;
        public static int complete = 2131755450;
        public static int confirm = 2131755451;
        public static int confirm2 = 2131755452;
        public static int error_network_unavailable = 2131755899;
        public static int flashpaint = 2131755952;
        public static int image_preview = 2131756043;
        public static int image_preview_default = 2131756044;
        public static int network_error = 2131756219;
        public static int no_camera_permission = 2131756232;
        public static int no_content_yet = 2131756233;
        public static int no_record_audio_permission = 2131756236;
        public static int no_storage_permission = 2131756237;
        public static int original = 2131756248;
        public static int page_loading = 2131756250;
        public static int record_audio_permission_usage_instruct_detail = 2131756361;
        public static int record_audio_permission_usage_instruct_title = 2131756362;
        public static int storage_permission_usage_instruct_detail = 2131756707;
        public static int storage_permission_usage_instruct_title = 2131756708;
        public static int tip_not_reach_min_selectable_image = 2131756769;
        public static int tip_reach_max_selectable_image = 2131756770;
        public static int tip_reach_max_selectable_image_and_video = 2131756771;
        public static int tips = 2131756772;
        public static int waiting = 2131756856;
    }


    public static final class style {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private style() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int CustomDialog = 2131820750;
        public static int PopupStyle = 2131820837;
        public static int Theme_FlashPaintKit = 2131820997;
        public static int TransparentDialog = 2131821048;
    }


    public static final class styleable {
        public static int RoundedRectangleImageViewAttrs_radius;
        /**  Attributes that can be used with a  RoundedRectangleImageView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #RoundedRectangleImageViewAttrs_radius com.ixvivik.flashpaintkit:radius}</code></td><td></td></tr>
         </table>
         @see #RoundedRectangleImageViewAttrs_radius
         */
        public static int[] RoundedRectangleImageViewAttrs;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        // A loaded patch may take over static initialisation; the array is then set by the patch.
        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(24654868,
                        "Lcom/ixvivik/flashpaintkit/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(24654868, "Lcom/ixvivik/flashpaintkit/R$styleable;");
                    } else {
                        RoundedRectangleImageViewAttrs = new int[]{
                            0x7f0403a5
                        };
                    }
                } else {
                    RoundedRectangleImageViewAttrs = new int[]{
                        0x7f0403a5
                    };
                }
            } else {
                RoundedRectangleImageViewAttrs = new int[]{
                    0x7f0403a5
                };
            }
        }

        private styleable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
    }


    public static final class xml {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private xml() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }

}
