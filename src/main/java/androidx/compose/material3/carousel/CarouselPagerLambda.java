/*
 * Bundles twelve values for a carousel pager: state, modifier, spacing, item size, fling behavior,
 * a scroll-enabled flag, start and end padding, content padding, an item provider and two indices.
 * It forwards them with a composer and a change value to CarouselKt.o. The constructor only stores
 * its arguments and does no validation. When the static hook returns a result, that result is
 * returned and CarouselKt.o is skipped.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;

public final class CarouselPagerLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselState state;
   public final Modifier modifier;
   public final float spacing;
   public final float itemSize;
   public final TargetedFlingBehavior flingBehavior;
   public final boolean userScrollEnabled;
   /**
    * startPadding and endPadding are plain floats kept apart from contentPadding, and all three
    * are passed on.
    */
   public final float startPadding;
   public final float endPadding;
   public final PaddingValues contentPadding;
   public final FourArgFunction itemProvider;
   public final int startIndex;
   public final int endIndex;

   public CarouselPagerLambda(CarouselState state, Modifier modifier, float spacing, float itemSize, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float startPadding, float endPadding, PaddingValues contentPadding, FourArgFunction itemProvider, int startIndex, int endIndex) {
      this.state = state;
      this.modifier = modifier;
      this.spacing = spacing;
      this.itemSize = itemSize;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
      this.contentPadding = contentPadding;
      this.itemProvider = itemProvider;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
         if (result != null) {
            return result.objValue;
         }
      }

      // composer and changed are appended after the twelve captured values, cast to Composer and
      // Integer.
      return CarouselKt.o(this.state, this.modifier, this.spacing, this.itemSize, this.flingBehavior, this.userScrollEnabled, this.startPadding, this.endPadding, this.contentPadding, this.itemProvider, this.startIndex, this.endIndex, (Composer)composer, (Integer)changed);
   }
}
