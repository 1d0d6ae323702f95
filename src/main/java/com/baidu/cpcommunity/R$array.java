/*
 * Exposes four string-array resource IDs for the comment and post report, delete and hint dialogs
 * under this package's class name. Each value is copied from R.array, and the class carries the
 * same Titan constructor hook as the other resource classes.
 */
package com.baidu.cpcommunity;

import com.baidu.cpcommunity.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array {
  /**
   * This stays null unless a patch installs an interceptor. The constructor checks it on each
   * instantiation.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$array() {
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
  /**
   * The other resource classes here use literal numbers, but each field in this class is read from
   * R.array once, when this class initializes. If the R.array field is ever reassigned later, this
   * copy keeps the old value.
   */
  public static int community_comment_list_item_delete = R.array.community_comment_list_item_delete;

  /**
   * 评论ITEM 举报弹框
   */
  public static int community_comment_list_item_report = R.array.community_comment_list_item_report;

  /**
   * 底部发布框提示数组
   */
  public static int community_detail_bottom_bar_comment_hint_array = R.array.community_detail_bottom_bar_comment_hint_array;

  /**
   * 投稿举报弹框
   */
  public static int community_post_report_reason = R.array.community_post_report_reason;

  /**
   * A transient per-instance holder for the Titan runtime, excluded from Java serialization.
   */
  public transient FieldHolder $fh;
}
