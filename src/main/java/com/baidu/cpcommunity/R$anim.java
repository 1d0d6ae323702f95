/*
 * Holds the integer IDs of the two animation resources for the comment list dialog, in a class
 * with no instance state whose private constructor is routed through the Titan runtime so that a
 * patch can take it over.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 动画
 */
public final class R$anim {
  /**
   * Holds the interceptor that a patch installs for this class. While it is null, the constructor
   * runs only the implicit super call.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$anim() {
    // The static hook is read once into a local, so the null check and the calls below all use the
    // same interceptor.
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
   * A non-final static int is not a compile-time constant, so callers read this field at run time
   * instead of inlining the number. The value is one below anim_comment_list_dialog_out.
   */
  public static int anim_comment_list_dialog_in = 2130771991;

  public static int anim_comment_list_dialog_out = 2130771992;

  /**
   * A per-instance slot for the Titan runtime. It is marked transient, so Java serialization skips
   * it.
   */
  public transient FieldHolder $fh;
}
