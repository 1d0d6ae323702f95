/*
 * Captures nine carousel settings, including state, spacing, item size, fling behavior, padding,
 * an item provider and a start and end index. It replays them into CarouselKt.j whenever it is
 * invoked with a composer and a change value. The static hook is consulted first, and a non-null
 * result from it replaces the call.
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

public final class CarouselItemLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselState state;
   public final float spacing;
   public final Modifier modifier;
   public final float itemSize;
   public final TargetedFlingBehavior flingBehavior;
   public final PaddingValues contentPadding;
   public final FourArgFunction itemProvider;
   /**
    * startIndex and endIndex are stored as given; nothing here checks their order or range.
    */
   public final int startIndex;
   public final int endIndex;

   public CarouselItemLambda(CarouselState state, float spacing, Modifier modifier, float itemSize, TargetedFlingBehavior flingBehavior, PaddingValues contentPadding, FourArgFunction itemProvider, int startIndex, int endIndex) {
      this.state = state;
      this.spacing = spacing;
      this.modifier = modifier;
      this.itemSize = itemSize;
      this.flingBehavior = flingBehavior;
      this.contentPadding = contentPadding;
      this.itemProvider = itemProvider;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Reading the hook once means a concurrent change to $ic cannot split the null check from
      // the call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
         if (result != null) {
            return result.objValue;
         }
      }

      // changed is cast to Integer, so a boxed value of another type fails here.
      return CarouselKt.j(this.state, this.spacing, this.modifier, this.itemSize, this.flingBehavior, this.contentPadding, this.itemProvider, this.startIndex, this.endIndex, (Composer)composer, (Integer)changed);
   }
}
