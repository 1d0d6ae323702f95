/*
 * Describes the ExpandableTextView attribute set as an array of the four attribute IDs from
 * R$attr, together with index fields that give each attribute's position in that array. A static
 * initializer lets the Titan runtime intercept class initialization and may install the
 * interceptor used by the constructor. If the runtime reports a takeover, the array is not filled
 * here.
 */
package com.baidu.cpcommunity;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
  /**
   * Unlike in the sibling classes, this hook can be set by the static initializer below, from the
   * interceptor that invokeClinit returns.
   */
  public static Interceptable $ic;

  // Titan hotfix hook: a patch may replace the constructor body
  private R$styleable() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      // The constructor follows the same pattern as the other resource classes, with this class's
      // own code, 65537, passed to both runtime calls.
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      // Only bit 0 decides whether the patched body replaces normal construction.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }
  /**
   * The elements are 2130968658, 2130968839, 2130968840 and 2130969021, the values of
   * actionTextColor, collapseMaxLines, collapseText and expandText in R$attr, in ascending order.
   */
  public static int[] ExpandableTextView;
  // Titan hotfix hook: a patch may take over the static initializer
  static {
    // Without a class-init interceptor, control goes straight to the final else branch and fills
    // the array.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      // The call passes the class descriptor and a numeric key, and a null result leads to the
      // normal initialization in the else branch.
      InterceptResult result = interceptable.invokeClinit(243295427, "Lcom/baidu/cpcommunity/R$styleable;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          // A non-null interceptor becomes this class's $ic, which turns on the constructor hook.
          $ic = interceptor;
        }
        // With bit 0 set, invokePostClinit runs and this block does not assign the array, so it
        // stays null unless the interceptor sets it.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(243295427, "Lcom/baidu/cpcommunity/R$styleable;");
        } else {
          ExpandableTextView = new int[] {
            2130968658, 2130968839, 2130968840, 2130969021
          };
        }
      } else {
        // A null result from invokeClinit falls back to the same array as the other two normal
        // paths.
        ExpandableTextView = new int[] {
          2130968658, 2130968839, 2130968840, 2130969021
        };
      }
    } else {
      ExpandableTextView = new int[] {
        2130968658, 2130968839, 2130968840, 2130969021
      };
    }
  }

  /**
   * With no initializer this is 0, the position of actionTextColor in ExpandableTextView.
   */
  public static int ExpandableTextView_actionTextColor;

  /**
   * These index initializers follow the static block in the source, so they run after it on every
   * path. Any code inside the block would still see 0 for indices 1 to 3.
   */
  public static int ExpandableTextView_collapseMaxLines = 1;

  public static int ExpandableTextView_collapseText = 2;

  public static int ExpandableTextView_expandText = 3;

  /**
   * A transient per-instance slot for the Titan runtime.
   */
  public transient FieldHolder $fh;
}
