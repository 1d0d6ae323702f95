/*
 * Lists the IDs of four custom attributes used by the expandable text view. The same four numbers,
 * in the same order, make up R$styleable.ExpandableTextView.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$attr() {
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
   * This equals element 0 of R$styleable.ExpandableTextView, which matches
   * ExpandableTextView_actionTextColor defaulting to index 0.
   */
  public static int actionTextColor = 2130968658;

  public static int collapseMaxLines = 2130968839;

  public static int collapseText = 2130968840;

  /**
   * The largest of the four attribute IDs. It is last in the styleable array, at index 3, after
   * collapseText at index 2.
   */
  public static int expandText = 2130969021;

  public transient FieldHolder $fh;
}
