/*
 * Static helper that sets a View's preferred keep-clear rectangles from the given list, which
 * marks regions the system tries not to cover with floating windows.
 */
package androidx.compose.foundation;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class p1_2 {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public static void a(View view, List rects) {
    view.setPreferKeepClearRects(rects);
  }
}
