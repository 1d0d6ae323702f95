/*
 * Maps the user-facing strings of the comment, reply, publish and tag screens to integer IDs for
 * lookup through the platform's resource API. The values rise in the order listed, and the class
 * has only the Titan constructor hook besides its fields.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 字符串
 */
public final class R$string {
  /**
   * While this is null, the constructor makes no runtime calls.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$string() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 0 of the flag selects the patched body; otherwise the constructor returns normally.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
  /**
   * Like every field here, this is a non-final int read at run time rather than a constant inlined
   * into callers.
   */
  public static int app_name = 2131755248;

  public static int community_comment_input_hint = 2131755437;

  public static int community_comment_input_tip_exception = 2131755438;

  public static int community_comment_reply = 2131755439;

  public static int community_common_list_bottom_bar_comment = 2131755440;

  public static int community_detail_bottom_bar_comment_btn_text = 2131755441;

  /**
   * 底部评论框默认Text
   */
  public static int community_detail_bottom_bar_comment_hint_default = 2131755442;

  /**
   * The comment and praise button texts have adjacent IDs, 2131755441 and 2131755443, with the
   * default hint at 2131755442 between them.
   */
  public static int community_detail_bottom_bar_praise_btn_text = 2131755443;

  public static int community_post_send = 2131755447;

  public static int community_reply_list_footer_loading = 2131755448;

  public static int community_reply_to_user = 2131755449;

  public static int cp_community_add_new_tag = 2131755461;

  public static int cp_community_add_tag = 2131755462;

  public static int cp_community_circle_comment_send_failed = 2131755463;

  public static int cp_community_complete = 2131755464;

  public static int cp_community_input_descripte = 2131755465;

  public static int cp_community_input_title = 2131755466;

  public static int cp_community_publish = 2131755467;

  public static int cp_community_reference_works = 2131755468;

  public static int cp_community_req_comment_send_failed = 2131755469;

  public static int cp_community_return_picture = 2131755470;

  public static int cp_community_search_or_add_tag = 2131755471;

  public static int cp_community_share_config = 2131755472;

  public static int cp_community_tag = 2131755473;

  /**
   * The plain and _h5 tag-finish strings are separate IDs, 2131755474 and 2131755475.
   */
  public static int cp_community_tag_finish = 2131755474;

  public static int cp_community_tag_finish_h5 = 2131755475;

  public static int cp_community_tag_max_count = 2131755476;

  public static int cp_community_title = 2131755477;

  /**
   * This is a different string from cp_community_tag_max_count, 2131755476, even though both names
   * mention a max count.
   */
  public static int cp_h5_tag_dialog_max_count = 2131755478;

  public static int cp_h5_tag_dialog_title = 2131755479;

  /**
   * A transient per-instance slot for the Titan runtime.
   */
  public transient FieldHolder $fh;
}
