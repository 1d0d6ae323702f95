/*
 * Maps view identifiers used in the community layouts to integer IDs. Views are found by these
 * numbers, for example through findViewById. The values rise in the order listed, from 2131362000
 * to 2131367296, and the class has no behaviour beyond the Titan constructor hook.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
  /**
   * Null until a patch assigns an interceptor. While it is null, constructing this class goes
   * straight through.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$id() {
    // A single read of the static hook keeps the check and the later calls consistent.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // Each construction gets its own context object, which passes the flag out of invokeUnInit
      // and the instance into invokeInitBody.
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Only bit 0 of the flag is tested here. A flag of 0 lets the normal constructor run; 1 or 3
      // hands construction to the patch.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        // The patch needs the instance, so it is stored before the init body is invoked.
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
  /**
   * Every field is a non-final static int, so it is read at run time rather than inlined, and two
   * views that need distinct lookups must use distinct fields.
   */
  public static int author_layout = 2131362000;

  public static int av_upload_file_progress = 2131362017;

  public static int banner = 2131362043;

  public static int barrier_input_bottom = 2131362052;

  public static int bg_uploaded_img = 2131362207;

  public static int bottom_bar_view = 2131362255;

  public static int btn_post_comment = 2131362329;

  public static int buffer_loading_layout = 2131362347;

  public static int buffer_progress_bar = 2131362348;

  public static int circle_comment_overlay = 2131362428;

  public static int cl_add_picture = 2131362436;

  public static int cl_add_tag = 2131362437;

  public static int cl_circle_comment = 2131362447;

  public static int cl_guide_view = 2131362481;

  public static int cl_hot_comment_container = 2131362484;

  public static int cl_image_frame_container = 2131362485;

  public static int cl_like_container = 2131362486;

  public static int cl_rec_info_container = 2131362494;

  public static int cl_title_container = 2131362513;

  public static int cl_topic_container = 2131362518;

  public static int cl_user_avatar_container = 2131362519;

  public static int community_player_cover = 2131362575;

  public static int community_player_view = 2131362576;

  public static int community_video_comment = 2131362577;

  public static int community_video_like = 2131362578;

  public static int community_video_share = 2131362579;

  public static int cons_bottom_bar = 2131362588;

  public static int cons_container = 2131362591;

  public static int cons_image_container = 2131362596;

  public static int cons_input = 2131362597;

  public static int cons_loading = 2131362599;

  public static int cons_pic_upload = 2131362602;

  /**
   * 社区内容TAB
   */
  public static int cp_community_tab_layout_stub = 2131362702;

  public static int cp_lottie_loading_view = 2131362710;

  public static int cp_lottie_pull_view = 2131362711;

  public static int error_layout = 2131363103;

  public static int et_content = 2131363109;

  public static int et_input = 2131363117;

  public static int et_search_tag = 2131363131;

  public static int et_title = 2131363132;

  /**
   * 弹幕Layout
   */
  public static int flDanmakuContainer = 2131363251;

  public static int fl_drag_comment_container = 2131363264;

  public static int fl_emoji_panel = 2131363266;

  public static int fl_tag = 2131363278;

  public static int float_progress_layout = 2131363288;

  public static int float_tv_progress = 2131363289;

  public static int float_tv_total = 2131363290;

  public static int guide_line = 2131363443;

  public static int image_view = 2131363620;

  public static int image_viewpager = 2131363621;

  public static int index_count_tv = 2131363646;

  public static int indicator = 2131363647;

  public static int indicator_view = 2131363648;

  public static int input_bar = 2131363651;

  public static int iv_add_pic = 2131363705;

  public static int iv_author_avatar = 2131363730;

  public static int iv_author_avatar_frame = 2131363731;

  public static int iv_avatar = 2131363732;

  public static int iv_avatar_frame = 2131363735;

  public static int iv_avatar_frame_img = 2131363736;

  public static int iv_avatar_img = 2131363737;

  public static int iv_back = 2131363738;

  /**
   * Portrait and horizontal variants such as iv_back and iv_back_horizontal carry distinct IDs, so
   * a lookup by one does not return the view registered under the other.
   */
  public static int iv_back_horizontal = 2131363740;

  public static int iv_bg = 2131363744;

  public static int iv_circle_praise_icon = 2131363770;

  public static int iv_close = 2131363772;

  public static int iv_comment_pic = 2131363784;

  public static int iv_community_profile_tags_head = 2131363785;

  public static int iv_cover = 2131363790;

  public static int iv_delete = 2131363801;

  public static int iv_emoji = 2131363821;

  public static int iv_emoji_delete = 2131363822;

  public static int iv_emoji_select = 2131363823;

  public static int iv_empty_image = 2131363824;

  public static int iv_hot_comment_icon = 2131363867;

  public static int iv_image = 2131363872;

  public static int iv_image_cover = 2131363874;

  public static int iv_images_frame = 2131363876;

  public static int iv_like = 2131363894;

  public static int iv_loading = 2131363896;

  public static int iv_notification_icon = 2131363926;

  public static int iv_pic_select = 2131363951;

  public static int iv_picture = 2131363953;

  public static int iv_play = 2131363954;

  public static int iv_play_icon = 2131363955;

  public static int iv_publish_btn = 2131363976;

  public static int iv_rankings_arrow = 2131363980;

  public static int iv_rankings_icon = 2131363981;

  public static int iv_rec_info_image_icon = 2131363983;

  public static int iv_selecting_btn = 2131364003;

  public static int iv_share_config_tip = 2131364014;

  public static int iv_show_tag = 2131364020;

  public static int iv_tag = 2131364027;

  public static int iv_tag_selected = 2131364029;

  public static int iv_tag_symbol = 2131364031;

  public static int iv_text_quote = 2131364039;

  public static int iv_title_clear = 2131364044;

  public static int iv_top_back = 2131364050;

  public static int iv_top_share = 2131364058;

  public static int iv_upload_file_close = 2131364070;

  public static int iv_upload_file_fail = 2131364071;

  public static int iv_upload_file_img = 2131364072;

  public static int iv_user_avatar = 2131364076;

  public static int iv_user_avatar_bg = 2131364077;

  public static int iv_user_label = 2131364079;

  public static int ll_circle_praise_area = 2131364243;

  public static int ll_community_profile_tags_container = 2131364245;

  public static int ll_emoji_extra = 2131364258;

  public static int ll_fans_count = 2131364262;

  public static int ll_follow_count = 2131364264;

  public static int ll_praise_count = 2131364306;

  public static int ll_rankings_access = 2131364316;

  public static int ll_return_picture = 2131364317;

  public static int ll_root = 2131364318;

  public static int ll_root_container = 2131364320;

  public static int ll_search_container = 2131364323;

  public static int ll_share_config = 2131364325;

  public static int ll_user_status_container = 2131364341;

  public static int loading_view = 2131364355;

  /**
   * The seven make_same_* IDs are consecutive, from 2131364374 for make_same_arrow to 2131364380
   * for make_same_title.
   */
  public static int make_same_arrow = 2131364374;

  public static int make_same_divider = 2131364375;

  public static int make_same_go = 2131364376;

  public static int make_same_icon = 2131364377;

  public static int make_same_layout = 2131364378;

  public static int make_same_name = 2131364379;

  public static int make_same_title = 2131364380;

  /**
   * progress_layout and progress_layout_horizontal differ by one, 2131364763 and 2131364764, but
   * are separate views as far as ID lookup is concerned.
   */
  public static int progress_layout = 2131364763;

  public static int progress_layout_horizontal = 2131364764;

  /**
   * The capital P is part of the field name. Java names are case-sensitive, so references must
   * match it exactly.
   */
  public static int psv_Publish_status = 2131364779;

  public static int pv_progress_line = 2131364808;

  public static int pv_progress_line_horizontal = 2131364809;

  public static int recycler_comment_list = 2131364920;

  public static int recycler_detail_list = 2131364921;

  public static int recycler_reply_list = 2131364924;

  public static int reload_btn = 2131364963;

  public static int rl_bottom_bar = 2131365000;

  public static int rl_root = 2131365044;

  public static int root_layout = 2131365079;

  public static int root_view = 2131365082;

  public static int rv_community_profile_tags = 2131365096;

  public static int rv_emoji_panel = 2131365101;

  public static int rv_emoji_quick = 2131365102;

  public static int rv_picture = 2131365113;

  public static int rv_rec_comment = 2131365115;

  public static int rv_search_tag = 2131365118;

  public static int rv_selected_tag = 2131365119;

  public static int status_icon = 2131365729;

  public static int switch_horizontal_btn = 2131365776;

  public static int tb_return_picture = 2131365832;

  public static int tb_share_config = 2131365833;

  public static int title_bar = 2131365875;

  public static int tv_add_tag = 2131366028;

  public static int tv_author_name = 2131366056;

  /**
   * The plain and _new bottom bar fields are separate IDs: 2131366070 and 2131366071 for comment,
   * and 2131366073 and 2131366074 for praise.
   */
  public static int tv_bottom_bar_comment = 2131366070;

  public static int tv_bottom_bar_comment_new = 2131366071;

  public static int tv_bottom_bar_input = 2131366072;

  public static int tv_bottom_bar_praise = 2131366073;

  public static int tv_bottom_bar_praise_new = 2131366074;

  public static int tv_cancel = 2131366089;

  public static int tv_circle_comment = 2131366099;

  public static int tv_circle_content = 2131366100;

  public static int tv_circle_praise_count = 2131366101;

  public static int tv_close = 2131366105;

  public static int tv_comment_content = 2131366113;

  public static int tv_comment_count = 2131366114;

  public static int tv_comment_input_bar_new = 2131366115;

  public static int tv_comment_location = 2131366116;

  public static int tv_comment_praise = 2131366117;

  public static int tv_comment_reply = 2131366118;

  public static int tv_comment_time = 2131366119;

  public static int tv_confirm = 2131366123;

  public static int tv_content = 2131366125;

  public static int tv_content_number = 2131366126;

  public static int tv_divider = 2131366163;

  public static int tv_drag_comment_text = 2131366176;

  public static int tv_emoji_header = 2131366183;

  public static int tv_empty_message = 2131366185;

  public static int tv_expand = 2131366193;

  public static int tv_fans_count = 2131366207;

  /**
   * tv_fold1 and tv_fold2 are distinct IDs, 2131366213 and 2131366214, and cannot be used in place
   * of each other.
   */
  public static int tv_fold1 = 2131366213;

  public static int tv_fold2 = 2131366214;

  public static int tv_follow = 2131366219;

  public static int tv_follow_count = 2131366220;

  public static int tv_follow_status = 2131366221;

  public static int tv_hot = 2131366242;

  public static int tv_hot_comment_content = 2131366243;

  public static int tv_hot_comment_icon = 2131366244;

  public static int tv_images_count = 2131366252;

  public static int tv_like_count = 2131366273;

  public static int tv_loading_center = 2131366281;

  public static int tv_loading_msg = 2131366283;

  public static int tv_more_reply = 2131366316;

  public static int tv_num_last = 2131366350;

  public static int tv_praise = 2131366390;

  public static int tv_praise_count = 2131366391;

  public static int tv_progress = 2131366400;

  public static int tv_progress_horizontal = 2131366402;

  public static int tv_publish = 2131366408;

  public static int tv_publish_bottom = 2131366409;

  public static int tv_rankings_content = 2131366420;

  public static int tv_rankings_title = 2131366421;

  public static int tv_rec_comment_item = 2131366422;

  public static int tv_rec_info_title = 2131366423;

  public static int tv_reference_works = 2131366426;

  public static int tv_reply = 2131366429;

  public static int tv_retract = 2131366432;

  public static int tv_same = 2131366441;

  public static int tv_same_badge_new = 2131366442;

  public static int tv_same_new = 2131366445;

  public static int tv_send = 2131366462;

  public static int tv_show_tag = 2131366473;

  public static int tv_split = 2131366484;

  /**
   * The three split IDs run consecutively, 2131366484, 2131366485 and 2131366486, for the plain,
   * center and horizontal names.
   */
  public static int tv_split_center = 2131366485;

  public static int tv_split_horizontal = 2131366486;

  public static int tv_status = 2131366488;

  public static int tv_tag = 2131366509;

  public static int tv_tag_confirm = 2131366510;

  public static int tv_tag_name = 2131366512;

  public static int tv_tag_op = 2131366514;

  public static int tv_text_content = 2131366519;

  public static int tv_title = 2131366533;

  public static int tv_title_number = 2131366546;

  public static int tv_topic_title = 2131366558;

  public static int tv_total = 2131366559;

  public static int tv_total_horizontal = 2131366561;

  public static int tv_unread_msg = 2131366574;

  public static int tv_user_name = 2131366584;

  public static int tv_user_name1 = 2131366585;

  public static int tv_video_follow_status = 2131366591;

  public static int v_background = 2131366676;

  public static int v_common_loading = 2131366686;

  public static int v_cover = 2131366690;

  public static int v_empty = 2131366704;

  public static int v_error = 2131366707;

  public static int v_hot_comment_container_bg = 2131366721;

  public static int v_loading = 2131366731;

  public static int v_open = 2131366739;

  public static int v_pager_sliding_tab = 2131366740;

  public static int v_recycler_view = 2131366749;

  public static int v_status_bar = 2131366761;

  public static int v_top_bar = 2131366768;

  public static int v_video_container = 2131366776;

  public static int v_view_pager = 2131366777;

  public static int vf_hot_comment_content = 2131366816;

  public static int video_bottom_bar = 2131366819;

  public static int video_feed_list = 2131366821;

  public static int video_horizontal_bottom_bar = 2131366822;

  public static int video_horizontal_title = 2131366823;

  public static int video_horizontal_top_bar = 2131366824;

  public static int video_make_same_layout = 2131366825;

  public static int video_pause_btn = 2131366826;

  public static int video_play_btn = 2131366827;

  public static int video_player = 2131366828;

  public static int video_title = 2131366860;

  public static int video_top_bar = 2131366861;

  public static int video_user_avatar = 2131366862;

  public static int video_user_name = 2131366863;

  public static int view_drag_comment = 2131366879;

  public static int view_empty = 2131366882;

  public static int view_empty_comment = 2131366883;

  public static int view_error = 2131366884;

  public static int view_line = 2131366892;

  public static int view_loading_cover = 2131366904;

  public static int view_rec_comment = 2131366920;

  public static int view_selected_tag = 2131366926;

  public static int view_topBar = 2131366934;

  /**
   * This view ID has no relation in value to the fragment_community_list layout IDs in R$layout,
   * which lie in the 2131558xxx range.
   */
  public static int vs_fragment_community_list = 2131367068;

  /**
   * The last and largest view ID in this class.
   */
  public static int wtv_search_hint = 2131367296;

  /**
   * A transient instance slot for the Titan runtime, ignored by Java serialization.
   */
  public transient FieldHolder $fh;
}
