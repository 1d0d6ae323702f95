/*
 * Static helper that creates a new android.os.Binder from the given tag string and returns it to
 * the caller.
 */
package androidx.window.area;

import android.os.Binder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c_2 {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public static Binder a( String tag) {
      Binder binder = new Binder(tag);
      return binder;
   }
}
