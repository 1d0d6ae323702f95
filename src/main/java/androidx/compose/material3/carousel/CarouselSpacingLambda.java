/*
 * Keeps ten carousel settings: state, item spacing, modifier, item size, fling behavior, a
 * scroll-enabled flag, content padding, an item provider, and a start and end index. It replays
 * them into CarouselKt.a each time it is called with a composer and a change value. Unlike the
 * pager holder, it carries no separate start and end padding. When the static hook is set and
 * returns a result, that result is returned and CarouselKt.a is not called.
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

public final class CarouselSpacingLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselState state;
   public final float itemSpacing;
   public final Modifier modifier;
   public final float itemSize;
   public final TargetedFlingBehavior flingBehavior;
   /**
    * Stored as given and only forwarded.
    */
   public final boolean userScrollEnabled;
   public final PaddingValues contentPadding;
   public final FourArgFunction itemProvider;
   public final int startIndex;
   public final int endIndex;

   public CarouselSpacingLambda(CarouselState state, float itemSpacing, Modifier modifier, float itemSize, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, PaddingValues contentPadding, FourArgFunction itemProvider, int startIndex, int endIndex) {
      this.state = state;
      this.itemSpacing = itemSpacing;
      this.modifier = modifier;
      this.itemSize = itemSize;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.contentPadding = contentPadding;
      this.itemProvider = itemProvider;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The hook is read once, so the check and the call see the same object.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
         if (result != null) {
            return result.objValue;
         }
      }

      // The casts of composer and changed throw ClassCastException on a wrong type.
      return CarouselKt.a(this.state, this.itemSpacing, this.modifier, this.itemSize, this.flingBehavior, this.userScrollEnabled, this.contentPadding, this.itemProvider, this.startIndex, this.endIndex, (Composer)composer, (Integer)changed);
   }
}
