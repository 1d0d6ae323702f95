/*
 * Maps names to integer identifiers, all public static, non-final ints sorted by name. Values
 * strictly rise from 2131361901 to 2131367267, so no two fields collide. Because none is final,
 * callers read each value at run time and can compare with == or if/else but not use them as
 * switch case labels. The private constructor creates nothing itself. When the static $ic
 * interceptor is set, it reports construction through a TitanRuntime InitContext, which may hand
 * the body over.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
   /**
    * The constructor branches first on this field; it stays null unless assigned from outside this
    * class, and nothing here assigns it.
    */
   public static Interceptable $ic;
   /**
    * add_desktop and add_folder_mask are adjacent values, 2131361901 and 2131361902, while
    * anim_image_crop jumps to 2131361963, so the values are not dense.
    */
   public static int add_desktop = 2131361901;
   public static int add_folder_mask = 2131361902;
   public static int anim_image_crop = 2131361963;
   public static int anim_pic_detail_scan = 2131361964;
   public static int bottom_container = 2131362257;
   public static int bottom_part = 2131362261;
   /**
    * btn_ entries spread from 2131362300 to 2131362340 with gaps; btn_send 2131362337 and
    * btn_shutter2 2131362338 are adjacent, but btn_done is 2131362312.
    */
   public static int btn_camera_goto_album = 2131362300;
   public static int btn_clip = 2131362302;
   public static int btn_delete = 2131362308;
   public static int btn_done = 2131362312;
   public static int btn_print = 2131362330;
   public static int btn_rotation = 2131362335;
   public static int btn_send = 2131362337;
   public static int btn_shutter2 = 2131362338;
   public static int btn_take_picture = 2131362340;
   public static int camera_bottom_layout = 2131362363;
   public static int camera_layout = 2131362364;
   public static int cav_camera_action = 2131362381;
   public static int ccb_bg = 2131362390;
   /**
    * The ten cl_ entries run from 2131362438 to 2131362511, ascending with their names.
    */
   public static int cl_album_root = 2131362438;
   public static int cl_atlas_wrapper = 2131362439;
   public static int cl_bottom_nar = 2131362445;
   public static int cl_container = 2131362449;
   public static int cl_design_guzi_entry_container = 2131362457;
   public static int cl_nav_bar = 2131362489;
   public static int cl_root = 2131362498;
   public static int cl_root_layout = 2131362500;
   public static int cl_status_bar_view = 2131362507;
   public static int cl_tabs_wrapper = 2131362511;
   /**
    * close_btn and close_part are two apart, 2131362544 and 2131362546.
    */
   public static int close_btn = 2131362544;
   public static int close_part = 2131362546;
   /**
    * cons_empty_common, cons_item and cons_title take 2131362594, 2131362598 and 2131362607.
    */
   public static int cons_empty_common = 2131362594;
   public static int cons_item = 2131362598;
   public static int cons_title = 2131362607;
   public static int content_rl = 2131362640;
   public static int content_subtitle = 2131362642;
   public static int content_title = 2131362643;
   public static int convert_progress = 2131362652;
   public static int counter_guide_afx_view = 2131362656;
   public static int cp = 2131362699;
   public static int cpv_clip = 2131362729;
   public static int crop_image_view = 2131362732;
   public static int dialog_pic_close = 2131362887;
   public static int dialog_pic_image = 2131362888;
   public static int doc_rename_view = 2131362935;
   public static int empty_part = 2131363087;
   public static int first_menu_layout = 2131363240;
   public static int fl_blank = 2131363256;
   public static int guideline = 2131363463;
   /**
    * image_crop_btn_left and image_crop_btn_root are adjacent at 2131363602 and 2131363603, and
    * image_crop_pic_detail_scan through image_crop_text_left take 2131363607 to 2131363609.
    */
   public static int image_crop_btn_left = 2131363602;
   public static int image_crop_btn_root = 2131363603;
   public static int image_crop_pic_detail_scan = 2131363607;
   public static int image_crop_right = 2131363608;
   public static int image_crop_text_left = 2131363609;
   public static int image_reader_viewpager = 2131363615;
   public static int img_bean = 2131363625;
   public static int input_layout = 2131363656;
   /**
    * The 36 iv_ entries span 2131363715 to 2131364033; iv_example_1 to iv_example_3 are 2131363827
    * to 2131363829, one apart.
    */
   public static int iv_album = 2131363715;
   public static int iv_album_arrow = 2131363716;
   public static int iv_arrow = 2131363727;
   public static int iv_back = 2131363738;
   public static int iv_back_btn = 2131363739;
   public static int iv_back_image = 2131363741;
   public static int iv_camera_clip_over = 2131363757;
   public static int iv_camera_close = 2131363758;
   public static int iv_camera_light = 2131363759;
   public static int iv_camera_photo = 2131363760;
   public static int iv_close = 2131363772;
   public static int iv_design_guzi_entry_icon = 2131363802;
   public static int iv_example_1 = 2131363827;
   public static int iv_example_2 = 2131363828;
   public static int iv_example_3 = 2131363829;
   public static int iv_feature_icon = 2131363835;
   public static int iv_feature_tag = 2131363836;
   public static int iv_help = 2131363861;
   public static int iv_menu_icon = 2131363903;
   public static int iv_new_scan_big_circle = 2131363920;
   public static int iv_new_scan_small_circle = 2131363921;
   public static int iv_permission = 2131363945;
   public static int iv_permission1 = 2131363946;
   public static int iv_pic = 2131363947;
   public static int iv_pic_detail = 2131363950;
   public static int iv_picture = 2131363953;
   public static int iv_repeat = 2131363986;
   public static int iv_rotate_picture_left = 2131363991;
   public static int iv_scan = 2131363997;
   public static int iv_scan_bg = 2131363998;
   public static int iv_scan_close = 2131363999;
   public static int iv_selecting_btn = 2131364003;
   public static int iv_show_features = 2131364019;
   public static int iv_switch_camera = 2131364026;
   public static int iv_take_photo = 2131364032;
   public static int iv_take_photo_btn = 2131364033;
   /**
    * knowledge_click_line through knowledge_other_score form 28 consecutive values, 2131364104 to
    * 2131364131, one per field in name order.
    */
   public static int knowledge_click_line = 2131364104;
   public static int knowledge_click_text = 2131364105;
   public static int knowledge_content = 2131364106;
   public static int knowledge_details_activity_close_btn = 2131364107;
   public static int knowledge_details_activity_head = 2131364108;
   public static int knowledge_details_activity_title = 2131364109;
   public static int knowledge_details_arrow = 2131364110;
   public static int knowledge_details_close_btn = 2131364111;
   public static int knowledge_details_fragment_empty = 2131364112;
   public static int knowledge_details_fragment_list = 2131364113;
   public static int knowledge_details_fragment_loading = 2131364114;
   public static int knowledge_details_head = 2131364115;
   public static int knowledge_details_line = 2131364116;
   public static int knowledge_details_list = 2131364117;
   public static int knowledge_details_solid = 2131364118;
   public static int knowledge_details_title = 2131364119;
   public static int knowledge_head_line = 2131364120;
   public static int knowledge_header_text = 2131364121;
   public static int knowledge_name = 2131364122;
   public static int knowledge_normal_point = 2131364123;
   public static int knowledge_normal_root = 2131364124;
   public static int knowledge_normal_title = 2131364125;
   public static int knowledge_other_doc_type = 2131364126;
   public static int knowledge_other_info_root = 2131364127;
   public static int knowledge_other_prize_text = 2131364128;
   public static int knowledge_other_prize_vip = 2131364129;
   public static int knowledge_other_read_number = 2131364130;
   public static int knowledge_other_score = 2131364131;
   public static int listview = 2131364227;
   /**
    * ll_ entries run 2131364236 to 2131364324; ll_image_example and ll_image_example_root are
    * adjacent at 2131364277 and 2131364278.
    */
   public static int ll_bottom_layout = 2131364236;
   public static int ll_choose_album = 2131364242;
   public static int ll_container = 2131364246;
   public static int ll_empty_goods = 2131364260;
   public static int ll_image_example = 2131364277;
   public static int ll_image_example_root = 2131364278;
   public static int ll_select_album = 2131364324;
   /**
    * lv_new_scan_animation through lv_root are consecutive, 2131364365 to 2131364368, while
    * lv_word_details_list skips to 2131364371.
    */
   public static int lv_new_scan_animation = 2131364365;
   public static int lv_new_scan_circle = 2131364366;
   public static int lv_pic_detail_scan = 2131364367;
   public static int lv_root = 2131364368;
   public static int lv_word_details_list = 2131364371;
   public static int mark = 2131364382;
   public static int nav_bar_view = 2131364444;
   /**
    * The eight nc_ ids take the consecutive values 2131364447 to 2131364454.
    */
   public static int nc_goto_album = 2131364447;
   public static int nc_goto_back = 2131364448;
   public static int nc_goto_desktop = 2131364449;
   public static int nc_goto_newuser_info = 2131364450;
   public static int nc_knowledge_goto_back = 2131364451;
   public static int nc_knowledge_title = 2131364452;
   public static int nc_no_knowledge_layout = 2131364453;
   public static int nc_scan_close_layout = 2131364454;
   /**
    * new_ entries sit between 2131364475 and 2131364484, with new_sliding_container,
    * new_sliding_introduce and new_sliding_tabview consecutive from 2131364482.
    */
   public static int new_choice_dialog = 2131364475;
   public static int new_knowledge_detail_loading_img = 2131364478;
   public static int new_preview_view = 2131364479;
   public static int new_sliding_container = 2131364482;
   public static int new_sliding_introduce = 2131364483;
   public static int new_sliding_tabview = 2131364484;
   public static int not_select_part = 2131364497;
   public static int pic_crop_loading = 2131364688;
   public static int picture_scan_top_tip = 2131364691;
   public static int preview_bg_input = 2131364730;
   public static int preview_input_edit_text = 2131364742;
   public static int preview_send_btn = 2131364747;
   public static int preview_view = 2131364748;
   /**
    * recycler_album and recycler_album_select differ by one, 2131364915 and 2131364916, as do
    * recycler_type_1 and recycler_type_2 at 2131364930 and 2131364931.
    */
   public static int recycler_album = 2131364915;
   public static int recycler_album_select = 2131364916;
   public static int recycler_type_1 = 2131364930;
   public static int recycler_type_2 = 2131364931;
   /**
    * The twelve rl_ entries span 2131365001 to 2131365067 with gaps; rl_center and
    * rl_confirm_layer, for example, are 2131365002 and 2131365004.
    */
   public static int rl_bottom_root_layout = 2131365001;
   public static int rl_center = 2131365002;
   public static int rl_confirm_layer = 2131365004;
   public static int rl_container = 2131365005;
   public static int rl_duration_container = 2131365012;
   public static int rl_input_center = 2131365020;
   public static int rl_input_layout = 2131365021;
   public static int rl_root = 2131365044;
   public static int rl_selected_container = 2131365047;
   public static int rl_switching_effects = 2131365053;
   public static int rl_title = 2131365055;
   public static int rl_unselect_container = 2131365067;
   public static int root_dialog_pic_image = 2131365078;
   public static int root_view = 2131365082;
   /**
    * rv_ values climb from 2131365095 to 2131365117; rv_occupy_bottom, rv_occupy_top and
    * rv_picture are consecutive at 2131365111 to 2131365113.
    */
   public static int rv_clip_root = 2131365095;
   public static int rv_menu = 2131365108;
   public static int rv_menu_item = 2131365109;
   public static int rv_occupy_bottom = 2131365111;
   public static int rv_occupy_top = 2131365112;
   public static int rv_picture = 2131365113;
   public static int rv_recycler_view = 2131365117;
   /**
    * scan_header_btn_root, scan_scan_layout and scan_top_tip take 2131365494 to 2131365496 in
    * turn.
    */
   public static int scan_header_btn_root = 2131365494;
   public static int scan_scan_layout = 2131365495;
   public static int scan_top_tip = 2131365496;
   public static int select_count = 2131365567;
   public static int select_count_part = 2131365568;
   public static int sliding_tabname = 2131365653;
   public static int spv_album = 2131365708;
   /**
    * The three sub_word_details_ entries are consecutive, 2131365744 to 2131365746.
    */
   public static int sub_word_details_close_btn = 2131365744;
   public static int sub_word_details_head = 2131365745;
   public static int sub_word_details_title = 2131365746;
   public static int surface_preview_view = 2131365765;
   /**
    * tip_ values are 2131365866, 2131365869, 2131365871 and 2131365872, ascending with the names.
    */
   public static int tip_image = 2131365866;
   public static int tip_subtitle = 2131365869;
   public static int tip_title = 2131365871;
   public static int tip_view = 2131365872;
   public static int tr_goto_back = 2131365989;
   /**
    * translate_bottom_line through translate_detail_title_tag_right form nine consecutive values,
    * 2131366002 to 2131366010.
    */
   public static int translate_bottom_line = 2131366002;
   public static int translate_detail_operation = 2131366003;
   public static int translate_detail_operation_copy = 2131366004;
   public static int translate_detail_operation_crop = 2131366005;
   public static int translate_detail_title = 2131366006;
   public static int translate_detail_title_close = 2131366007;
   public static int translate_detail_title_tag = 2131366008;
   public static int translate_detail_title_tag_left = 2131366009;
   public static int translate_detail_title_tag_right = 2131366010;
   /**
    * Its value 2131366017 lies below every tv_ entry, the first being tv_album_name at 2131366040,
    * matching ASCII order where 'T' precedes '_'.
    */
   public static int tvToastContent = 2131366017;
   /**
    * The 36 tv_ entries run 2131366040 to 2131366564; numbered pairs such as tv_empty_tips and
    * tv_empty_tips1, or tv_retry_btn and tv_retry_btn1, are adjacent values.
    */
   public static int tv_album_name = 2131366040;
   public static int tv_animation_text = 2131366048;
   public static int tv_atlas_name = 2131366051;
   public static int tv_bottom_btn = 2131366075;
   public static int tv_close = 2131366105;
   public static int tv_confirm = 2131366123;
   public static int tv_design_guzi_entry_text = 2131366150;
   public static int tv_empty_tips = 2131366186;
   public static int tv_empty_tips1 = 2131366187;
   public static int tv_example_tips = 2131366191;
   public static int tv_extract_text = 2131366204;
   public static int tv_feature_name = 2131366208;
   public static int tv_header_title = 2131366237;
   public static int tv_help_content = 2131366238;
   public static int tv_help_title = 2131366239;
   public static int tv_menu_name = 2131366299;
   public static int tv_menu_tip = 2131366300;
   public static int tv_name = 2131366318;
   public static int tv_nav_title = 2131366320;
   public static int tv_no_permission_tips = 2131366342;
   public static int tv_num = 2131366343;
   public static int tv_number = 2131366351;
   public static int tv_preview = 2131366392;
   public static int tv_request_permission = 2131366430;
   public static int tv_retry_btn = 2131366434;
   public static int tv_retry_btn1 = 2131366435;
   public static int tv_scan_close = 2131366448;
   public static int tv_select_order = 2131366457;
   public static int tv_submit = 2131366498;
   public static int tv_take_pic = 2131366517;
   public static int tv_tip = 2131366523;
   public static int tv_tips = 2131366531;
   public static int tv_title = 2131366533;
   public static int tv_top_info = 2131366555;
   public static int tv_top_title = 2131366556;
   public static int tv_translate = 2131366564;
   /**
    * Sixteen v_ entries span 2131366679 to 2131366774; v_blur, v_bottom and v_bottom_empty are
    * consecutive from 2131366679.
    */
   public static int v_blur = 2131366679;
   public static int v_bottom = 2131366680;
   public static int v_bottom_empty = 2131366681;
   public static int v_empty_data = 2131366705;
   public static int v_gray_cover = 2131366718;
   public static int v_gray_mask = 2131366719;
   public static int v_line_bottom = 2131366727;
   public static int v_line_left = 2131366729;
   public static int v_line_right = 2131366730;
   public static int v_loading = 2131366731;
   public static int v_navigation_line_top = 2131366735;
   public static int v_navigation_top = 2131366736;
   public static int v_request_permission = 2131366753;
   public static int v_status_bar = 2131366761;
   public static int v_tab_line = 2131366763;
   public static int v_transparent = 2131366774;
   public static int view_top_bar = 2131366935;
   public static int vip_doc_card_ppt_covers = 2131366969;
   public static int vp_view_pager = 2131367065;
   /**
    * word_derails_head_info through word_head_line2 form 18 consecutive values, 2131367226 to
    * 2131367243, in name order.
    */
   public static int word_derails_head_info = 2131367226;
   public static int word_detail_top_layout = 2131367227;
   public static int word_details_activity_bottom_layout = 2131367228;
   public static int word_details_activity_close_btn = 2131367229;
   public static int word_details_activity_head = 2131367230;
   public static int word_details_activity_title = 2131367231;
   public static int word_details_close_btn = 2131367232;
   public static int word_details_fragment_empty = 2131367233;
   public static int word_details_fragment_list = 2131367234;
   public static int word_details_head = 2131367235;
   public static int word_details_list = 2131367236;
   public static int word_details_list_line = 2131367237;
   public static int word_details_list_line_1 = 2131367238;
   public static int word_details_page = 2131367239;
   public static int word_details_solid = 2131367240;
   public static int word_details_title = 2131367241;
   public static int word_details_transparent = 2131367242;
   public static int word_head_line2 = 2131367243;
   /**
    * Holds the largest value in the class, 2131367267.
    */
   public static int wtv_duration = 2131367267;
   /**
    * An instance field marked transient; nothing in this class reads or writes it.
    */
   public transient FieldHolder $fh;

   /**
    * Private, so no other class can call it, and this class never does, leaving the class used
    * only through its static fields.
    */
   private R$id() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // Each call gets its own InitContext, which invokeUnInit fills before its flag is tested;
         // 65536 is passed unchanged to both hook calls.
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Only when the lowest flag bit is set does the constructor record this in thisArg, so
         // invokeInitBody can see the instance, and then return; with the bit clear it ends
         // without further work.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
