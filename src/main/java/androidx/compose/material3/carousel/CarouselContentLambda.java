/*
 * Holds twelve carousel settings captured at construction and, when invoked with a composer and a
 * change value, passes them unchanged and in constructor order to CarouselKt.c along with those
 * two arguments. A static Interceptable hook, when set and when it returns a result, answers the
 * call instead, and CarouselKt.c is then never reached.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;

public final class CarouselContentLambda implements BinaryFunction {
   /**
    * Static and shared by all instances; while it is null, invoke always takes the direct path.
    */
   public static Interceptable $ic;
   /**
    * Transient, so default Java serialization leaves it out.
    */
   public transient FieldHolder $fh;
   public final CarouselState state;
   public final Orientation orientation;
   public final BinaryFunction content;
   public final PaddingValues contentPadding;
   public final int itemCount;
   public final Modifier modifier;
   public final float pageSpacing;
   public final TargetedFlingBehavior flingBehavior;
   public final boolean userScrollEnabled;
   public final FourArgFunction itemProvider;
   public final int startIndex;
   public final int endIndex;

   public CarouselContentLambda(CarouselState state, Orientation orientation, BinaryFunction content, PaddingValues contentPadding, int itemCount, Modifier modifier, float pageSpacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, FourArgFunction itemProvider, int startIndex, int endIndex) {
      this.state = state;
      this.orientation = orientation;
      this.content = content;
      this.contentPadding = contentPadding;
      this.itemCount = itemCount;
      this.modifier = modifier;
      this.pageSpacing = pageSpacing;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.itemProvider = itemProvider;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Copying the static field to a local keeps the null check and the call on the same hook
      // object.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
         if (result != null) {
            return result.objValue;
         }
      }

      // The casts throw ClassCastException when composer is not a Composer or changed is not an
      // Integer; null passes both casts.
      return CarouselKt.c(this.state, this.orientation, this.content, this.contentPadding, this.itemCount, this.modifier, this.pageSpacing, this.flingBehavior, this.userScrollEnabled, this.itemProvider, this.startIndex, this.endIndex, (Composer)composer, (Integer)changed);
   }
}
