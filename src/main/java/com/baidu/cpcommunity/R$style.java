/*
 * Maps two style resources, the comment list dialog animation style and the publish page toggle
 * style, to integer IDs, behind the usual Titan constructor hook.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 样式
 */
public final class R$style {
  /**
   * This stays null unless a patch assigns an interceptor.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$style() {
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
  public static int community_comment_list_dialog_anim = 2131821221;

  /**
   * The name matches R$drawable.toggle_button_publish_page, but the value, 2131821306, differs
   * from that drawable's 2131233598, so the two fields cannot be swapped.
   */
  public static int toggle_button_publish_page = 2131821306;

  public transient FieldHolder $fh;
}
