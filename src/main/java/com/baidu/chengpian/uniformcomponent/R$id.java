/*
 * Gives each named view identifier a public static int, so other code can refer to it as R$id.name
 * instead of writing the number. Fields appear in case-sensitive character order of their names,
 * and the numbers rise strictly along that same order. Besides the int table, the class keeps a
 * static Interceptable hook and a per-instance FieldHolder. The private constructor checks the
 * hook first and only then reaches its own empty body. There are no methods, so the class serves
 * only as a namespace for these values.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Declared final, so no subclass can extend it. With a private constructor as well, the type is
 * used only through its static fields.
 */
public final class R$id {
    /**
     * Hook for the Titan runtime, which starts out null. It is public and not final, so any code
     * may assign it. While it stays null, the constructor skips the hook block entirely; once it
     * is set, every later construction consults it.
     */
    public static Interceptable $ic = null;
    /**
     * None of these ints is final, so none is a compile-time constant. javac reads the field at
     * each use instead of inlining the number, and no value here can serve as a case label in a
     * switch, which needs constants; comparisons against these ids must use if/else chains
     * instead. Names with capitals come first because uppercase letters sort before lowercase
     * ones. For example, FixedBehind (2131361799) precedes abl_top (2131361819).
     */
    public static int FixedBehind = 2131361799;
    public static int FixedFront = 2131361800;
    public static int MatchLayout = 2131361803;
    public static int Scale = 2131361813;
    public static int Translate = 2131361817;
    /**
     * Neighbouring numbers are not always adjacent. Translate is 2131361817 and abl_top is
     * 2131361819, so 2131361818 is skipped, and code must not derive one id from another by adding
     * an offset.
     */
    public static int abl_top = 2131361819;
    public static int ai_suggestion_layout = 2131361930;
    public static int alertContainer = 2131361945;
    public static int alert_list = 2131361947;
    public static int animation_view = 2131361967;
    public static int arrow = 2131361974;
    /**
     * The numbers follow name order, not what a suffix means. award_one is 2131362024, award_three
     * is 2131362028 and award_two is 2131362029, so three sorts before two. Only fields with digit
     * suffixes, such as award_img_1 to award_img_3 at 2131362021 to 2131362023, happen to be
     * consecutive in their digit order.
     */
    public static int award_img_1 = 2131362021;
    public static int award_img_2 = 2131362022;
    public static int award_img_3 = 2131362023;
    public static int award_one = 2131362024;
    public static int award_text_1 = 2131362025;
    public static int award_text_2 = 2131362026;
    public static int award_text_3 = 2131362027;
    public static int award_three = 2131362028;
    public static int award_two = 2131362029;
    public static int awards_containerview = 2131362030;
    public static int backbutton = 2131362036;
    public static int banner_card_view = 2131362044;
    public static int banner_card_view_default = 2131362045;
    public static int banner_data_key = 2131362046;
    public static int banner_pos_key = 2131362048;
    public static int base_content = 2131362053;
    public static int base_title_bar = 2131362056;
    /**
     * The jump from base_title_bar (2131362056) to bottom_container (2131362257) is 201, and no
     * field of this class holds any number in between. A lookup whose value lands in such a gap
     * matches none of these names.
     */
    public static int bottom_container = 2131362257;
    public static int bottom_item = 2131362259;
    public static int bottom_to_top = 2131362265;
    public static int bottom_view = 2131362267;
    public static int btnCancel = 2131362292;
    public static int btnConfirm = 2131362293;
    public static int btn_contenter = 2131362305;
    public static int btn_open_vip = 2131362320;
    public static int btn_open_voucher = 2131362321;
    public static int btn_recognition = 2131362331;
    public static int c_collapse_container = 2131362358;
    public static int carousel_indicator = 2131362377;
    public static int carousel_viewpager = 2131362378;
    public static int center = 2131362391;
    public static int circle = 2131362422;
    public static int circle_square = 2131362434;
    public static int cl_album_root = 2131362438;
    public static int cl_collect_container = 2131362448;
    public static int cl_content_wrapper = 2131362453;
    public static int cl_doc_cover_container = 2131362460;
    public static int cl_doc_title_container = 2131362461;
    public static int cl_expand_container = 2131362468;
    public static int cl_floating_round = 2131362475;
    public static int cl_ppt_cover_container = 2131362493;
    public static int cl_score_container = 2131362501;
    public static int cl_select_album_root = 2131362502;
    public static int cl_title_container = 2131362513;
    public static int cl_top_bar_container = 2131362515;
    public static int cl_view_count_container = 2131362521;
    public static int close_btn = 2131362544;
    public static int cons_center = 2131362590;
    public static int constraint_doc_img = 2131362613;
    public static int container = 2131362628;
    public static int content_bottombtn = 2131362632;
    public static int content_img = 2131362636;
    public static int content_rl = 2131362640;
    public static int content_subtitle = 2131362642;
    public static int content_title = 2131362643;
    public static int content_view = 2131362646;
    public static int cp_copy_email_btn = 2131362704;
    public static int ctl_top = 2131362734;
    public static int custom = 2131362736;
    public static int dialog_cancel = 2131362867;
    public static int dialog_divider = 2131362871;
    public static int dialog_item_divider = 2131362876;
    public static int dialog_item_title = 2131362877;
    public static int dialog_message = 2131362881;
    public static int dialog_pic_bg = 2131362885;
    public static int dialog_pic_btn = 2131362886;
    public static int dialog_pic_close = 2131362887;
    public static int dialog_pic_image = 2131362888;
    public static int dialog_tip_title = 2131362894;
    public static int dialog_title = 2131362895;
    public static int dialog_voucher_pic_bg = 2131362899;
    public static int doc_info_container = 2131362928;
    public static int download_body = 2131362975;
    public static int download_progressbar = 2131362977;
    public static int download_title = 2131362981;
    public static int empty_guide_recent_image = 2131363085;
    /**
     * The values rise strictly from each field to the next, so no two names here share a number.
     * An if/else chain comparing one id against these fields can therefore match at most one of
     * them.
     */
    public static int empty_view = 2131363091;
    public static int et_doc_name = 2131363114;
    public static int et_folder_name = 2131363116;
    public static int et_input_title = 2131363120;
    public static int fit_image = 2131363247;
    public static int fl_inner = 2131363270;
    public static int fl_real_player = 2131363274;
    public static int forward = 2131363313;
    public static int free = 2131363319;
    public static int go_to_bd_app = 2131363352;
    public static int gridview = 2131363432;
    public static int guide_text = 2131363452;
    public static int guide_view_root = 2131363462;
    public static int h5_dislike_bottom_arrow = 2131363469;
    public static int h5_dislike_item_button = 2131363470;
    public static int h5_dislike_item_layout = 2131363471;
    public static int h5_dislike_top_arrow = 2131363472;
    public static int h5_loading_img = 2131363477;
    public static int h5_loading_img_text = 2131363478;
    public static int h5_loading_root = 2131363479;
    public static int horizontal = 2131363522;
    public static int ic_close = 2131363547;
    public static int ic_folder = 2131363550;
    public static int ic_recognition = 2131363554;
    public static int ifv_doc_img = 2131363586;
    public static int image_view = 2131363620;
    public static int img_bean = 2131363625;
    public static int img_bean_num = 2131363626;
    public static int internal_container = 2131363664;
    public static int irecyclerview_footer_loading = 2131363668;
    public static int irecyclerview_footer_loading_rel = 2131363669;
    public static int irecyclerview_header_loading = 2131363670;
    public static int item = 2131363676;
    public static int item_bottom_text = 2131363677;
    public static int iv_album = 2131363715;
    public static int iv_arrow = 2131363727;
    public static int iv_avatar = 2131363732;
    public static int iv_back = 2131363738;
    /**
     * iv_bran_1 to iv_bran_5 currently run from 2131363750 to 2131363754 without a gap. A loop
     * computing iv_bran_1 + i for i from 0 to 4 would reach them today, but only because of the
     * present values. Reading the five fields by name stays correct whatever the values become.
     */
    public static int iv_bran_1 = 2131363750;
    public static int iv_bran_2 = 2131363751;
    public static int iv_bran_3 = 2131363752;
    public static int iv_bran_4 = 2131363753;
    public static int iv_bran_5 = 2131363754;
    public static int iv_clear = 2131363771;
    public static int iv_close = 2131363772;
    public static int iv_close_btn = 2131363773;
    public static int iv_collapse = 2131363775;
    public static int iv_collapse_bottom = 2131363776;
    public static int iv_collapse_bottom_left = 2131363777;
    public static int iv_collapse_top_left = 2131363779;
    public static int iv_content = 2131363787;
    public static int iv_cover_placeholder = 2131363792;
    public static int iv_default_cover = 2131363800;
    public static int iv_doc_cover = 2131363808;
    public static int iv_doc_icon = 2131363809;
    public static int iv_doc_tts_speak = 2131363811;
    public static int iv_doc_type = 2131363812;
    public static int iv_doc_type_sc = 2131363814;
    public static int iv_expand = 2131363830;
    public static int iv_floating_icon = 2131363843;
    public static int iv_floating_round_bg = 2131363845;
    public static int iv_folder = 2131363846;
    public static int iv_gift_icon = 2131363851;
    public static int iv_icon = 2131363871;
    public static int iv_loading_error = 2131363897;
    public static int iv_logo = 2131363899;
    public static int iv_network_error = 2131363908;
    public static int iv_pic = 2131363947;
    public static int iv_picture = 2131363953;
    public static int iv_ppt_cover_bottom = 2131363964;
    public static int iv_ppt_cover_top = 2131363965;
    public static int iv_retry = 2131363987;
    public static int iv_take_photo = 2131364032;
    public static int iv_toast_icon = 2131364046;
    public static int iv_top_tag = 2131364060;
    public static int iv_triangle = 2131364063;
    public static int iv_try_icon = 2131364064;
    public static int iv_vip = 2131364082;
    public static int iv_voice = 2131364083;
    public static int layout_left_text = 2131364147;
    public static int layout_right_text = 2131364153;
    public static int left = 2131364166;
    public static int left_button = 2131364171;
    public static int left_text = 2131364172;
    public static int left_to_right = 2131364173;
    public static int linear = 2131364216;
    public static int ll_action = 2131364228;
    public static int ll_container = 2131364246;
    public static int ll_doc_content = 2131364255;
    public static int ll_empty = 2131364259;
    public static int ll_operate_light = 2131364288;
    public static int ll_operate_progress = 2131364289;
    public static int ll_operate_voice = 2131364290;
    public static int ll_qx_txt = 2131364314;
    public static int ll_qx_txt_two = 2131364315;
    public static int ll_scan_code = 2131364321;
    public static int ll_select_album = 2131364324;
    public static int ll_title = 2131364334;
    public static int loading_close = 2131364346;
    public static int loading_message = 2131364350;
    public static int loading_txt = 2131364354;
    public static int lv_light = 2131364363;
    public static int lv_voice = 2131364370;
    public static int message = 2131364398;
    public static int message_layout_root = 2131364399;
    public static int message_sub_text = 2131364400;
    public static int message_text = 2131364401;
    public static int not_show = 2131364498;
    public static int opeartive_iv = 2131364537;
    public static int opeartive_iv_small = 2131364538;
    public static int open_notification_btn = 2131364540;
    public static int open_vip_btn = 2131364541;
    public static int oval = 2131364557;
    public static int pb_load = 2131364664;
    /**
     * The only instance field, placed among the static ones without affecting them. Static fields
     * are initialized in text order when the class is first used, while $fh belongs to each object
     * and starts as null. It is marked transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;
    public static int pop_close_tv = 2131364703;
    public static int ppt_video_iv_back = 2131364724;
    public static int progress = 2131364758;
    public static int progress_bar = 2131364760;
    public static int progress_text = 2131364770;
    public static int pull_to_refresh_animate = 2131364787;
    public static int pull_to_refresh_progress = 2131364789;
    public static int pull_to_refresh_static = 2131364790;
    public static int pull_to_refresh_text = 2131364791;
    public static int pull_to_refresh_tip_tv = 2131364792;
    public static int pull_to_refresh_tv = 2131364793;
    public static int radial = 2131364855;
    /**
     * Ratio names sort by character, not by numeric value. Because '1' comes before '3',
     * ratio_16_9 gets 2131364861 and ratio_3_4 gets 2131364862, while ratio_9_16 is last at
     * 2131364864.
     */
    public static int ratio_16_9 = 2131364861;
    public static int ratio_3_4 = 2131364862;
    public static int ratio_4_3 = 2131364863;
    public static int ratio_9_16 = 2131364864;
    /**
     * The nineteen reader_calendar_doc_ fields occupy 2131364874 through 2131364892 with no gap,
     * one number per name in name order.
     */
    public static int reader_calendar_doc_card_header_img = 2131364874;
    public static int reader_calendar_doc_card_recycler_view = 2131364875;
    public static int reader_calendar_doc_card_title = 2131364876;
    public static int reader_calendar_doc_center_card = 2131364877;
    public static int reader_calendar_doc_content = 2131364878;
    public static int reader_calendar_doc_item_blessing_copy = 2131364879;
    public static int reader_calendar_doc_item_blessing_desc = 2131364880;
    public static int reader_calendar_doc_item_blessing_icon = 2131364881;
    public static int reader_calendar_doc_item_blessing_title = 2131364882;
    public static int reader_calendar_doc_item_ppt_cover = 2131364883;
    public static int reader_calendar_doc_item_ppt_icon = 2131364884;
    public static int reader_calendar_doc_item_ppt_title = 2131364885;
    public static int reader_calendar_doc_item_word_cover = 2131364886;
    public static int reader_calendar_doc_item_word_desc = 2131364887;
    public static int reader_calendar_doc_item_word_icon = 2131364888;
    public static int reader_calendar_doc_item_word_title = 2131364889;
    public static int reader_calendar_doc_more = 2131364890;
    public static int reader_calendar_doc_recycler_view = 2131364891;
    public static int reader_calendar_doc_title = 2131364892;
    public static int recycler_dialog = 2131364922;
    public static int refresh_rel = 2131364946;
    public static int refresh_tip_rel = 2131364947;
    public static int restart = 2131364974;
    public static int reverse = 2131364977;
    public static int right = 2131364982;
    public static int right_button = 2131364986;
    public static int right_icon = 2131364988;
    public static int right_text = 2131364990;
    public static int right_to_left = 2131364991;
    public static int rl_folder = 2131365016;
    public static int rl_img = 2131365019;
    public static int rl_root = 2131365044;
    public static int rl_speed_layout = 2131365051;
    public static int rl_title = 2131365055;
    public static int rl_top_operate = 2131365061;
    public static int rl_top_operate_cp = 2131365062;
    public static int root_dialog_pic_image = 2131365078;
    public static int root_view = 2131365082;
    public static int round = 2131365084;
    public static int round_rect = 2131365086;
    public static int rv_album = 2131365093;
    public static int rv_picture = 2131365113;
    public static int rv_speed_container = 2131365122;
    /**
     * Another wide gap: rv_speed_container is 2131365122 and this field is 2131365484, a step of
     * 362. The eight sc_ fields starting here are numbered back to back, from 2131365484 to
     * 2131365491.
     */
    public static int sc_collapse_bottom_container = 2131365484;
    public static int sc_collapse_bottom_left_container = 2131365485;
    public static int sc_collapse_container = 2131365486;
    public static int sc_collapse_top_left_container = 2131365487;
    public static int sc_floating_ball = 2131365488;
    public static int sc_menu_item_1_container = 2131365489;
    public static int sc_menu_item_2_container = 2131365490;
    public static int sc_menu_item_3_container = 2131365491;
    public static int school_doc_cover_layout = 2131365498;
    public static int school_item_doc_img = 2131365499;
    public static int scrollview = 2131365511;
    public static int separate_line = 2131365576;
    public static int show_always = 2131365624;
    public static int show_on_touch = 2131365626;
    public static int sliding_pane = 2131365650;
    public static int space_top = 2131365695;
    public static int square = 2131365709;
    public static int srl_classics_arrow = 2131365713;
    public static int srl_classics_center = 2131365714;
    public static int srl_classics_progress = 2131365715;
    public static int srl_classics_title = 2131365716;
    public static int srl_classics_update = 2131365717;
    public static int srl_tag = 2131365718;
    public static int suggestion_loading = 2131365759;
    public static int suggestion_title = 2131365760;
    public static int suggestion_use = 2131365761;
    public static int title = 2131365873;
    public static int title_bar = 2131365875;
    public static int title_check_root = 2131365887;
    public static int title_check_text = 2131365888;
    public static int title_checkbox = 2131365889;
    public static int title_cp_close_iv = 2131365891;
    public static int title_cp_tv = 2131365892;
    public static int title_layout = 2131365895;
    public static int title_left_view = 2131365902;
    public static int title_right_btn = 2131365906;
    public static int title_right_view = 2131365918;
    public static int title_split = 2131365919;
    public static int toolbar = 2131365937;
    public static int top_img = 2131365965;
    public static int top_to_bottom = 2131365979;
    /**
     * Case-sensitive ordering decides placement here. 'R' (0x52) sorts before '_' (0x5F), so
     * tvRefresh (2131366016) sits ahead of tv_action (2131366018), and 'A' puts tvAlertMessage
     * first at 2131366014.
     */
    public static int tvAlertMessage = 2131366014;
    public static int tvAlertTitle = 2131366015;
    public static int tvRefresh = 2131366016;
    public static int tv_action = 2131366018;
    public static int tv_agree = 2131366031;
    public static int tv_audio_count = 2131366052;
    public static int tv_bottom_btn = 2131366075;
    public static int tv_bottom_btn_left = 2131366076;
    public static int tv_bottom_btn_right = 2131366077;
    public static int tv_btn = 2131366080;
    public static int tv_cancel = 2131366089;
    public static int tv_cancel_op = 2131366092;
    /**
     * Matching digit suffixes in different groups share no fixed offset. tv_collect_count_2 minus
     * tv_collect_count_1 is 1, but tv_view_count_1 minus tv_collect_count_1 is 2131366594 −
     * 2131366109 = 485. Pairing the groups by subtraction has no meaning.
     */
    public static int tv_collect_count_1 = 2131366109;
    public static int tv_collect_count_2 = 2131366110;
    public static int tv_collect_count_3 = 2131366111;
    public static int tv_collect_count_4 = 2131366112;
    public static int tv_content = 2131366125;
    public static int tv_copy = 2131366129;
    public static int tv_course_duration = 2131366135;
    public static int tv_course_tile = 2131366136;
    public static int tv_day = 2131366142;
    public static int tv_delete = 2131366146;
    public static int tv_disagree = 2131366159;
    public static int tv_divider = 2131366163;
    public static int tv_doc_cover_title = 2131366169;
    public static int tv_doc_name = 2131366170;
    public static int tv_edit = 2131366178;
    public static int tv_fake_back_btn = 2131366205;
    public static int tv_finish = 2131366210;
    public static int tv_folder_doc_collect = 2131366215;
    public static int tv_folder_doc_total = 2131366216;
    public static int tv_folder_doc_view = 2131366217;
    public static int tv_folder_name = 2131366218;
    public static int tv_gift_btn = 2131366229;
    public static int tv_hour = 2131366249;
    public static int tv_item_speed = 2131366260;
    public static int tv_load_text = 2131366279;
    public static int tv_loading = 2131366280;
    public static int tv_loading_message = 2131366282;
    public static int tv_login = 2131366285;
    public static int tv_menu_item_1 = 2131366296;
    public static int tv_menu_item_2 = 2131366297;
    public static int tv_menu_item_3 = 2131366298;
    public static int tv_message = 2131366301;
    public static int tv_message_toast = 2131366303;
    public static int tv_message_two = 2131366304;
    public static int tv_min = 2131366306;
    public static int tv_name = 2131366318;
    public static int tv_network_error = 2131366322;
    public static int tv_network_refresh = 2131366323;
    public static int tv_next_desc = 2131366340;
    public static int tv_number = 2131366351;
    public static int tv_open_btn = 2131366358;
    public static int tv_operate_current = 2131366360;
    public static int tv_operate_total = 2131366361;
    public static int tv_page_view = 2131366367;
    public static int tv_ppt_video_title = 2131366389;
    public static int tv_question = 2131366416;
    public static int tv_recognition = 2131366424;
    public static int tv_replay = 2131366428;
    public static int tv_rest = 2131366431;
    public static int tv_second = 2131366451;
    public static int tv_step = 2131366491;
    public static int tv_step2 = 2131366492;
    public static int tv_step2_des = 2131366493;
    public static int tv_step2_point = 2131366494;
    public static int tv_step_des = 2131366495;
    public static int tv_step_point = 2131366496;
    public static int tv_sub_title = 2131366497;
    public static int tv_subtitle = 2131366499;
    public static int tv_tip = 2131366523;
    public static int tv_title = 2131366533;
    /**
     * Because '2' sorts before '_', tv_title2 (2131366535) and tv_title3 (2131366536) come before
     * tv_title_1 (2131366539). tv_title_1 through tv_title_4 then run consecutively up to
     * 2131366542.
     */
    public static int tv_title2 = 2131366535;
    public static int tv_title3 = 2131366536;
    public static int tv_title_1 = 2131366539;
    public static int tv_title_2 = 2131366540;
    public static int tv_title_3 = 2131366541;
    public static int tv_title_4 = 2131366542;
    public static int tv_title_folder = 2131366545;
    public static int tv_title_query = 2131366547;
    public static int tv_title_rate = 2131366548;
    public static int tv_toast_tips = 2131366550;
    public static int tv_top_info = 2131366555;
    public static int tv_top_title = 2131366556;
    public static int tv_upgrade_center = 2131366577;
    public static int tv_upgrade_title = 2131366578;
    public static int tv_view_btn = 2131366592;
    public static int tv_view_count_1 = 2131366594;
    public static int tv_view_count_2 = 2131366595;
    public static int tv_view_count_3 = 2131366596;
    public static int tv_view_count_4 = 2131366597;
    public static int tv_vip_expired_dec = 2131366598;
    public static int tv_vip_expired_time = 2131366599;
    public static int tv_vip_tips = 2131366604;
    public static int tv_voucher_expired_dec = 2131366608;
    public static int tv_voucher_price = 2131366609;
    public static int tv_voucher_time = 2131366610;
    public static int useful_btn = 2131366650;
    public static int useful_icon = 2131366651;
    public static int useless_btn = 2131366652;
    public static int useless_icon = 2131366653;
    public static int user_item_title = 2131366662;
    public static int v_bottom = 2131366680;
    public static int v_divider = 2131366694;
    public static int v_divider1 = 2131366695;
    public static int v_line_between_button = 2131366726;
    public static int v_line_left = 2131366729;
    public static int v_line_right = 2131366730;
    public static int v_lottie_animation = 2131366732;
    public static int v_status_bar = 2131366761;
    /**
     * The verification_ group is not contiguous. 2131366797 is followed by 2131366799, and the
     * steps from 2131366802 to 2131366804 and from 2131366804 to 2131366806 also skip a number, so
     * the group cannot be walked by incrementing an id.
     */
    public static int verification_bottom_btn = 2131366797;
    public static int verification_close_btn = 2131366799;
    public static int verification_code_image = 2131366800;
    public static int verification_code_image_root = 2131366801;
    public static int verification_code_root = 2131366802;
    public static int verification_edit_text = 2131366804;
    public static int verification_image_background = 2131366806;
    public static int verification_main_text = 2131366807;
    public static int verification_refresh_progress = 2131366808;
    public static int verification_refresh_text = 2131366809;
    public static int verification_sub_text = 2131366810;
    public static int vertical = 2131366815;
    public static int view_bot_spe = 2131366869;
    public static int view_loading = 2131366903;
    public static int view_rect_scroll_bar = 2131366921;
    public static int view_ver_sep_1 = 2131366941;
    public static int view_ver_sep_2 = 2131366942;
    public static int view_ver_sep_3 = 2131366943;
    public static int view_ver_sep_4 = 2131366944;
    public static int viewpager = 2131366949;
    public static int vip_folder_content = 2131367006;
    /**
     * webview (2131367156) comes 150 after vip_folder_content (2131367006), another stretch of
     * numbers that no field here uses.
     */
    public static int webview = 2131367156;
    public static int wiv_arrow = 2131367174;
    public static int wiv_close = 2131367179;
    public static int wiv_icon = 2131367189;
    public static int wiv_task_reward = 2131367196;
    public static int wk_lottie_loading_view = 2131367206;
    public static int wk_lottie_pull_view = 2131367207;
    public static int wk_lottie_view = 2131367208;
    public static int wkiv_clear = 2131367214;
    public static int wtv_collect_count = 2131367256;
    public static int wtv_doc_count = 2131367262;
    public static int wtv_doc_title = 2131367265;
    public static int wtv_folder_title = 2131367282;
    public static int wtv_score = 2131367293;
    public static int wtv_score_des = 2131367294;
    public static int wtv_selection_des = 2131367299;
    public static int wtv_subtitle = 2131367304;
    public static int wtv_task_subtitle = 2131367305;
    public static int wtv_task_title = 2131367306;
    public static int wtv_title = 2131367309;
    public static int wtv_view_count = 2131367315;
    /**
     * The last field, with the largest value, 2131367319. Every assignment above, this one
     * included, runs once during class initialization, which the first read of any static field
     * triggers. Each int then keeps that value unless some code writes a new one to the public
     * field.
     */
    public static int wtv_view_detail = 2131367319;

    /**
     * Private, so other classes cannot write new R$id(). Without the hook block the body would be
     * empty, because the class has nothing to set up per instance beyond the default for $fh.
     */
    private R$id() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // When $ic is null, as it is after class initialization, nothing below runs and
        // construction finishes at once.
        if (interceptable != null) {
            // The context carries state between the two hook calls. The patch writes its decision
            // into flag during invokeUnInit, and the same context object is then handed to
            // invokeInitBody.
            InitContext context = TitanRuntime.newInitContext();
            // The same 65536 goes to both invokeUnInit and invokeInitBody, so the two calls are
            // keyed alike. Changing one without the other would make them disagree.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of flag chooses the patch path. A flag of 1 or 3 runs the patched body
            // and returns, while 0 or 2 falls through to the normal, empty end of the constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set before invokeInitBody so that the patched body receives the
                // object now being built.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here ends construction right after the patched body, so nothing after
                // the if block runs on this path.
                return;
            }
        }
    }
}
