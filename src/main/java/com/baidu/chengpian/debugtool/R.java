package com.baidu.chengpian.debugtool;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final class anim {
        public static Interceptable $ic = null;
        public static int slide_in_right = 2130772102;
        public static int slide_out_left = 2130772105;
        public transient FieldHolder $fh;

        private anim() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public static final class color {
        public static Interceptable $ic = null;
        public static int black = 2131099823;
        public static int sak_color_1e90ff = 2131100693;
        public static int sak_color_border = 2131100694;
        public static int sak_color_ff0000 = 2131100695;
        public static int sak_color_ff333333 = 2131100696;
        public static int sak_color_ff999999 = 2131100697;
        public static int sak_color_ffffff = 2131100698;
        public static int sak_color_primary = 2131100699;
        public static int sak_default_bag = 2131100700;
        public static int white = 2131101157;
        public transient FieldHolder $fh;

        private color() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public static final class drawable {
        public static Interceptable $ic = null;
        public static int bg_debug_bottom_sheet = 2131230979;
        public static int bg_debug_clear_btn = 2131230980;
        public static int bg_debug_expand_collapse = 2131230981;
        public static int bg_debug_float_icon = 2131230982;
        public static int bg_debug_flow_item = 2131230983;
        public static int bg_debug_flow_item_pressed = 2131230984;
        public static int bg_debug_flow_item_selector = 2131230985;
        public static int bg_debug_hybrid_cache = 2131230986;
        public static int bg_debug_input = 2131230987;
        public static int bg_debug_input_error = 2131230988;
        public static int bg_debug_input_focused = 2131230989;
        public static int bg_debug_main_tab_indicator = 2131230990;
        public static int bg_debug_main_tab_item_indicator = 2131230991;
        public static int bg_debug_menu = 2131230992;
        public static int bg_debug_menu_icon = 2131230993;
        public static int bg_debug_menu_icon_pressed = 2131230994;
        public static int bg_debug_menu_item_ripple = 2131230995;
        public static int bg_debug_ok_btn = 2131230996;
        public static int bg_debug_spinner = 2131230997;
        public static int bg_debug_switcher_indicator_h5 = 2131230998;
        public static int bg_debug_switcher_indicator_h5_pressed = 2131230999;
        public static int bg_debug_switcher_indicator_server = 2131231000;
        public static int bg_debug_switcher_indicator_server_pressed = 2131231001;
        public static int bg_debug_tag_version = 2131231002;
        public static int bg_debug_voice_layout_gradual = 2131231003;
        public static int bg_debug_voice_text_layout = 2131231004;
        public static int ic_debug_activity = 2131232018;
        public static int ic_debug_app_config = 2131232019;
        public static int ic_debug_app_info = 2131232020;
        public static int ic_debug_back = 2131232021;
        public static int ic_debug_background = 2131232022;
        public static int ic_debug_border = 2131232023;
        public static int ic_debug_cache = 2131232024;
        public static int ic_debug_clean = 2131232025;
        public static int ic_debug_clipboard = 2131232026;
        public static int ic_debug_close = 2131232027;
        public static int ic_debug_cookie = 2131232028;
        public static int ic_debug_developer_mode = 2131232029;
        public static int ic_debug_flash = 2131232030;
        public static int ic_debug_floating_view = 2131232031;
        public static int ic_debug_font_color = 2131232032;
        public static int ic_debug_font_size = 2131232033;
        public static int ic_debug_fragment = 2131232034;
        public static int ic_debug_grid = 2131232035;
        public static int ic_debug_h5_action = 2131232036;
        public static int ic_debug_help = 2131232037;
        public static int ic_debug_http = 2131232038;
        public static int ic_debug_hybrid = 2131232039;
        public static int ic_debug_id = 2131232040;
        public static int ic_debug_img_size = 2131232041;
        public static int ic_debug_indicator_selected = 2131232042;
        public static int ic_debug_info = 2131232043;
        public static int ic_debug_margin = 2131232044;
        public static int ic_debug_padding = 2131232045;
        public static int ic_debug_pass = 2131232046;
        public static int ic_debug_performance = 2131232047;
        public static int ic_debug_quick_access = 2131232048;
        public static int ic_debug_right_arrow = 2131232049;
        public static int ic_debug_router = 2131232050;
        public static int ic_debug_size = 2131232051;
        public static int ic_debug_small_flow = 2131232052;
        public static int ic_debug_spinner_arrow = 2131232053;
        public static int ic_debug_statistics = 2131232054;
        public static int ic_debug_switch = 2131232055;
        public static int ic_debug_view_type = 2131232056;
        public static int ic_debug_voice_view_arc = 2131232057;
        public static int ic_debug_voice_view_cancel = 2131232058;
        public static int ic_debug_voice_view_speak = 2131232059;
        public static int jsonviewer_minus = 2131232728;
        public static int jsonviewer_plus = 2131232729;
        public static int sak_border_icon = 2131232947;
        public static int sak_box_bag = 2131232948;
        public static int sak_card_background = 2131232949;
        public static int sak_checkbox_circle_checked = 2131232950;
        public static int sak_checkbox_circle_unchecked = 2131232951;
        public static int sak_circle_check_box_bag = 2131232952;
        public static int sak_corner_but_bag = 2131232953;
        public static int sak_function_item_bag = 2131232954;
        public static int sak_radiogroup_divider = 2131232955;
        public static int selector_debug_tab_indicator = 2131233230;
        public static int selector_debug_tab_inside_indicator = 2131233231;
        public static int shape_tip_view = 2131233469;
        public transient FieldHolder $fh;

        private drawable() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public static final class layout {
        public static Interceptable $ic = null;
        public static int activity_collapsing_toolbar = 2131558454;
        public static int activity_debug_aigc_voice_view_demo = 2131558470;
        public static int activity_debug_double_player = 2131558471;
        public static int activity_debug_json = 2131558472;
        public static int activity_debug_open_widget = 2131558473;
        public static int activity_debug_sula_scene = 2131558474;
        public static int activity_edit_json_view = 2131558485;
        public static int activity_qa_debug_tool_clear_cache = 2131558538;
        public static int activity_qa_debug_tool_pasteboard = 2131558539;
        public static int activity_snap_recycler_view = 2131558552;
        public static int fragment_debug_json = 2131558851;
        public static int item_debug_collapsing_toolbar = 2131558971;
        public static int item_debug_quick_access = 2131558972;
        public static int item_debug_router_item = 2131558973;
        public static int item_debug_router_item_tip = 2131558974;
        public static int item_debug_sula_scene = 2131558975;
        public static int item_snap_rv = 2131559045;
        public static int jsonviewer_layout_item_view = 2131559062;
        public static int layout_debug_common_router = 2131559111;
        public static int layout_debug_cookie = 2131559112;
        public static int layout_debug_cookie_item = 2131559113;
        public static int layout_debug_dialog_host = 2131559114;
        public static int layout_debug_floating = 2131559115;
        public static int layout_debug_floating_performance = 2131559116;
        public static int layout_debug_host = 2131559117;
        public static int layout_debug_host_item = 2131559118;
        public static int layout_debug_hybrid_cache = 2131559119;
        public static int layout_debug_hybrid_cache_floating = 2131559120;
        public static int layout_debug_hybrid_cache_item = 2131559121;
        public static int layout_debug_json = 2131559122;
        public static int layout_debug_menu = 2131559123;
        public static int layout_debug_pass = 2131559124;
        public static int layout_debug_quick_access = 2131559125;
        public static int layout_debug_router = 2131559126;
        public static int layout_debug_switch = 2131559127;
        public static int layout_debug_switch_account = 2131559128;
        public static int layout_debug_switch_vip = 2131559129;
        public static int layout_debug_tools = 2131559130;
        public static int layout_debug_user_info = 2131559131;
        public static int layout_debug_view_statistics = 2131559132;
        public static int layout_flow_item = 2131559154;
        public static int sak_function_item = 2131559417;
        public static int sak_opt_panel_view = 2131559418;
        public static int sak_radiobutton = 2131559419;
        public static int sak_view_info_layout = 2131559420;
        public static int view_debug_menu_item = 2131559543;
        public static int view_debug_voice_view = 2131559544;
        public transient FieldHolder $fh;

        private layout() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public static final class string {
        public static Interceptable $ic = null;
        public static int app_name = 2131755248;
        public static int debug_hybrid_cache_available_active_text = 2131755494;
        public static int debug_hybrid_cache_available_deactive_text = 2131755495;
        public static int debug_hybrid_cache_available_text = 2131755496;
        public static int debug_hybrid_cache_module_id_text = 2131755497;
        public static int debug_hybrid_cache_sign_text = 2131755498;
        public static int debug_hybrid_cache_switch_text = 2131755499;
        public static int debug_hybrid_cache_version_empty_text = 2131755500;
        public static int debug_hybrid_cache_version_text = 2131755501;
        public static int debug_switch_account_fail_text = 2131755502;
        public static int debug_switch_account_pool_text = 2131755503;
        public static int debug_switch_account_suc_text = 2131755504;
        public static int debug_switch_account_title = 2131755505;
        public static int debug_switch_account_update_pool_text = 2131755506;
        public static int debug_switch_update_suc_text = 2131755507;
        public static int debug_switch_vip_bingo_text = 2131755508;
        public static int debug_switch_vip_text = 2131755509;
        public static int debug_switch_vip_title = 2131755510;
        public static int debug_switch_vip_type_title = 2131755511;
        public static int hybrid_module_download = 2131756033;
        public static int hybrid_module_file_download_status = 2131756034;
        public static int hybrid_module_file_path = 2131756035;
        public static int hybrid_module_file_sign = 2131756036;
        public static int hybrid_module_forbid_version = 2131756037;
        public static int hybrid_module_id = 2131756038;
        public static int hybrid_module_version = 2131756039;
        public static int jsonViewer_icon_minus = 2131756061;
        public static int jsonViewer_icon_plus = 2131756062;
        public static int sak_activity_name = 2131756384;
        public static int sak_bag_color = 2131756385;
        public static int sak_border = 2131756386;
        public static int sak_clip_draw = 2131756387;
        public static int sak_flash_when_ui_update = 2131756388;
        public static int sak_fragment_name = 2131756389;
        public static int sak_grid = 2131756390;
        public static int sak_image_w_h = 2131756391;
        public static int sak_layer = 2131756392;
        public static int sak_margin = 2131756393;
        public static int sak_ok = 2131756394;
        public static int sak_padding = 2131756395;
        public static int sak_txt_color = 2131756396;
        public static int sak_txt_size = 2131756397;
        public static int sak_unit = 2131756398;
        public static int sak_view_id = 2131756399;
        public static int sak_view_name = 2131756400;
        public static int sak_width_height = 2131756401;
        public transient FieldHolder $fh;

        private string() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public static final class id {
        public static Interceptable $ic = null;
        public static int arc_view = 2131361972;
        public static int back_btn = 2131362033;
        public static int backbutton = 2131362036;
        public static int bt_back = 2131362271;
        public static int bt_ok = 2131362272;
        public static int btn_add_custom_url = 2131362294;
        public static int btn_apply_image_urls = 2131362296;
        public static int btn_apply_interval = 2131362297;
        public static int btn_pick_from_gallery = 2131362323;
        public static int btn_pin_carousel_large = 2131362324;
        public static int btn_pin_carousel_small = 2131362325;
        public static int btn_pin_open_html = 2131362326;
        public static int btn_pin_open_image = 2131362327;
        public static int btn_restore_image_carousel = 2131362333;
        public static int btn_save = 2131362336;
        public static int btn_update_widget = 2131362341;
        public static int btn_update_widget_url = 2131362342;
        public static int button1 = 2131362349;
        public static int button2 = 2131362350;
        public static int button3 = 2131362351;
        public static int button4 = 2131362352;
        public static int button5 = 2131362353;
        public static int button6 = 2131362354;
        public static int cancel_btn = 2131362366;
        public static int check = 2131362412;
        public static int clipDraw = 2131362539;
        public static int close_btn = 2131362544;
        public static int confirm = 2131362583;
        public static int debug_tools_add = 2131362764;
        public static int debug_tools_add_custom = 2131362765;
        public static int debug_tools_arrow = 2131362766;
        public static int debug_tools_clear = 2131362767;
        public static int debug_tools_clear_cookie = 2131362768;
        public static int debug_tools_collapse = 2131362769;
        public static int debug_tools_common_router = 2131362770;
        public static int debug_tools_config_flow = 2131362771;
        public static int debug_tools_cookie_current = 2131362772;
        public static int debug_tools_cookie_indicator_h5 = 2131362773;
        public static int debug_tools_copy = 2131362774;
        public static int debug_tools_divider_layout = 2131362775;
        public static int debug_tools_divider_layout2 = 2131362776;
        public static int debug_tools_divider_layout_2 = 2131362777;
        public static int debug_tools_divider_left = 2131362778;
        public static int debug_tools_divider_left2 = 2131362779;
        public static int debug_tools_divider_left_2 = 2131362780;
        public static int debug_tools_divider_right = 2131362781;
        public static int debug_tools_divider_right2 = 2131362782;
        public static int debug_tools_divider_right_2 = 2131362783;
        public static int debug_tools_divider_title = 2131362784;
        public static int debug_tools_divider_title2 = 2131362785;
        public static int debug_tools_divider_title_2 = 2131362786;
        public static int debug_tools_edit_text = 2131362787;
        public static int debug_tools_expand = 2131362788;
        public static int debug_tools_expand_collapse_layout = 2131362789;
        public static int debug_tools_flow = 2131362790;
        public static int debug_tools_fragment_tab_layout = 2131362791;
        public static int debug_tools_fragment_view_pager = 2131362792;
        public static int debug_tools_h5_clear = 2131362793;
        public static int debug_tools_h5_edit_text = 2131362794;
        public static int debug_tools_horizontal_scroll_view = 2131362795;
        public static int debug_tools_host_indicator_h5 = 2131362796;
        public static int debug_tools_host_indicator_server = 2131362797;
        public static int debug_tools_icon_bg = 2131362798;
        public static int debug_tools_input = 2131362799;
        public static int debug_tools_item = 2131362800;
        public static int debug_tools_lottie_view = 2131362801;
        public static int debug_tools_menu = 2131362802;
        public static int debug_tools_menu_container = 2131362803;
        public static int debug_tools_menu_icon = 2131362804;
        public static int debug_tools_menu_icon_bg = 2131362805;
        public static int debug_tools_menu_title = 2131362806;
        public static int debug_tools_ok = 2131362807;
        public static int debug_tools_qa_list = 2131362808;
        public static int debug_tools_recycler_view = 2131362809;
        public static int debug_tools_root_view = 2131362810;
        public static int debug_tools_router_list = 2131362811;
        public static int debug_tools_rv_debug_tools = 2131362812;
        public static int debug_tools_server_clear = 2131362813;
        public static int debug_tools_sever_edit_text = 2131362814;
        public static int debug_tools_statistics = 2131362815;
        public static int debug_tools_subtitle = 2131362816;
        public static int debug_tools_tab_layout = 2131362817;
        public static int debug_tools_tip = 2131362818;
        public static int debug_tools_tip_tv = 2131362819;
        public static int debug_tools_title = 2131362820;
        public static int debug_tools_tv_debug_content = 2131362821;
        public static int debug_tools_tv_title = 2131362822;
        public static int debug_tools_ui_list = 2131362823;
        public static int debug_tools_ui_title = 2131362824;
        public static int debug_tools_version = 2131362825;
        public static int debug_tools_view_pager = 2131362826;
        public static int debug_tools_view_switcher = 2131362827;
        public static int debug_tools_wk_list = 2131362828;
        public static int divider = 2131362907;
        public static int endRange = 2131363097;
        public static int et_carousel_interval = 2131363108;
        public static int et_custom_image_url = 2131363111;
        public static int et_debug_id = 2131363112;
        public static int function = 2131363322;
        public static int help = 2131363507;
        public static int help_btn = 2131363508;
        public static int ic_cancel = 2131363546;
        public static int ic_speak = 2131363556;
        public static int icon = 2131363562;
        public static int image_view = 2131363620;
        public static int iv_clear = 2131363771;
        public static int iv_icon = 2131363871;
        public static int ll_bottom = 2131364235;
        public static int ll_button = 2131364238;
        public static int ll_carousel_images = 2131364240;
        public static int ll_custom_image_urls = 2131364251;
        public static int ll_gallery_selected = 2131364272;
        public static int nestedScrollView = 2131364456;
        public static int offline_subtitle = 2131364511;
        public static int offline_title = 2131364513;
        public static int ok_btn = 2131364514;
        public static int panel_gallery = 2131364566;
        public static int panel_network = 2131364567;
        public static int pass_radio_group = 2131364581;
        public static int pass_radio_offline = 2131364582;
        public static int pass_radio_online = 2131364583;
        public static int pass_tv = 2131364585;
        public static int player_container = 2131364697;
        public static int player_left = 2131364698;
        public static int player_right = 2131364699;
        public static int player_view = 2131364700;
        public static int press_to_speak = 2131364728;
        public static int radioGroup = 2131364857;
        public static int radio_offline = 2131364858;
        public static int radio_online = 2131364859;
        public static int rb_source_gallery = 2131364871;
        public static int rb_source_network = 2131364872;
        public static int recycler_view = 2131364933;
        public static int rg_image_source = 2131364979;
        public static int root_view = 2131365082;
        public static int s_float_switch = 2131365124;
        public static int s_offline_switch = 2131365125;
        public static int scroll_view = 2131365508;
        public static int shadow_view = 2131365586;
        public static int sound_loading_afx = 2131365667;
        public static int sound_wave_afx = 2131365669;
        public static int space = 2131365690;
        public static int spinner_mini_program_type = 2131365702;
        public static int startRange = 2131365723;
        public static int subTitle = 2131365735;
        public static int switch_community = 2131365773;
        public static int switch_disable_https_to_http = 2131365774;
        public static int switch_h5_preload = 2131365775;
        public static int switch_kmp_setting = 2131365780;
        public static int switch_my_works = 2131365781;
        public static int switch_offline = 2131365782;
        public static int switch_ui = 2131365783;
        public static int switch_wallet_pay = 2131365784;
        public static int switch_webview_cache = 2131365785;
        public static int title = 2131365873;
        public static int title_bar = 2131365875;
        public static int toolbar = 2131365937;
        public static int tv_back = 2131366059;
        public static int tv_cache_available = 2131366086;
        public static int tv_cache_folder = 2131366087;
        public static int tv_cache_size = 2131366088;
        public static int tv_cancel = 2131366089;
        public static int tv_cancel_info = 2131366091;
        public static int tv_clear = 2131366103;
        public static int tv_clear_cache = 2131366104;
        public static int tv_copy = 2131366129;
        public static int tv_delete = 2131366146;
        public static int tv_history_login = 2131366241;
        public static int tv_info = 2131366256;
        public static int tv_left = 2131366271;
        public static int tv_login = 2131366285;
        public static int tv_logout = 2131366288;
        public static int tv_module_download = 2131366308;
        public static int tv_module_download_status = 2131366309;
        public static int tv_module_file_path = 2131366310;
        public static int tv_module_file_sign = 2131366311;
        public static int tv_module_forbid_version = 2131366312;
        public static int tv_module_id = 2131366313;
        public static int tv_module_name = 2131366314;
        public static int tv_module_version = 2131366315;
        public static int tv_one_key_login = 2131366357;
        public static int tv_pasteboard_content = 2131366368;
        public static int tv_pasteboard_content_prefix = 2131366369;
        public static int tv_pasteboard_time = 2131366370;
        public static int tv_pasteboard_time_prefix = 2131366371;
        public static int tv_pool = 2131366387;
        public static int tv_quit = 2131366418;
        public static int tv_release_id = 2131366427;
        public static int tv_right = 2131366436;
        public static int tv_save = 2131366446;
        public static int tv_sign = 2131366474;
        public static int tv_speak_info = 2131366480;
        public static int tv_statistics = 2131366487;
        public static int tv_switch = 2131366505;
        public static int tv_switch_account = 2131366506;
        public static int tv_title = 2131366533;
        public static int tv_update = 2131366576;
        public static int tv_version = 2131366589;
        public static int unitGroup = 2131366639;
        public static int v_divider = 2131366694;
        public static int v_divider1 = 2131366695;
        public static int v_divider2 = 2131366696;
        public static int v_divider3 = 2131366697;
        public static int v_divider4 = 2131366698;
        public static int v_divider5 = 2131366699;
        public static int v_h5_cookie_item = 2131366720;
        public static int v_server_cookie_item = 2131366758;
        public static int voice_layout = 2131367025;
        public static int voice_text_layout = 2131367048;
        public static int voice_text_tv = 2131367049;
        public static int voice_view = 2131367051;
        public static int voice_view_color = 2131367053;
        public static int vs_view_switcher = 2131367075;
        public static int web_view = 2131367155;
        public transient FieldHolder $fh;

        private id() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    public static final class style {
        public static Interceptable $ic = null;
        public static int BottomSheetDialog = 2131820744;
        public static int DebugFlowItemStyle = 2131820754;
        public static int DebugFlowStyle = 2131820755;
        public static int DebugInputLayoutStyle = 2131820756;
        public static int SAK_Theme = 2131820861;
        public static int TransparentDialog = 2131821048;
        public static int bottomSheetStyleWrapper = 2131821217;
        public static int tabLayout_style = 2131821302;
        public static int tabLayout_style_inside = 2131821303;
        public transient FieldHolder $fh;

        private style() {
            // Lets the Titan runtime intercept construction when a patch is installed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int masked = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    private R() {
        // Lets the Titan runtime intercept construction when a patch is installed.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int masked = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
