/*
 * Captures eleven settings: state, item spacing, modifier, item size, fling behavior, start and
 * end padding, content padding, an item provider, a count and an index. It forwards them with a
 * composer and a change value to CarouselKt.e. Unlike the similar holders, it stores no
 * scroll-enabled flag and uses a count and a single index in place of a start and end index. The
 * static hook is checked first, and a non-null result from it wins.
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

public final class CarouselScroller implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselState state;
   public final float itemSpacing;
   public final Modifier modifier;
   public final float itemSize;
   public final TargetedFlingBehavior flingBehavior;
   public final float startPadding;
   public final float endPadding;
   public final PaddingValues contentPadding;
   public final FourArgFunction itemProvider;
   /**
    * count and index are stored unchecked; for example, a count of 0 or a negative index is passed
    * on as is.
    */
   public final int count;
   public final int index;

   public CarouselScroller(CarouselState state, float itemSpacing, Modifier modifier, float itemSize, TargetedFlingBehavior flingBehavior, float startPadding, float endPadding, PaddingValues contentPadding, FourArgFunction itemProvider, int count, int index) {
      this.state = state;
      this.itemSpacing = itemSpacing;
      this.modifier = modifier;
      this.itemSize = itemSize;
      this.flingBehavior = flingBehavior;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
      this.contentPadding = contentPadding;
      this.itemProvider = itemProvider;
      this.count = count;
      this.index = index;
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

      // composer and changed come last, cast to Composer and Integer.
      return CarouselKt.e(this.state, this.itemSpacing, this.modifier, this.itemSize, this.flingBehavior, this.startPadding, this.endPadding, this.contentPadding, this.itemProvider, this.count, this.index, (Composer)composer, (Integer)changed);
   }
}
