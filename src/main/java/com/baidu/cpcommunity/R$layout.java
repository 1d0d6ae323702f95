/*
 * Maps the layout files of the community screens, dialogs, list holders, list items and reusable
 * views to integer IDs that are passed to the platform when inflating views. The values rise in
 * the order listed, from 2131558450 to 2131559619. Apart from these fields, the class holds only
 * the Titan constructor hook shared by the sibling resource classes.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 布局
 */
public final class R$layout {
  /**
   * This stays null unless a patch sets an interceptor. The constructor then skips the runtime
   * calls.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$layout() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // A flag with bit 0 set hands construction to the patched body and returns. Otherwise
      // construction completes as written.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
  /**
   * Fields are plain non-final ints, read at run time. Each layout, including each _stub and _home
   * variant, has its own value.
   */
  public static int activity_circle_comment_drag = 2131558450;

  public static int activity_community_detail = 2131558456;

  public static int activity_community_video_feed = 2131558458;

  public static int activity_cp_publish = 2131558463;

  public static int activity_plain_text_detail = 2131558526;

  public static int dialog_comment_or_reply = 2131558661;

  public static int dialog_community_comment_list = 2131558665;

  public static int dialog_community_notification = 2131558666;

  public static int dialog_open_notify_permission = 2131558698;

  public static int dialog_tag = 2131558727;

  public static int dialog_tag_h5 = 2131558728;

  /**
   * The banner holder and its _home variant are separate layouts with adjacent IDs, 2131558799 and
   * 2131558800.
   */
  public static int fragment_community_list_banner_holder = 2131558799;

  public static int fragment_community_list_banner_holder_home = 2131558800;

  public static int fragment_community_list_default_holder = 2131558801;

  public static int fragment_community_list_image_holder = 2131558802;

  /**
   * This layout and its _stub counterpart have adjacent IDs, 2131558803 and 2131558804, and are
   * distinct resources.
   */
  public static int fragment_community_list_layout = 2131558803;

  public static int fragment_community_list_layout_stub = 2131558804;

  public static int fragment_community_list_promotional_holder = 2131558805;

  public static int fragment_community_list_text_holder = 2131558806;

  public static int fragment_community_list_video_holder = 2131558807;

  public static int fragment_cp_community_list_layout = 2131558812;

  public static int fragment_cp_community_list_layout_stub = 2131558813;

  public static int fragment_cp_community_tab_layout = 2131558814;

  /**
   * This is a layout ID, 2131558815. It differs from R$id.cp_community_tab_layout_stub,
   * 2131362702, which identifies a view, so the two are not interchangeable.
   */
  public static int fragment_cp_community_tab_layout_stub = 2131558815;

  public static int item_add_picture = 2131558921;

  public static int item_community_comment_list = 2131558939;

  public static int item_community_comment_list_cover = 2131558940;

  public static int item_community_emoji = 2131558941;

  public static int item_community_emoji_header = 2131558942;

  public static int item_community_emoji_quick = 2131558943;

  public static int item_community_image = 2131558944;

  public static int item_community_image_holder = 2131558945;

  /**
   * The detail header and its _dialog variant are separate layouts, 2131558946 and 2131558947.
   */
  public static int item_community_plain_text_detail_header = 2131558946;

  public static int item_community_plain_text_detail_header_dialog = 2131558947;

  public static int item_community_rec_comment = 2131558949;

  public static int item_community_reply_list = 2131558951;

  public static int item_community_video_bottom = 2131558952;

  public static int item_community_video_feed = 2131558953;

  public static int item_community_video_horizontal_bottom_bar = 2131558954;

  public static int item_community_video_horizontal_top_bar = 2131558955;

  /**
   * The main_tab holders are three consecutive IDs, 2131559006 to 2131559008, separate from the
   * community_list holders above.
   */
  public static int item_main_tab_list_image_holder = 2131559006;

  public static int item_main_tab_list_promotional_holder = 2131559007;

  public static int item_main_tab_list_video_holder = 2131559008;

  public static int item_search_tag = 2131559037;

  public static int item_search_tag_add = 2131559038;

  public static int item_selected_picture = 2131559041;

  public static int item_selected_tag = 2131559042;

  public static int view_circle_comment_item = 2131559481;

  public static int view_circle_comment_panel = 2131559482;

  public static int view_community_comment_center_input_bar = 2131559487;

  public static int view_community_comment_list_bottom_bar = 2131559488;

  public static int view_community_detail_image_layout = 2131559489;

  public static int view_community_detail_page_bottom_bar = 2131559490;

  public static int view_community_detail_page_top_bar = 2131559491;

  public static int view_community_empty_comment = 2131559492;

  public static int view_community_fold_text = 2131559493;

  public static int view_community_rec_comment = 2131559494;

  public static int view_community_rec_info_tag = 2131559495;

  public static int view_community_refresh_header = 2131559496;

  public static int view_community_reply_list_footer = 2131559497;

  public static int view_community_tag = 2131559498;

  public static int view_community_top_bar_layout = 2131559499;

  public static int view_community_user_page_top_bar = 2131559500;

  public static int view_community_user_page_user_info = 2131559501;

  public static int view_community_user_tab_item = 2131559502;

  public static int view_community_video_player = 2131559503;

  public static int view_community_video_player_container = 2131559504;

  /**
   * The last and largest layout ID in this class.
   */
  public static int view_publish_status = 2131559619;

  /**
   * A transient Titan slot per instance, skipped by Java serialization.
   */
  public transient FieldHolder $fh;
}
